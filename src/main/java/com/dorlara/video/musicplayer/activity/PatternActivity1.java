/*
 * Checks a drawn pattern against stored values and decides where the lock flow goes next.
 * PatternActivity opens it with an ispattern extra: "already" to unlock an existing pattern, or
 * "fresh" to confirm a first drawing held in MyPattern. A drawing must first equal the MyPattern
 * or ChangePattern value. If a recovery question exists, it must also equal PasswordHelper's
 * pattern-string before HiddenActivity or QuestionActivity opens. Without a question, the drawing
 * is saved through PatternRecovery and the question setup follows.
 */
package com.dorlara.video.musicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlara.video.musicplayer.Activities.DashboardActivity;
import com.dorlara.video.musicplayer.R;
import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.ui.binding.PatternBinding;
import lock.PasswordHelper;
import recovery.PatternRecovery;
import strings.CookieHeaderBuilder;

public class PatternActivity1 extends BaseAdActivity {
    public PatternLockView patternLockView;
    public TextView txtView, titleTxt;
    public RelativeLayout mainlayout;
    /**
     * status is the pattern-status extra forwarded from PatternActivity. fromText is the ispattern
     * extra, "already" or "fresh", and drives both the prompt text and the back behaviour.
     */
    public String status, fromText;
    public PasswordHelper helper;
    /**
     * Used only when no recovery question exists yet: it saves the confirmed pattern and, on the
     * recover path, resets recovery.
     */
    public PatternRecovery storage;
    public TextView tvForgotPassword;

