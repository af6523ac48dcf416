package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final VideoOptionsDialog dialog;

    public CancelClickListener(VideoOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only dismisses the dialog. No listener callback fires for cancel.
        dialog.dismiss();
    }
}
