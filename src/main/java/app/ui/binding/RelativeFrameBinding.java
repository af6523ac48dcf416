package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Keeps the frame alongside the root, but getRoot() returns the root, never the frame.
 */
public final class RelativeFrameBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout frame;

    public RelativeFrameBinding(RelativeLayout root, FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
