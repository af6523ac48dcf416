/*
 * Click listener that dismisses the dialog it holds; the Instagram open-app dialog uses it for its
 * cancel button.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

public final class InstagramDialogDismissListener implements View.OnClickListener{
    public final Dialog dialog;
    public InstagramDialogDismissListener(Dialog dilog) {
        this.dialog = dilog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
