package com.dorlara.video.musicplayer.appcontent.activity;

import android.app.Dialog;
import android.view.View;

/**
 * A named click listener that dismisses the dialog it was bound to.
 */
public final class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    /**
     * Binds one dialog; every click on the attached view dismisses that same dialog.
     */
    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
