package app.statussaver;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Reads the fragment's adapter on every call, so it follows the adapter that replaces the old one
 * on reload.
 */
public final class SavedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SavedStatusFragment sourceTask;

    public SavedSpanSizeLookup(SavedStatusFragment savedStatusFragment) {
        this.sourceTask = savedStatusFragment;
    }

    // Items of view type 0 take the full row of three columns.
    @Override
    public final int getSpanSize(int i) {
        return this.sourceTask.adapter.getItemViewType(i) == 0 ? 3 : 1;
    }
}
