package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.appcontent.activity.FullViewActivity;

import java.io.PrintStream;

import strings.CookieHeaderBuilder;

/**
 * Page listener that keeps FullViewActivity.position in step with the page index passed to b.
 */
public final class FullViewPageChangeListener implements ViewPager.i_2 {
    public final FullViewActivity activity;

    public FullViewPageChangeListener(FullViewActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void c(int i, float f) {
    }

    @Override
    public void b(int i) {
        // The delete, share and downloader handlers index imageFiles with this value, so it must
        // stay in range.
        activity.position = i;
        PrintStream printStream = System.out;
        StringBuilder builder = CookieHeaderBuilder.newBuilder("Current position==");
        builder.append(activity.position);
        printStream.println(builder.toString());
    }
}
