package app.statussaver;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Reads the fragment's adapter on every call, so it follows the adapter that replaces the old one
 * on reload.
 */
public final class SavedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SavedStatusFragment fragment;

    public SavedSpanSizeLookup(SavedStatusFragment fragment) {
        this.fragment = fragment;
    }

    // Items of view type 0 take the full row of three columns.
    @Override
    public final int getSpanSize(int position) {
        return this.fragment.adapter.getItemViewType(position) == 0 ? 3 : 1;
    }
}
