/*
 * Click handler for the play button: it hands the owning dialog's stored position to onPlay and
 * then closes the bottom sheet.
 */
package app.dialog;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {
    public final VideoOptionsDialog dialog;

    public PlayClickListener(VideoOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reports the position first, then dismisses the dialog.
        dialog.actions.onPlay(dialog.position);
        dialog.dismiss();
    }
}
