package app.ui.binding;

import android.view.View;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

/**
 * Holds only the root AdvanceDrawerLayout, which b() returns unchanged.
 */
public final class DrawerBinding implements f2.a_2 {
    public final AdvanceDrawerLayout root;

    public DrawerBinding(AdvanceDrawerLayout root) {
        this.root = root;
    }

    @Override
    public final View b() {
        return root;
    }

}
