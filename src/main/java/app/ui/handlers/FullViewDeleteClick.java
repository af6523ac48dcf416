/*
 * Deletes the file at the host's current position on a click, with 2000 passed to the debounced
 * base. On API 30 and above it hands the file to Utils.deleteFiles together with request code 1221
 * and an Intent. Below 30 it shows a confirm dialog instead. That dialog's delete button removes
 * the file and asks the host to drop the item, and its cancel button only closes the dialog.
 */
package app.ui.handlers;

import app.parser.DialogHelper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.dorlara.video.musicplayer.R;
import app.gallery.FullViewHost;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.io.File;
import java.util.Collections;

import listeners.DebouncedClickListener;

public final class FullViewDeleteClick extends DebouncedClickListener {
    public final FullViewHost activity;

    public FullViewDeleteClick(FullViewHost activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The file is read once here, at click time, and both branches act on this same File
        // object.
        final File file = activity.imageFiles.get(activity.position);
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent();
            // The position and a true flag travel on the Intent that goes to deleteFiles along
            // with the one-item list.
            intent.putExtra("pos", activity.position);
            intent.putExtra("flag", true);
            Utils.deleteFiles(Collections.singletonList(file), 1221, activity, intent);
        }
        else {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_delete);
            ((Button) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.delete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // File.delete() returns false when it fails; the host's list is then left
                    // unchanged, but the dialog still closes.
                    if (file.delete()) {
                        activity.deleteItem(activity.position);
                    }
                    dialog.dismiss();
                }
            });
            ((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new DeleteDialogCancelListener(dialog));
            dialog.show();
        }
    }
}
