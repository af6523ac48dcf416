/*
 * Shows a themed dashboard with start, rating, privacy, invite, more and an optional extra button,
 * and routes all of their clicks to one MenuClickListener. createBinding inflates the layout and
 * checks that each required child exists before wrapping the root in a binding. loadData then
 * loads a native ad, picks a background from a stored theme index and wires the buttons. Back
 * needs two presses within two seconds: the first shows a toast, and the second saves the close
 * time, resets AdConfig.counter and ends the task stack.
 */
package com.dorlara.video.musicplayer.adservice.extras;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlara.video.musicplayer.R;

import app.ads.AdConfig;
import app.ads.BaseAdActivity;

import app.ui.binding.ConstraintContentBinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import listeners.MenuClickListener;

public class StartOneActivity extends BaseAdActivity {

    @Override
    public final void setupViews() {

    }

    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable. A second
     * press while it is still true exits.
     */
    public boolean                      backPressedOnce = false;
    public static final int             DEFAULT_INDEX   = 0;
    /**
     * Editor on the qrcodeOption preferences, created in loadData. onBackPressed writes through
     * it, so loadData must have run before a second back press.
     */
    public SharedPreferences.Editor           prefsEditor;

    @Override
    public final ViewBinding createBinding() {
        // Each required child is looked up in turn, and i is updated before every lookup so the
        // exception below can name the first missing ID.
        View inflate = getLayoutInflater().inflate(R.layout.ad_activity_extra_dashboard, null, false);
        int i = R.id.aivQureka1;
        AppCompatImageView aivQureka1 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
        if (aivQureka1 != null) {
            i = R.id.imgInvite;
            ImageView imgInvite = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imgInvite != null) {
                i = R.id.imgMore;
                ImageView imgMore = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imgMore != null) {
                    i = R.id.imgPrivacyPolicy;
                    ImageView imgPrivacyPolicy = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imgPrivacyPolicy != null) {
                        i = R.id.imgRating;
                        ImageView imgRating = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imgRating != null) {
                            i = R.id.imgStart;
                            ImageView imgStart = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imgStart != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                i = R.id.native_ad_container;
                                View view = (CardView) ViewBindings.findChildViewById(inflate, i);
                                if (view != null) {
                                    i = R.id.rel;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (constraintLayout2 != null) {
                                        i = R.id.tvAppName;
                                        TextView tvAppName = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (tvAppName != null) {
                                            return new ConstraintContentBinding(constraintLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point i still holds that view's ID,
        // so, for example, a missing imgRating puts its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void loadData() {
        loadNativeAd();
        this.prefsEditor = getSharedPreferences("qrcodeOption", MODE_PRIVATE).edit();
        ConstraintLayout mainLayout = findViewById(R.id.mainLayout);
        SharedPreferences themePrefs = getSharedPreferences("toolbar_theme", MODE_PRIVATE);
        // A missing key defaults to 0. Indices 0 to 11 map to bg_theme1 to bg_theme12; for
        // example, 4 selects bg_theme5, and any value outside that range falls back to bg_theme1.
        int idx = themePrefs.getInt("theme", 0);
        int bgRes;
        if (idx == 0) {
            bgRes = R.drawable.bg_theme1;
        }else if (idx==1) {
            bgRes = R.drawable.bg_theme2;
        }else if (idx==2) {
            bgRes = R.drawable.bg_theme3;
        }else if (idx==3) {
            bgRes = R.drawable.bg_theme4;
        }else if (idx==4) {
            bgRes = R.drawable.bg_theme5;
        }else if (idx ==5) {
            bgRes = R.drawable.bg_theme6;
        }else if (idx==6) {
            bgRes = R.drawable.bg_theme7;
        }else if (idx==7) {
            bgRes = R.drawable.bg_theme8;
        }else if (idx==8) {
            bgRes = R.drawable.bg_theme9;
        }else if (idx ==9) {
            bgRes = R.drawable.bg_theme10;
        }else if (idx ==10) {
            bgRes = R.drawable.bg_theme11;
        }else if (idx==11) {
            bgRes = R.drawable.bg_theme12;
        }else {
            bgRes = R.drawable.bg_theme1;
        }

        mainLayout.setBackgroundResource(bgRes);
        ImageView iv_start = findViewById(R.id.imgStart);
        ImageView iv_rating = findViewById(R.id.imgRating);
        ImageView iv_privacy = findViewById(R.id.imgPrivacyPolicy);
        ImageView iv_invite = findViewById(R.id.imgInvite);
        ImageView iv_more = findViewById(R.id.imgMore);
        AppCompatImageView iv_qureka =
                findViewById(R.id.aivQureka1);
        // Hidden by default and shown only when AdConfig.listModel's qureka button list contains
        // "1".
        iv_qureka.setVisibility(View.GONE);
        if (!AdConfig.listModel.getQurekaButtons().isEmpty() &&
                AdConfig.listModel.getQurekaButtons().contains("1")) {
            iv_qureka.setVisibility(View.VISIBLE);
        }
        // One shared listener receives every click, and telling the buttons apart is left to
        // MenuClickListener.
        MenuClickListener clickListener = new MenuClickListener(this);
        iv_start.setOnClickListener(clickListener);
        iv_rating.setOnClickListener(clickListener);
        iv_privacy.setOnClickListener(clickListener);
        iv_invite.setOnClickListener(clickListener);
        iv_more.setOnClickListener(clickListener);
        iv_qureka.setOnClickListener(clickListener);
    }

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            // Stores the exit moment under appCloseTimeMillis before the app's activities are
            // finished below.
            prefsEditor.putLong("appCloseTimeMillis", System.currentTimeMillis());
            prefsEditor.apply();
            prefsEditor.commit();
            AdConfig.counter = 0;
            finishAffinity();
            System.exit(0);
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, getString(R.string.back_msg), Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms on the main thread. For example, presses 1.5 s apart exit,
        // while presses 2.5 s apart only show the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public final void run() {
                        StartOneActivity.this.backPressedOnce = false;
                    }
                },
                2000L
        );
    }
}
