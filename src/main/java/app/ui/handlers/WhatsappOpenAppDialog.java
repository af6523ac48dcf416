/*
 * On each debounced click, builds a new confirm dialog from d_dialog with the title "Open
 * Whatsapp". Cancel dismisses the dialog. OK calls Utils.OpenApp with the package name
 * com.whatsapp through the activity's context and then dismisses. Unlike the Instagram version,
 * this one sets no image.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.WhatsappActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import listeners.DebouncedClickListener;

public final class WhatsappOpenAppDialog extends DebouncedClickListener {
    public final WhatsappActivity activity;
    public WhatsappOpenAppDialog(WhatsappActivity whatsappActivity) {
        super(2000L);
        this.activity = whatsappActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.d_dialog);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The views are looked up and wired after show(); they already exist because
        // setContentView ran first.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tv_quit_learning)).setText("Open Whatsapp");
        ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new WhatsappDialogDismissListener(dialog));
        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                Utils.OpenApp(WhatsappOpenAppDialog.this.activity.activityContext, "com.whatsapp");
                dialog.dismiss();
            }
        });
    }
}
