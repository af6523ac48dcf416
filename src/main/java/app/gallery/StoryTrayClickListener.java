/*
 * On a click, fetches the entry at the stored position from the adapter's current users list and
 * forwards it to the adapter's StoryClickListener.
 */
package app.gallery;

import android.view.View;

import listeners.DebouncedClickListener;

public final class StoryTrayClickListener extends DebouncedClickListener {
    public final StoryTrayAdapter adapter;
    public final int position;

    public StoryTrayClickListener(StoryTrayAdapter adapter, int position) {
        super(2000);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        adapter.listener.onStoryClick(adapter.users.get(position));
    }
}
