/*
 * Wraps a RelativeLayout as a view binding; getRoot returns the layout passed to the constructor,
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeBarBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;

    public RelativeBarBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
