/*
 * Click listener that dismisses the Dialog passed to its constructor each time a click reaches the
 * view it is set on.
 */
package com.dorlara.video.musicplayer.Activities;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
