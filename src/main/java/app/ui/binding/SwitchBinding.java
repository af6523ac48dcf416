package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Holds one container whose concrete type is given by kind.
 */
public final class SwitchBinding implements f2.a_2 {
    // 0: the container is a RelativeLayout, otherwise a CardView
    public final int kind;
    public final ViewGroup container;
    public final View view;

    /**
     * kind must match the container's type: 0 needs a RelativeLayout and any other value needs a
     * CardView. Otherwise b() throws ClassCastException.
     */
    public SwitchBinding(ViewGroup container, View view, int kind) {
        this.kind = kind;
        this.container = container;
        this.view = view;
    }

    @Override
    public final View b() {
        switch (kind) {
            case 0:
                return (RelativeLayout) container;
            default:
                return (CardView) container;
        }
    }
}
