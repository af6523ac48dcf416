/*
 * Click listener that dismisses the dialog it holds; the WhatsApp open-app dialog uses it for its
 * cancel button.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

public final class WhatsappDialogDismissListener implements View.OnClickListener{
    public final Dialog dialog;
    public WhatsappDialogDismissListener(Dialog dilog) {
        this.dialog = dilog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
