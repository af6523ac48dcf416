/*
 * Takes a first drawing of a lock pattern and hands it to PatternActivity1 for the next step.
 * loadData wires the views and paints the background from the saved theme number. When MyPattern
 * or ChangePattern already holds a pattern, it opens PatternActivity1 in "already" mode straight
 * away. Otherwise a finished drawing is turned into a string, written to MyPattern before any
 * confirmation, and PatternActivity1 is opened in "fresh" mode to check it against that stored
 * value. Backing out clears that unconfirmed value unless it equals PasswordHelper's
 * pattern-string.
 */
package com.dorlara.video.musicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;
import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.ui.binding.PatternBinding;
import lock.PasswordHelper;
import strings.CookieHeaderBuilder;

public class PatternActivity extends BaseAdActivity {
    /**
     * Set in loadData and cleared in onDestroy only while it still points at that instance, so
     * destroying an older screen never wipes a newer one's reference.
     */
    public static PatternActivity instance;
    public PatternLockView patternLockView;
    public PasswordHelper helper;
    public TextView tvForgotPassword;
    public RelativeLayout mainlayout;
    /**
     * Copied from the pattern-status extra and forwarded unchanged to PatternActivity1, which
     * reads it to pick the action after a successful match.
     */
    public String status;
    @Override
    public final void loadData() {
        instance = this;
        getSharedPreferences("orgs.riasatech.videoplayer", MODE_PRIVATE);
        helper = new PasswordHelper(this);
        patternLockView = findViewById(R.id.patternLockView);
        tvForgotPassword = findViewById(R.id.forgot_password);
        mainlayout = findViewById(R.id.mainLayout);
        RelativeLayout relSecond = findViewById(R.id.relSecond);

        tvForgotPassword.setVisibility(View.GONE);

        int backgroundTheme;
        SharedPreferences preferences = getSharedPreferences("toolbar_theme", Context.MODE_PRIVATE);
        // Theme numbers 0 to 11 map to bg_theme1 to bg_theme12, one above the number. A missing
        // preference reads as 0, and any other value, such as 12 or -1, falls to the else branch
        // and also gets bg_theme1. For example, a stored 4 selects bg_theme5.
        backgroundTheme = preferences.getInt("theme", 0);
        if (backgroundTheme == 0) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme1);
        } else if (backgroundTheme == 1) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme2);

        } else if (backgroundTheme == 2) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme3);

        } else if (backgroundTheme == 3) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme4);

        } else if (backgroundTheme == 4) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme5);

        } else if (backgroundTheme == 5) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme6);

        } else if (backgroundTheme == 6) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme7);

        } else if (backgroundTheme == 7) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme8);

        } else if (backgroundTheme == 8) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme9);
        } else if (backgroundTheme == 9) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme10);
        } else if (backgroundTheme == 10) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme11);
        } else if (backgroundTheme == 11) {
            mainlayout.setBackgroundResource(R.drawable.bg_theme12);
        } else {
            mainlayout.setBackgroundResource(R.drawable.bg_theme1);
        }
        status = getIntent().getStringExtra("pattern-status");

        SharedPreferences prefs = getSharedPreferences("MyPattern", MODE_PRIVATE);
        String restoredText = prefs.getString("pattern", "");

        SharedPreferences prefs1 = getSharedPreferences("ChangePattern", MODE_PRIVATE);
        String restoredText1 = prefs1.getString("pattern", "");

        // A non-empty value in either store means a pattern already exists, so the user is sent to
        // confirm it rather than draw a new one. This screen is not finished, so it stays below
        // PatternActivity1 and its listener is still live if the user comes back.
        if (!restoredText.equals("") || !restoredText1.equals("")) {
            Intent faIntent = new Intent(PatternActivity.this, PatternActivity1.class);
            faIntent.putExtra("pattern-status", status);
            faIntent.putExtra("ispattern", "already");
            startActivity(faIntent);
        }
        patternLockView.setOnPatternListener(new PatternLockView.a_2() {
            // Called with the completed pattern
            @Override
            public boolean a(ArrayList<Integer> pattern) {
                SharedPreferences prefs = getSharedPreferences("MyPattern", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                String value = "";

                // Each cell index is fed through CookieHeaderBuilder together with the running
                // value. PatternActivity1.patternToString repeats this exact loop, and the two
                // must stay identical or the stored value can never equal the confirming drawing.
                for (Integer integer : pattern) {
                    value = CookieHeaderBuilder.newBuilder(value).append(integer.toString()).toString();

                }

                // Stored before the second drawing so PatternActivity1 has a value to compare
                // against. The onBackPressed methods of both screens clear it if the flow is
                // abandoned.
                editor.putString("pattern", value);
                editor.apply();

                Intent faIntent = new Intent(PatternActivity.this, PatternActivity1.class);
                faIntent.putExtra("pattern-status", status);
                // "fresh" makes PatternActivity1 show the draw-again prompt and, on back, clear
                // MyPattern and return here.
                faIntent.putExtra("ispattern", "fresh");
                startActivity(faIntent);
                // Returns true for every drawing; no check happens on this screen.
                return true;
            }

            @Override
            public void b() {

            }

            @Override
            public void onStarted() {
            }
        });
        tvForgotPassword.setOnClickListener(v -> {
            // Recovery only starts when PasswordHelper reports a saved question. The navigation
            // runs inside showInterstitialAfterDelay's callback rather than immediately.
            if (helper.hasRecoveryQuestion()) {
                showInterstitialAfterDelay(() -> {
                    Intent intent = new Intent(PatternActivity.this, QuestionActivity.class);
                    intent.putExtra("question-status", "recover");
                    intent.putExtra("from", "pattern");
                    startActivity(intent);
                });
            }
        });
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static field no longer holds this screen once it is gone.
        if (instance == this) instance = null;
    }


    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        return PatternBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void onBackPressed() {
        // Emptying MyPattern stops an unconfirmed drawing from passing the check in loadData next
        // time; a confirmed pattern (PasswordHelper's pattern-string) stays. ChangePattern is left
        // as it is.
        SharedPreferences prefs = getSharedPreferences("MyPattern", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.getString("pattern", "").equals(helper.preferences.getString("pattern-string", ""))) {
            editor.putString("pattern", "");
        }
        editor.apply();
        // The real back navigation is handed to invokeCallback instead of being called directly,
        // and only after MyPattern has been updated.
        invokeCallback(PatternActivity.super::onBackPressed);

    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Routes the toolbar home button through onBackPressed so MyPattern is cleaned up the
            // same way; the super call still follows.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
