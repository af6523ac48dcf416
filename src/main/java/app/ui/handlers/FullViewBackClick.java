/*
 * Back control for a FullViewHost. It stores only the host, and onBackClicked decides what going
 * back does; DebouncedClickListener reaches it through onDebouncedClick.
 */
package app.ui.handlers;

import android.view.View;

import app.gallery.FullViewHost;

import listeners.DebouncedClickListener;

/**
 * Passes 2000L to DebouncedClickListener and forwards clicks to
 * onBackClicked.
 */
public final class FullViewBackClick extends DebouncedClickListener {
    public final FullViewHost activity;

    public FullViewBackClick(FullViewHost host) {
        super(2000L);
        this.activity = host;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onBackClicked(view);
    }
}
