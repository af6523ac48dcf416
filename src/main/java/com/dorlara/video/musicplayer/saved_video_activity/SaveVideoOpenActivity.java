/*
 * Plays one saved video from the path passed in the launching intent, themes the screen from a
 * stored preference, shows a banner ad, and offers sharing to WhatsApp, Facebook, Instagram or any
 * app. createBinding checks that the layout holds every required view. loadData caches the views,
 * reads the path and starts playback, and onPause and onResume then pause and restart the same
 * VideoView. Back navigation pauses the video and leaves the real back step to a callback given to
 * the base ad activity, while the share methods turn the path into a content URI through a
 * FileProvider.
 */
package com.dorlara.video.musicplayer.saved_video_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.ads.BaseAdActivity;

import app.ui.binding.ActivitySavedOpenBinding;

import app.video.player.VideoRestartListener;
import app.video.player.VideoTouchListener;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import java.io.File;

import callbacks.ActionCallback;

public class SaveVideoOpenActivity extends BaseAdActivity {
    /**
     * Points at this activity once loadData runs; shareToWhatsApp uses it as its context, so it is
     * null before then.
     */
    public SaveVideoOpenActivity activity;
    public ImageView backButton;
    public ImageView playPauseButton;
    public RelativeLayout playingStatusLayout;
    public VideoView videoView;
    /**
     * Replaced by the "PathVideo" extra in loadData when the intent carries extras; every playback
     * and share step reads it.
     */
    public String videoPath = "";

    /**
     * Inflates the layout and checks each required child in a fixed order, updating id before or
     * at each check so the exception names the first missing view. Only the root and the ad frame
     * are handed to the binding, and the root must be a RelativeLayout or the cast fails.
     */
    @Override
    public final ViewBinding createBinding() {
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_saved_open, null, false);
        int id = R.id.RLTopLayout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.RLTopLayout);
        if (relativeLayout != null) {
            id = R.id.adview;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adview);
            if (frameLayout != null) {
                id = R.id.back;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.back)) != null) {
                    id = R.id.home;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.home)) != null) {
                        RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.play_pause)) != null) {
                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.playing_status)) != null) {
                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAd)) != null) {
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.top)) != null) {
                                        if (((VideoView) ViewBindings.findChildViewById(inflate, R.id.vv)) != null) {
                                            return new ActivitySavedOpenBinding(relativeLayout2, frameLayout);
                                        }
                                        id = R.id.vv;
                                    } else {
                                        id = R.id.top;
                                    }
                                } else {
                                    id = R.id.rlAd;
                                }
                            } else {
                                id = R.id.playing_status;
                            }
                        } else {
                            id = R.id.play_pause;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a missing home view, for example, leaves id at
        // R.id.home, which getResourceName turns into the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void loadData() {
        this.backButton = (ImageView) findViewById(R.id.back);
        this.videoView = (VideoView) findViewById(R.id.vv);
        this.playPauseButton = (ImageView) findViewById(R.id.play_pause);
        this.playingStatusLayout = (RelativeLayout) findViewById(R.id.playing_status);
        ImageView imageView = (ImageView) findViewById(R.id.facebook);
        ImageView imageView2 = (ImageView) findViewById(R.id.insta);
        this.activity = this;
        loadBannerAd();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        // Reads the theme index from preferences, defaulting to 0. Values 1 to 11 pick
        // bg_theme(i+1), so 4 gives bg_theme5; 0 and any other value fall back to bg_theme1.
        int i = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        if (i != 0) {
            if (i == 1) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme2);
            } else if (i == 2) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme3);
            } else if (i == 3) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme4);
            } else if (i == 4) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme5);
            } else if (i == 5) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme6);
            } else if (i == 6) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme7);
            } else if (i == 7) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme8);
            } else if (i == 8) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme9);
            } else if (i == 9) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme10);
            } else if (i == 10) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme11);
            } else if (i == 11) {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme12);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.bg_theme1);
            }
        } else {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme1);
        }
        Intent intent = getIntent();
        // Without extras the path keeps its initial value; with extras but no PathVideo key,
        // getStringExtra returns null.
        if (intent.getExtras() != null) {
            this.videoPath = intent.getStringExtra("PathVideo");
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SaveVideoOpenActivity.this.onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.home)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SaveVideoOpenActivity.this.onBackPressed();
            }
        });
        if (getIntent() != null) {
            // Any failure here, including Uri.parse throwing on a null path, is only printed, so
            // the screen stays open without playback and the listeners below are still attached.
            try {
                this.videoView.setVideoURI(Uri.parse(this.videoPath));
                // Hides the status overlay once playback starts.
                this.playingStatusLayout.setVisibility(View.GONE);
                this.videoView.requestFocus();
                this.videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.videoView.setOnCompletionListener(new VideoRestartListener(this));
        this.videoView.setOnTouchListener(new VideoTouchListener(this));
    }

    /**
     * Static bridge the back callback uses to reach superOnBackPressed.
     */
    public static void callSuperBackPressed(SaveVideoOpenActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void setupViews() {
    }

    /**
     * The authority is the package name plus ".provider" and must match a FileProvider the app
     * declares, or getUriForFile throws; that call sits outside the try, so its errors reach the
     * caller. The view argument is not used.
     */
    public void shareToWhatsApp(View view) {
        Context context = this.activity;
        Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".provider", new File(this.videoPath));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        // The share string is joined to the package name with no separator.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share) + context.getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Any exception from starting, such as no app for the WhatsApp package, ends in a
            // toast instead of a crash.
            context.startActivity(intent);
        } catch (Exception e) {
            Utils.setToast(context, "Whtasapp not installed.");
        }
    }

    public void shareToFacebook(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(this.videoPath));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share) + getPackageName());
        intent.setPackage("com.facebook.katana");
        try {
            // The chooser is limited to the package set above; only ActivityNotFoundException is
            // caught, so other errors from starting still propagate.
            startActivity(Intent.createChooser(intent, "Share Video..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Follows the same flow as shareToFacebook but targets Instagram's package.
     */
    public void shareToInstagram(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(this.videoPath));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share) + getPackageName());
        intent.setPackage("com.instagram.android");
        try {
            startActivity(Intent.createChooser(intent, "Share Video..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
        }
    }

    public void shareGeneric(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(this.videoPath));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share) + getPackageName());
            startActivity(Intent.createChooser(intent, "Share Your Video!"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses before handing over the callback, so playback stops at once whatever invokeCallback
     * does; the actual back navigation happens only if invokeCallback runs onAction.
     */
    @Override
    public final void onBackPressed() {
        if (this.videoView != null) {
            this.videoView.pause();
        }
        invokeCallback(new ActionCallback() {
            @Override
            public final void onAction() {
                SaveVideoOpenActivity.callSuperBackPressed(SaveVideoOpenActivity.this);
            }
        });
    }

    /**
     * Calls the parent's onBackPressed directly; going through this class's override here would
     * pause again and hand over a new callback instead of leaving.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Relies on loadData having set videoView; a null view here would throw.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.videoView.pause();
    }

    @Override
    public final void onResume() {
        // Hides the status overlay and starts playback on every resume, so a video paused in
        // onPause picks up again when the screen returns.
        super.onResume();
        this.playingStatusLayout.setVisibility(View.GONE);
        this.videoView.start();
    }
}