    @Override
    public final void loadData() {
        storage = new PatternRecovery(this);
        helper = new PasswordHelper(this);
        patternLockView = findViewById(R.id.patternLockView);
        tvForgotPassword = findViewById(R.id.forgot_password);
        mainlayout = findViewById(R.id.mainLayout);
        RelativeLayout relSecond = findViewById(R.id.relSecond);
        txtView = findViewById(R.id.txtptn);
        titleTxt = findViewById(R.id.title);
        // The forgot link is shown only when a recovery question is on record, the same check its
        // click listener makes.
        if (!helper.hasRecoveryQuestion())
            tvForgotPassword.setVisibility(View.GONE);


        int backgroundTheme;
        SharedPreferences preferences = getSharedPreferences("toolbar_theme", Context.MODE_PRIVATE);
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
        // Must be present: equals is called on it here and again in onBackPressed, so a launch
        // without ispattern throws NullPointerException. Both launches from PatternActivity set
        // it.
        fromText = getIntent().getStringExtra("ispattern");
        if (fromText.equals("already"))
            txtView.setText(getString(R.string.draw_pattern));
        else
            txtView.setText(getString(R.string.draw_pattern1));

        patternLockView.setOnPatternListener(new PatternLockView.a_2() {
            // Called with the completed pattern
            @Override
            public boolean a(ArrayList<Integer> pattern) {

                SharedPreferences prefs = getSharedPreferences("MyPattern", MODE_PRIVATE);
                String restoredText = prefs.getString("pattern", "");


                SharedPreferences prefs1 = getSharedPreferences("ChangePattern", MODE_PRIVATE);
                String restoredText1 = prefs1.getString("pattern", "");

                boolean isCorrect = false;
                // The first gate accepts a match with either store. Example: in the fresh flow the
                // first drawing sits in MyPattern, so drawing the same cells again passes, while a
                // different drawing sets "Wrong password".
                if (restoredText.equals(patternToString(pattern)) || restoredText1.equals(patternToString(pattern))) {
                    if (helper.hasRecoveryQuestion()) {
                        // With a recovery question, the match must also equal PasswordHelper's
                        // pattern-string. A drawing that passes the first gate but fails this one
                        // sets "Incorrect password" instead, so the two messages show which check
                        // failed.
                        if (TextUtils.equals(helper.preferences.getString("pattern-string", "123"), patternToString(pattern))) {
                            isCorrect = true;
                            // A status of change, in any letter case, sends the drawn pattern to
                            // QuestionActivity in fresh question mode. Any other status writes the
                            // pattern to MyPattern and opens HiddenActivity. A null status throws
                            // here.
                            if (status.equalsIgnoreCase("change")) {
                                Intent faIntent = new Intent(PatternActivity1.this, QuestionActivity.class);
                                faIntent.putExtra("question-status", "fresh");
                                faIntent.putExtra("from", "pattern");
                                faIntent.putExtra("patternlock", patternToString(pattern));

                                startActivity(faIntent);

                            } else {
                                SharedPreferences patternPrefs = getSharedPreferences("MyPattern", MODE_PRIVATE);
                                SharedPreferences.Editor editor = patternPrefs.edit();
                                editor.putString("pattern", patternToString(pattern));
                                editor.apply();
                                Intent intent = new Intent(PatternActivity1.this, HiddenActivity.class);
                                intent.putExtra("video", false);
                                startActivity(intent);
                            }
                            // Finishing on success removes this screen, so going back from the
                            // next screen does not return to the lock.
                            finish();
                        } else {
                            titleTxt.setText("Incorrect password");
                        }
                    } else {
                        // With no question yet, the drawing is persisted through PatternRecovery
                        // first, and then status picks the next step. An exact "recover" resets
                        // recovery and opens HiddenActivity; anything else goes to
                        // QuestionActivity with the drawn pattern.
                        storage.savePattern(patternToString(pattern));
                        if (status.equals("recover")) {
                            storage.resetRecovery();
                            Intent intent = new Intent(PatternActivity1.this, HiddenActivity.class);
                            intent.putExtra("video", false);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(PatternActivity1.this, QuestionActivity.class);
                            intent.putExtra("question-status", "fresh");
                            intent.putExtra("from", "pattern");
                            intent.putExtra("patternlock", patternToString(pattern));
                            startActivity(intent);
                        }
                        isCorrect = true;

                        finish();
                    }
                } else {
                    titleTxt.setText("Wrong password");
                }
                // Returns false for both error messages and true only on the branches that
                // navigate and finish.
                return isCorrect;
            }

            @Override
            public void b() {

            }

            @Override
            public void onStarted() {
                // Clears any earlier error message as soon as a new drawing starts.
                titleTxt.setText("");
            }
        });
        tvForgotPassword.setOnClickListener(v -> {
            if (helper.hasRecoveryQuestion()) {

                showInterstitialAfterDelay(() -> {
                    Intent intent = new Intent(PatternActivity1.this, QuestionActivity.class);
                    intent.putExtra("question-status", "recover");
                    intent.putExtra("from", "pattern");
                    // This recovery path passes an empty patternlock, unlike the success paths,
                    // which pass the drawn string.
                    intent.putExtra("patternlock", "");
                    startActivity(intent);
                });
            }
        });
    }


    /**
     * Builds the comparison string by passing each cell index, in order, through
     * CookieHeaderBuilder together with the running value. An empty list returns "". The listener
     * calls this several times on the same list per drawing, and each call yields the same string.
     */
    public final String patternToString(ArrayList<Integer> pattern) {
        String value = "";

        for (Integer integer : pattern) {
            value = CookieHeaderBuilder.newBuilder(value).append(integer.toString()).toString();
        }
        return value;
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
        // In fresh mode the unconfirmed first drawing is always discarded, so MyPattern no longer
        // makes PatternActivity's loadData skip straight here.
        if (!fromText.equals("already")) {
            SharedPreferences prefs = getSharedPreferences("MyPattern", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("pattern", "");
            editor.apply();
        }
        // In fresh mode this takes the normal back path to PatternActivity, which is still below
        // this screen. In already mode it starts DashboardActivity with CLEAR_TOP and NEW_TASK
        // instead, so if a DashboardActivity is already in the task, everything above it, this
        // screen included, is removed.
        invokeCallback(() -> {
            if (!fromText.equals("already")) {
                super.onBackPressed();
            } else {
                Intent intent = new Intent(PatternActivity1.this, DashboardActivity.class);
                overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home goes through onBackPressed so the same MyPattern clearing and routing apply.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
