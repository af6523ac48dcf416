/*
 * Trims the video whose path arrives in the "EXTRA_VIDEO_PATH" extra, using a K4LVideoTrimmer, and
 * then opens the saved clip in a viewer. loadData paints the themed background, shows the file
 * name as the title, and registers this activity as both the trim listener and the video listener.
 * The trim callbacks then drive a progress dialog that cannot be cancelled: onTrimStarted shows
 * it, and both onError and openSavedVideo dismiss it. The saved file is shared through
 * FileProvider, and the activity then finishes.
 */
package com.dorlara.video.musicplayer.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.BaseAdActivity;

import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;

import app.ui.binding.RelativeRootBinding;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import trimming.TrimVideoListener;
import trimming.VideoEventListener;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.FileProvider;

import java.io.File;

public class TrimmerActivity extends BaseAdActivity implements TrimVideoListener, VideoEventListener {
    public K4LVideoTrimmer trimmer;
    public RelativeLayout mainLayout;
    public TextView titleView;
    public ProgressDialog progressDialog;

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_trimmer, null, false);
        // missingId starts at imgBack and is changed only in the else branches, so the exception
        // names the first missing view in the order imgBack, timeLine, toolLL, txtTitle. The
        // returned binding holds only the root layout.
        int missingId = R.id.imgBack;
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.imgBack) != null) {
            RelativeLayout rootLayout = (RelativeLayout) root;
            if ((K4LVideoTrimmer) ViewBindings.findChildViewById(root, R.id.timeLine) != null) {
                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.toolLL) != null) {
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.txtTitle) != null) {
                        return new RelativeRootBinding(rootLayout);
                    }
                    missingId = R.id.txtTitle;
                } else {
                    missingId = R.id.toolLL;
                }
            } else {
                missingId = R.id.timeLine;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onBackPressed() {
        trimmer.A.stopPlayback();
        invokeCallback(() -> {
            super.onBackPressed();
        });

    }

    @Override
    public final void loadData() {
        mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
        titleView = (TextView)findViewById(R.id.txtTitle);

        // Same index-to-background mapping as the theme screen: saved n gives bg_theme(n+1), and
        // anything outside 0 to 11 gives bg_theme1.
        int themeID = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        int themeRes = R.drawable.bg_theme1;
        if (themeID == 0)
            themeRes = R.drawable.bg_theme1;
        else if (themeID == 1)
            themeRes = R.drawable.bg_theme2;
        else if (themeID == 2)
            themeRes = R.drawable.bg_theme3;
        else if (themeID == 3)
            themeRes = R.drawable.bg_theme4;
        else if (themeID == 4)
            themeRes = R.drawable.bg_theme5;
        else if (themeID == 5)
            themeRes = R.drawable.bg_theme6;
        else if (themeID == 6)
            themeRes = R.drawable.bg_theme7;
        else if (themeID == 7)
            themeRes = R.drawable.bg_theme8;
        else if (themeID == 8)
            themeRes = R.drawable.bg_theme9;
        else if (themeID == 9)
            themeRes = R.drawable.bg_theme10;
        else if (themeID == 10)
            themeRes = R.drawable.bg_theme11;
        else if (themeID == 11)
            themeRes = R.drawable.bg_theme12;
        else
            themeRes = R.drawable.bg_theme1;
        mainLayout.setBackgroundResource(themeRes);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Intent extraIntent = getIntent();
        String path = "";
        if (extraIntent != null) {
            path = extraIntent.getStringExtra("EXTRA_VIDEO_PATH");
        }
        // The title is the text after the last '/'. For example, "/storage/Movies/clip.mp4" gives
        // "clip.mp4", and a path with no '/' gives lastIndexOf -1, plus 1 is 0, so the whole
        // string is used.
        String name = path.substring(path.lastIndexOf("/") + 1);
        titleView.setText(name);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays up until onError or openSavedVideo calls cancel.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Wait");
        trimmer = (K4LVideoTrimmer) findViewById(R.id.timeLine);
        if (trimmer != null) {
            trimmer.setMaxDuration(20);
            // Registering this activity on both listeners is what routes onTrimStarted, onError
            // and openSavedVideo below back here. The listeners are set before the video URI, and
            // the trimmer receives the limit of 20.
            trimmer.setOnTrimVideoListener(this);
            trimmer.setOnK4LVideoListener(this);
            trimmer.setVideoURI(Uri.parse(path));
            trimmer.setVideoInformationVisibility(true);
        }
    }

    @Override
    public final void onTrimStarted() {
        progressDialog.show();
    }

    @Override
    public final void onError(String message) {
        progressDialog.cancel();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void openSavedVideo(Uri uri) {
        progressDialog.cancel();
        // The toast is posted to the UI thread, so openSavedVideo may be called from a trimmer
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TrimmerActivity.this, "Saved At " + uri.getPath(), Toast.LENGTH_SHORT).show();
            }
        });
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // This replaces the data URI passed to the constructor with a content URI from
        // FileProvider. The authority must match a provider declared as the package name plus
        // ".provider", and the read-permission flag lets the receiving app open the file.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(uri.getPath())), "video/mp4");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        // The activity finishes after starting the viewer, so returning from the viewer does not
        // land back in the trimmer.
        finish();
    }

}
