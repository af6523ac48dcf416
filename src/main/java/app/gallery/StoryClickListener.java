/*
 * On a debounced tap, passes the node at the stored position in the adapter's current list to the
 * adapter's OnStorySelectedListener. Because the lookup happens at click time, the index must
 * still be in range then.
 */
package app.gallery;

import android.view.View;

import listeners.DebouncedClickListener;

public final class StoryClickListener extends DebouncedClickListener {
    public final int position;
    public final StoryAdapter adapter;

    public StoryClickListener(StoryAdapter adapter, int position) {
        super(2000L);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        adapter.listener.onStoryClick(adapter.nodes.get(position));
    }
}
