/*
 * Shows a confirmation dialog before opening another app by package name, building a fresh Dialog
 * on every click that reaches onDebouncedClick. The dialog uses layout d_dialog and gets its
 * heading text and image set. It is shown before its two buttons are wired. Cancel only dismisses
 * it, while OK calls Utils.OpenApp with the activity's context and then dismisses.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.parser.DialogHelper;
import listeners.DebouncedClickListener;

public final class FacebookOpenAppDialogClick extends DebouncedClickListener {

    public final FacebookActivity activity;

    public FacebookOpenAppDialogClick(FacebookActivity activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.d_dialog);
        // The heading is found through DialogHelper.findView rather than dialog.findViewById, and
        // the cast requires the view with id tv_quit_learning to be a TextView.
        TextView dialogHeading = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.tv_quit_learning);
        ImageView dialogImg = (ImageView) dialog.findViewById(R.id.dialog_img);
        dialogImg.setImageResource(R.drawable.imgfb);
        dialogHeading.setText("Open Facebook");
        dialog.show();

        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Utils.OpenApp runs before dismiss, so the dialog closes only after that call returns
        // normally.
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.OpenApp(activity.context, "com.facebook.katana");
                dialog.dismiss();
            }
        });
    }
}
