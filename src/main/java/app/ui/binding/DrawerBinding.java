package app.ui.binding;

import android.view.View;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

/**
 * Holds only the root AdvanceDrawerLayout, which getRoot() returns unchanged.
 */
public final class DrawerBinding implements androidx.viewbinding.ViewBinding {
    public final AdvanceDrawerLayout root;

    public DrawerBinding(AdvanceDrawerLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
