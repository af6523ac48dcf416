package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds only the root LinearLayout, which getRoot() returns unchanged.
 */
public final class LinearContentBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public LinearContentBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
