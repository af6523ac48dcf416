/*
 * Shows a two-step how-to screen on a background picked from a stored theme index. The images come
 * from the integer "POS" extra, which is 1, 2 or 3 and defaults to 1. createBinding inflates and
 * checks the layout, setupViews does nothing, and loadData sets the background, starts the banner
 * ad, shows the first image and wires the buttons. Next swaps in the second image and replaces
 * itself with the got-it button. Close, got-it and system back all end in onBackPressed, which
 * hands the back step to invokeCallback.
 */
package com.dorlara.video.musicplayer.download_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dorlara.video.musicplayer.R;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.RelativeBarBinding;
import androidx.viewbinding.ViewBinding;
import app.ads.BaseAdActivity;
import listeners.DebouncedClickListener;

public class Activity_Howto extends BaseAdActivity {

    // Inflates the layout and fails fast when a required child view is missing.
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_howto, null, false);
        // id tracks which child is being checked, so the exception names the first missing one in
        // check order; for example, a layout without iv_close leaves id at R.id.iv_close.
        int id = R.id.LLHowToLayout;
        if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.LLHowToLayout) != null) {
            id = R.id.adview;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.adview) != null) {
                id = R.id.iv_close;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_close) != null) {
                    id = R.id.iv_gotit;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.iv_gotit) != null) {
                        id = R.id.iv_img;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_img) != null) {
                            id = R.id.iv_next;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.iv_next) != null) {
                                // The inflated root must itself be a RelativeLayout; any other
                                // root type throws ClassCastException here instead of the
                                // missing-view exception.
                                RelativeLayout layout = (RelativeLayout) view;
                                // toolLL and txtTitle are checked after the cast, and their id is
                                // assigned in the failing branch instead of before the test.
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolLL) != null) {
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txtTitle) != null) {
                                        // The binding receives only the root, and loadData reaches
                                        // the children again through findViewById.
                                        return new RelativeBarBinding(layout);
                                    }
                                    id = R.id.txtTitle;
                                } else {
                                    id = R.id.toolLL;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {

        RelativeLayout mainbackground = findViewById(R.id.mainLayout);

        // Reads the "theme" key from the "toolbar_theme" preferences, opened with mode 0
        // (MODE_PRIVATE) and defaulting to 0. Zero, negatives and values above 11 fall to
        // bg_theme1, and n from 1 to 11 maps to bg_theme(n+1); for example, 4 gives bg_theme5.
        int theme = getSharedPreferences("toolbar_theme", 0).getInt("theme", 0);
        if (theme != 0) {
            if (theme == 1) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme2);

            } else if (theme == 2) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme3);
            } else if (theme == 3) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme4);
            } else if (theme == 4) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme5);
            } else if (theme == 5) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme6);
            } else if (theme == 6) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme7);
            } else if (theme == 7) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme8);
            } else if (theme == 8) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme9);
            } else if (theme == 9) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme10);
            } else if (theme == 10) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme11);
            } else if (theme == 11) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme12);
            } else {
                mainbackground.setBackgroundResource(R.drawable.bg_theme1);
            }
        } else {
            mainbackground.setBackgroundResource(R.drawable.bg_theme1);
        }


        loadBannerAd();
        // Close and got-it both just go back, each through a DebouncedClickListener built with
        // 2000L, so repeat taps are subject to that listener's debounce.
        findViewById(R.id.iv_close).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.iv_gotit).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });

        // Next uses a plain listener with no debounce, but it becomes GONE on its first tap, so
        // the swap happens once per visit.
        findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.iv_gotit).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_next).setVisibility(View.GONE);
                // Re-reads "POS" at click time with the same default of 1; a value outside 1 to 3
                // still toggles the buttons but leaves the first image showing.
                int intExtra = getIntent().getIntExtra("POS",1);
                if (intExtra == 1) {
                    ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.fb_2);
                } else if (intExtra == 2) {
                    ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.insta_2);
                } else if (intExtra == 3) {
                    ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.twitter_2);
                }

            }
        });

        // Picks the first-step image; a missing extra shows fb_1, and POS 2 shows insta_1, which
        // becomes insta_2 after next.
        int intExtra = getIntent().getIntExtra("POS",1);
        if (intExtra == 1) {
            ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.fb_1);
        } else if (intExtra == 2) {
            ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.insta_1);
        } else if (intExtra == 3) {
            ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.twitter_1);
        }

    }

    @Override
    public void onBackPressed() {
        // The back step is passed as a lambda, so the base class's invokeCallback decides whether
        // and when super.onBackPressed runs.
        invokeCallback(()->super.onBackPressed());
    }
}
