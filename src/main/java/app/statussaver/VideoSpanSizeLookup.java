package app.statussaver;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Bound to a single adapter, and its widths assume the three-column grid that RecentVideosFragment
 * sets.
 */
public final class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecentVideosFragment.VideoAdapter adapter;

    public VideoSpanSizeLookup(RecentVideosFragment.VideoAdapter videoAdapter) {
        this.adapter = videoAdapter;
    }

    // Items of view type 0 take the full row of three columns.
    @Override
    public final int getSpanSize(int position) {
        return this.adapter.getItemViewType(position) == 0 ? 3 : 1;
    }
}
