/*
 * Keeps the host's position in step with the ViewPager. Each selected page index is written to the
 * host and printed to standard output. Scroll events are ignored.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import app.gallery.FullViewHost;

import java.io.PrintStream;

import strings.CookieHeaderBuilder;

public final class FullViewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullViewHost activity;

    public FullViewPageChangeListener(FullViewHost activity2) {
        this.activity = activity2;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int pixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // The share, WhatsApp-share and delete handlers all read this field, so it decides which
        // file they act on.
        activity.position = i;
        PrintStream printStream = System.out;
        StringBuilder builder = CookieHeaderBuilder.newBuilder("Current position==");
        builder.append(activity.position);
        printStream.println(builder.toString());
    }
}
