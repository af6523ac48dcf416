/*
 * Click handler for the delete button: it passes the owning dialog's position to the listener's
 * onDelete and then closes the sheet.
 */
package app.dialog;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final VideoOptionsDialog dialog;

    public DeleteClickListener(VideoOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reports the position first, then dismisses the dialog.
        dialog.actions.onDelete(dialog.position);
        dialog.dismiss();
    }
}
