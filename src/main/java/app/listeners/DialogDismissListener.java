/*
 * Dismiss callback that calls dismiss again on the dialog it receives.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
