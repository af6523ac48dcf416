/*
 * Hide row click handler: it reports the position to onHide whether the row reads Hide or UnHide,
 * then dismisses the sheet.
 */
package app.dialog;

import android.view.View;

public final class HideClickListener implements View.OnClickListener {
    public final VideoOptionsDialog dialog;

    public HideClickListener(VideoOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.actions.onHide(dialog.position);
        dialog.dismiss();
    }
}
