/*
 * On each debounced click, builds a new confirm dialog from d_dialog with the imginsta image and
 * the title "Open Instagram". Cancel dismisses the dialog. OK calls Utils.OpenApp with the package
 * name com.instagram.android through the activity's context and then dismisses.
 */
package app.ui.handlers;

import app.parser.DialogHelper;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import listeners.DebouncedClickListener;

public final class InstagramOpenAppDialog extends DebouncedClickListener {
    public final InstagramActivity activity;

    public InstagramOpenAppDialog(InstagramActivity instagramActivity) {
        super(2000L);
        this.activity = instagramActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.d_dialog);
        // The title view is fetched through DialogHelper.findView with the dialog's window, while
        // the image and buttons use dialog.findViewById.
        TextView wid = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.tv_quit_learning);
        ((ImageView) dialog.findViewById(R.id.dialog_img)) .setImageResource(R.drawable.imginsta);
        wid.setText("Open Instagram");
        // The buttons are wired after show(); their views already exist because setContentView ran
        // first.
        dialog.show();
        ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new InstagramDialogDismissListener(dialog));
        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                Utils.OpenApp(InstagramOpenAppDialog.this.activity.activityContext, "com.instagram.android");
                dialog.dismiss();
            }
        });
    }
}
