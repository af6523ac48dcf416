/*
 * Wraps a RelativeLayout as a view binding from either of two constructors, recording which one
 * ran in kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class PagerBinding implements androidx.viewbinding.ViewBinding {
    public final int kind;
    public final RelativeLayout layout;

    public PagerBinding(RelativeLayout layout) {
        kind = 0;
        this.layout = layout;
    }

    /**
     * Sets kind to 1 and stores only the first argument; the other seven parameters are not kept.
     */
    public PagerBinding(RelativeLayout layout, RelativeLayout relativeLayout, ImageView imageView, ViewPager viewPager, RelativeLayout relativeLayout1, TextView textView, LinearLayout linearLayout, TextView textView1) {
        kind = 1;
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        // Both branches return layout, so kinds 0 and 1 give the same root.
        switch (kind) {
            case 0:
                return layout;
            default:
                return layout;
        }

    }
}
