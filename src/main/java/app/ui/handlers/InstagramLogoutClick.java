/*
 * Handles clicks on InstagramActivity's login control, using the IsInstaLogin flag in
 * SessionPrefs. When the flag is false, a click starts LoginActivity for a result with code 100,
 * the same as InstagramLoginClick. When it is true, a yes/cancel AlertDialog appears. Yes clears
 * the stored session values and puts the screen into its logged-out layout, and cancel only closes
 * the dialog.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.appcontent.activity.LoginActivity;

import listeners.DebouncedClickListener;
import prefs.SessionPrefs;

public final class InstagramLogoutClick extends DebouncedClickListener {

    public final InstagramActivity activity;

    public InstagramLogoutClick(InstagramActivity activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Returning here keeps the confirmation dialog from appearing when no login flag is
        // stored.
        if (!SessionPrefs.getInstance(activity.activityContext).getBoolean("IsInstaLogin")) {
            activity.startActivityForResult(new Intent(activity.activityContext, LoginActivity.class), 100);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityContext);
        builder.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is cleared first, and the four session strings are overwritten with
                // empty values rather than removed.
                SessionPrefs.getInstance(activity.activityContext).putBoolean("IsInstaLogin", false);
                SessionPrefs.getInstance(activity.activityContext).putString("Cookies", "");
                SessionPrefs.getInstance(activity.activityContext).putString("csrf", "");
                SessionPrefs.getInstance(activity.activityContext).putString("session_id", "");
                SessionPrefs.getInstance(activity.activityContext).putString("user_id", "");

                // The switch follows the flag as read back after the writes; when it reads false,
                // the lists are hidden and the login prompt views are shown.
                if (SessionPrefs.getInstance(activity.activityContext).getBoolean("IsInstaLogin")) {
                    activity.loginSwitch.setChecked(true);
                } else {
                    activity.loginSwitch.setChecked(false);
                    // Both recyclers are hidden, the stories label is reset to view_stories in
                    // instacolor, and loginImage and noDataText become visible.
                    activity.userListRecycler.setVisibility(View.GONE);
                    activity.storiesRecycler.setVisibility(View.GONE);
                    activity.viewStoriesText.setTextColor(activity.getResources().getColor(R.color.instacolor));
                    activity.viewStoriesText.setText(activity.activityContext.getResources().getText(R.string.view_stories));
                    activity.loginImage.setVisibility(View.VISIBLE);
                    activity.noDataText.setVisibility(View.VISIBLE);
                }

                dialog.cancel();
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        // The title is set on the created AlertDialog from the
        // do_u_want_to_download_media_from_pvt string.
        alertDialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
        alertDialog.show();
    }
}
