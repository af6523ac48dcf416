/*
 * Dismiss listener for HiddenActivity dialogs: it updates the activity title, dismisses the dialog
 * interface again, then reloads the videos, in that order.
 */
package listeners;

import android.content.DialogInterface;

import com.dorlara.video.musicplayer.activity.HiddenActivity;

public final class HiddenActivityDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Activity refreshed after each dismissal; referenced for as long as this listener lives.
     */
    public final HiddenActivity hiddenActivity;

    public HiddenActivityDismissListener(HiddenActivity hiddenActivity) {
        this.hiddenActivity = hiddenActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        HiddenActivity hiddenActivity = this.hiddenActivity;
        hiddenActivity.updateTitle();
        dialogInterface.dismiss();
        hiddenActivity.loadVideos();
    }
}
