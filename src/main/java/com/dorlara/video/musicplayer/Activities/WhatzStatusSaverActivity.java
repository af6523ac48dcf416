/*
 * Serves as an entry screen with two image cards: one opens WhatzRecentStatusActivity and the
 * other opens WhatzSavedStatusActivity. Each launch is wrapped in showInterstitialIfDue, so it
 * happens only when that inherited method calls back. createBinding checks every required view and
 * binds the native ad container separately. loadData requests a native ad, applies a background
 * chosen by a stored theme index, and wires debounced listeners to the two cards and the back
 * image.
 */
package com.dorlara.video.musicplayer.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.BaseAdActivity;

import app.ui.binding.CardBinding;
import app.ui.binding.PatternBinding;

import callbacks.ActionCallback;

import com.dorlara.video.musicplayer.R;

import listeners.DebouncedClickListener;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public class WhatzStatusSaverActivity extends BaseAdActivity {

    public RelativeLayout mainLayout;
    public ImageView recentCard;
    public ImageView savedCard;

    // Inflates the layout and fails with the id of the first required view that is missing.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_whatz_status_saver, null, false);
        // Each view's id is stored before its own lookup, so the value left after a null result
        // names the failing view. For example, a missing toolLL leaves id set to toolLL.
        int id = R.id.card_recent_status;
        ImageView recentStatusCard = (ImageView) ViewBindings.findChildViewById(view, R.id.card_recent_status);
        if (recentStatusCard != null) {
            id = R.id.card_saved_status;
            ImageView savedStatusCard = (ImageView) ViewBindings.findChildViewById(view, R.id.card_saved_status);
            if (savedStatusCard != null) {
                id = R.id.imgBack;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
                if (backImage != null) {
                    // This cast assumes the layout's root element is a RelativeLayout.
                    RelativeLayout root = (RelativeLayout) view;
                    id = R.id.native_ad_container;
                    View nativeAdContainer = ViewBindings.findChildViewById(view, R.id.native_ad_container);
                    if (nativeAdContainer != null) {
                        // The ad container's subtree is bound into its own CardBinding, which is
                        // then passed into PatternBinding.
                        CardBinding nativeAdBinding = CardBinding.bind(nativeAdContainer);
                        id = R.id.toolLL;
                        LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolLL);
                        if (toolbar != null) {
                            id = R.id.txtTitle;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                            if (title != null) {
                                // root is passed twice: as the first argument and again in the
                                // slot after backImage.
                                return new PatternBinding(root, recentStatusCard, savedStatusCard, backImage, root,
                                        nativeAdBinding, toolbar, title);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void loadData() {

        // The native ad is requested before any view lookup in this method.
        loadNativeAd();

        mainLayout = findViewById(R.id.mainLayout);
        recentCard = findViewById(R.id.card_recent_status);
        savedCard = findViewById(R.id.card_saved_status);


        int theme = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        // Values 0 to 11 select bg_theme1 to bg_theme12; for example, 11 gives bg_theme12, and
        // anything outside that range gives bg_theme1.
        mainLayout.setBackgroundResource(theme == 0 ? R.drawable.bg_theme1 : theme == 1 ? R.drawable.bg_theme2 : theme == 2 ? R.drawable.bg_theme3 : theme == 3 ? R.drawable.bg_theme4 : theme == 4 ? R.drawable.bg_theme5 : theme == 5 ? R.drawable.bg_theme6 : theme == 6 ? R.drawable.bg_theme7 : theme == 7 ? R.drawable.bg_theme8 : theme == 8 ? R.drawable.bg_theme9 : theme == 9 ? R.drawable.bg_theme10 : theme == 10 ? R.drawable.bg_theme11 : theme == 11 ? R.drawable.bg_theme12 : R.drawable.bg_theme1);

        // The cards use a debounce argument of 1000, while the back image uses 2000.
        this.recentCard.setOnClickListener(new DebouncedClickListener(1000L) {
            @Override
            public void onDebouncedClick(View v) {
                // The activity is started from inside onAction, so it opens only if
                // showInterstitialIfDue invokes the callback.
                showInterstitialIfDue(new ActionCallback() {
                    @Override
                    public void onAction() {
                        // The new activity is pushed without finishing this one, so going back
                        // returns here.
                        startActivity(new Intent(WhatzStatusSaverActivity.this,
                                WhatzRecentStatusActivity.class));
                    }
                });
            }
        });
        savedCard.setOnClickListener(new DebouncedClickListener(1000L) {
            @Override
            public void onDebouncedClick(View v) {
                showInterstitialIfDue(new ActionCallback() {
                    @Override
                    public void onAction() {
                        startActivity(new Intent(WhatzStatusSaverActivity.this,
                                WhatzSavedStatusActivity.class));
                    }
                });
            }
        });
        // Back taps are routed through the overridden onBackPressed below rather than finishing
        // the activity directly.
        findViewById(R.id.imgBack).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs only once invokeCallback calls this lambda.
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }

}
