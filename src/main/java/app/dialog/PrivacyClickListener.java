/*
 * Click handler for the privacy button: it sends the owning dialog's stored position to the
 * listener's onRename and then closes the sheet.
 */
package app.dialog;

import android.view.View;

public final class PrivacyClickListener implements View.OnClickListener {
    public final VideoOptionsDialog dialog;

    public PrivacyClickListener(VideoOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Reports the position first, then dismisses the dialog.
        dialog.actions.onRename(dialog.position);
        dialog.dismiss();
    }
}
