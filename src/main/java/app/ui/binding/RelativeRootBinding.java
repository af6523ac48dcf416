package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds only the root RelativeLayout, which b() returns unchanged.
 */
public final class RelativeRootBinding implements f2.a_2 {
    public final RelativeLayout root;

    public RelativeRootBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public final View b() {
        return root;
    }
}
