package app.ui.handlers;

import android.view.View;

import app.gallery.FullViewHost;

import listeners.DebouncedClickListener;

/**
 * Passes 2000L to DebouncedClickListener and forwards clicks to
 * onBackClicked.
 */
public final class FullViewClick0 extends DebouncedClickListener {
    public final FullViewHost activity;

    public FullViewClick0(FullViewHost facebookActivity) {
        super(2000L);
        this.activity = facebookActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onBackClicked(view);
    }
}
