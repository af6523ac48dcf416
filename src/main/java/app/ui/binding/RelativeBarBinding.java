package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeBarBinding implements f2.a_2 {
    public final RelativeLayout root;

    public RelativeBarBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public final View b() {
        return root;
    }
}
