package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds only the root RelativeLayout, which getRoot() returns unchanged.
 */
public final class Intro1Binding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;

    public Intro1Binding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
