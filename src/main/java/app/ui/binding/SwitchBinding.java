package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Holds one container whose concrete type is given by kind.
 */
public final class SwitchBinding implements androidx.viewbinding.ViewBinding {
    // 0: the container is a RelativeLayout, otherwise a CardView
    public final int kind;
    public final ViewGroup container;
    public final View view;

    /**
     * kind must match the container's type: 0 needs a RelativeLayout and any other value needs a
     * CardView. Otherwise getRoot() throws ClassCastException.
     */
    public SwitchBinding(ViewGroup container, View view, int kind) {
        this.kind = kind;
        this.container = container;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return (RelativeLayout) container;
            default:
                return (CardView) container;
        }
    }
}
