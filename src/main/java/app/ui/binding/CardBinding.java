/*
 * Wraps a CardView as a view binding whose getRoot returns that same card.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
    public final CardView root;

    public CardBinding(CardView root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Casts without checking any children; a view that is not a CardView throws
     * ClassCastException.
     */
    public static CardBinding bind(View view) {
        return new CardBinding((CardView) view);
    }
}
