/*
 * Dialog button listener that cancels the dialog it is attached to, whichever button was pressed.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class GenericDialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
