/*
 * On a debounced click, calls the main activity's pasteFromClipboard. Any handling of the pasted
 * text happens in that activity.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MainActivity;

import listeners.DebouncedClickListener;

public final class MainRefreshClick extends DebouncedClickListener {
    public final MainActivity activity;

    public MainRefreshClick(MainActivity mainActivity) {
        super(2000L);
        this.activity = mainActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        MainActivity mainActivity = activity;
        int code = MainActivity.defaultRequestCode;
        mainActivity.pasteFromClipboard();
    }
}
