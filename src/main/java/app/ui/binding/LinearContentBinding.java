package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds only the root LinearLayout, which b() returns unchanged.
 */
public final class LinearContentBinding implements f2.a_2 {
    public final LinearLayout root;

    public LinearContentBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final View b() {
        return root;
    }
}
