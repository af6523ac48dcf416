package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds only the root RelativeLayout, which b() returns unchanged.
 */
public final class RelativeContentBinding implements f2.a_2 {
    public final RelativeLayout root;

    public RelativeContentBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public final View b() {
        return root;
    }
}
