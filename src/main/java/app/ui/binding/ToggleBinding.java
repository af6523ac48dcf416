package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A two-shape binding: kind records which constructor ran, and getRoot() picks the root from it.
 */
public final class ToggleBinding implements androidx.viewbinding.ViewBinding {
    // 0: the constraint layout is the root, 1: the relative layout is the root
    public final int kind;
    public final RelativeLayout layout;
    public final View view;

    /**
     * Kind 1 takes the default branch in getRoot(), so the RelativeLayout is the root.
     */
    public ToggleBinding(RelativeLayout layout, AppCompatButton view) {
        kind = 1;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) view;
            default:
                return layout;
        }
    }

    /**
     * Kind 0 makes getRoot() cast view back to ConstraintLayout, which this constructor guarantees.
     */
    public ToggleBinding(ConstraintLayout view, RelativeLayout layout) {
        kind = 0;
        this.view = view;
        this.layout = layout;
    }
}
