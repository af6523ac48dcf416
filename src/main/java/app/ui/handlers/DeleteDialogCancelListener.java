/*
 * Click listener that dismisses the dialog it was built with; the delete confirm dialog uses it
 * for its cancel button.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

public final class DeleteDialogCancelListener implements View.OnClickListener{
    public final Dialog dialog;

    public DeleteDialogCancelListener(Dialog dilaog) {
        this.dialog = dilaog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
