/*
 * Click handler for the share button: it hands the owning dialog's stored position to the
 * listener's onShare and then closes the sheet.
 */
package app.dialog;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final VideoOptionsDialog dialog;

    public ShareClickListener(VideoOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reports the position first, then dismisses the dialog.
        dialog.actions.onShare(dialog.position);
        dialog.dismiss();
    }
}
