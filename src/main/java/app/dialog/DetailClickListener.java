package app.dialog;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
    public final VideoOptionsDialog dialog;

    public DetailClickListener(VideoOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Passes the whole video list along with the position, then dismisses the dialog.
        dialog.actions.onDetails(dialog.position, dialog.videos);
        dialog.dismiss();
    }
}
