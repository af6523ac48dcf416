/*
 * Confirms a pattern drawn on ChangePatternActivity by requiring the new drawing to equal the
 * string stored under "ChangePattern". On a match, the next step depends on whether PasswordHelper
 * reports a password and on the "pattern-status" extra. Either the pattern is saved to
 * PatternRecovery and to the "MyPattern" and "ChangePattern" preferences before HiddenActivity
 * opens, or it is passed as "patternlock" to QuestionActivity with status "fresh". A mismatch only
 * changes the title text. Going back empties the pending "ChangePattern" value.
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

import com.dorlara.video.musicplayer.R;
import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.ui.binding.PatternBinding;
import lock.PasswordHelper;
import recovery.PatternRecovery;

public class ChangePatternActivity1 extends BaseAdActivity {

    /**
     * Receives the confirmed pattern through savePattern; complete() is called only on the
     * no-password "recover" path.
     */
    public PatternRecovery patternRecovery;
    public PasswordHelper passwordHelper;
    public String patternStatus;
    public PatternLockView patternLockView;
    public RelativeLayout mainLayout;
    public TextView patternHint;
    public TextView titleView;
    public TextView forgotPasswordView;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        return PatternBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() { }

    @Override
    public final void loadData() {
        // Initialize helpers and views
        patternRecovery = new PatternRecovery(this);
        passwordHelper = new PasswordHelper(this);
        patternLockView = findViewById(R.id.patternLockView);
        forgotPasswordView = findViewById(R.id.forgot_password);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        RelativeLayout relSecond = findViewById(R.id.relSecond);

        patternHint = findViewById(R.id.txtptn);
        titleView = findViewById(R.id.title);

        // Check if password is enabled
        if (!passwordHelper.isPasswordSet()) {
            forgotPasswordView.setVisibility(View.GONE);
        }

        // Sets the draw_pattern1 hint at load, whereas the first step keeps the layout's hint
        // until a stored pattern is redrawn.
        patternHint.setText(getString(R.string.draw_pattern1));

        SharedPreferences prefs = getSharedPreferences("toolbar_theme", Context.MODE_PRIVATE);
        int theme = prefs.getInt("theme", 0);

        // Same mapping as the first step: indices 1 to 11 pick bg_theme2 to bg_theme12, e.g. 11
        // gives bg_theme12; anything else uses bg_theme1.
        if (theme != 0) {
            if (theme == 1) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme2);
            } else if (theme == 2) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme3);
            }
            else if (theme == 3) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme4);
            }
            else if (theme == 4) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme5);
            }
            else if (theme == 5) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme6);
            }
            else if (theme == 6) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme7);
            }
            else if (theme == 7) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme8);
            }
            else if (theme == 8) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme9);
            }
            else if (theme == 9) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme10);
            }
            else if (theme == 10) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme11);
            }
            else if (theme == 11) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme12);
            }
            else {
                mainLayout.setBackgroundResource(R.drawable.bg_theme1);
            }
        } else {
            mainLayout.setBackgroundResource(R.drawable.bg_theme1);
        }

        // Retrieve pattern status from Intent
        patternStatus = getIntent().getStringExtra("pattern-status");

        patternLockView.setOnPatternListener(new PatternLockView.a_2() {
            @Override
            public boolean a(ArrayList<Integer> pattern) {
                // Returned to the lock view at the end. It becomes true only when the drawing
                // equals the pending pattern, so a mismatch returns false.
                boolean passwordMatched = false;
                // Check if the entered pattern matches the previous pattern
                if (getSharedPreferences("ChangePattern", 0).getString("pattern", "").equals(patternToString(pattern))) {
                    // Matching the pattern drawn on the previous screen is the confirmation (the
                    // previous screen already refused the stored pattern).
                    passwordMatched = true;

                    // If no password is set yet, handle recovery scenarios
                    if (!passwordHelper.isPasswordSet()) {
                        // With no password yet, "recover" saves the pattern here and completes
                        // recovery. Any other status hands the pattern to QuestionActivity as
                        // "patternlock" instead of storing it here.
                        if (patternStatus.equals("recover")) {
                            patternRecovery.savePattern(patternToString(pattern));
                            // Both MyPattern and ChangePattern receive the pattern, so on a later
                            // visit the first step finds non-empty stores and skips its first
                            // branch.
                            SharedPreferences.Editor patternEditor = getSharedPreferences("MyPattern", 0).edit();
                            patternEditor.putString("pattern", patternToString(pattern));
                            patternEditor.apply();

                            SharedPreferences.Editor changeEditor = getSharedPreferences("ChangePattern", 0).edit();
                            changeEditor.putString("pattern", patternToString(pattern));
                            changeEditor.apply();

                            patternRecovery.complete();
                            Intent hiddenIntent = new Intent(ChangePatternActivity1.this, HiddenActivity.class);
                            // The "video" extra is false on both paths that save the pattern
                            // directly and open HiddenActivity.
                            hiddenIntent.putExtra("video", false);
                            startActivity(hiddenIntent);
                        } else {
                            // If not recovering, continue to QuestionActivity
                            Intent finalPatternIntent = new Intent(ChangePatternActivity1.this, QuestionActivity.class);
                            finalPatternIntent.putExtra("question-status", "fresh");
                            finalPatternIntent.putExtra("from", "changepattern");
                            finalPatternIntent.putExtra("patternlock", patternToString(pattern));
                            startActivity(finalPatternIntent);
                        }
                        // Finishing after either path removes this confirmation screen from the
                        // back stack, so back from the next screen does not return here.
                        finish();
                        return true;
                    } else {
                        // If password is required, check if matched
                        if (!passwordMatched) {
                            titleView.setText("Incorrect password");
                        } else {
                            // With a password set, status "change" in any letter case goes through
                            // QuestionActivity. Every other status saves the pattern directly and
                            // opens HiddenActivity without calling patternRecovery.complete().
                            if (patternStatus.equalsIgnoreCase("change")) {
                                Intent finalPatternIntent = new Intent(ChangePatternActivity1.this, QuestionActivity.class);
                                finalPatternIntent.putExtra("question-status", "fresh");
                                finalPatternIntent.putExtra("from", "changepattern");
                                finalPatternIntent.putExtra("patternlock", patternToString(pattern));
                                startActivity(finalPatternIntent);
                            } else {
                                // If password matches and pattern is not being changed
                                patternRecovery.savePattern(patternToString(pattern));
                                SharedPreferences.Editor patternEditor = getSharedPreferences("MyPattern", 0).edit();
                                patternEditor.putString("pattern", patternToString(pattern));
                                patternEditor.apply();

                                SharedPreferences.Editor changeEditor = getSharedPreferences("ChangePattern", 0).edit();
                                changeEditor.putString("pattern", patternToString(pattern));
                                changeEditor.apply();

                                Intent hiddenIntent = new Intent(ChangePatternActivity1.this, HiddenActivity.class);
                                hiddenIntent.putExtra("video", false);
                                startActivity(hiddenIntent);
                            }
                            // Finishes after either the change path or the direct-save path, as
                            // the no-password branch does.
                            finish();
                        }
                    }

                } else {
                    // Shown when the drawing differs from the pending pattern, e.g. the first step
                    // stored "0125" and "012" was drawn. The pending value is kept, so another
                    // attempt can still match.
                    titleView.setText("Wrong password");
                }

                return passwordMatched;
            }

            @Override
            public void onStarted() {
                // Clears the mismatch message when a new attempt begins.
                titleView.setText("");
            }
            @Override
            public void b() { }

        });

        // Handle "Forgot password" click event
        forgotPasswordView.setOnClickListener(v -> {
            // Recovery is reachable only while a password is set. The intent carries an empty
            // "patternlock" because no new pattern has been confirmed on this path.
            if (passwordHelper.isPasswordSet()) {
                showInterstitialAfterDelay(() -> {
                    Intent recoveryIntent = new Intent(ChangePatternActivity1.this, QuestionActivity.class);
                    recoveryIntent.putExtra("question-status", "recover");
                    recoveryIntent.putExtra("from", "changepattern");
                    recoveryIntent.putExtra("patternlock", "");
                    startActivity(recoveryIntent);
                });
            }
        });
    }

    // Converts a pattern to a string of numbers
    public final String patternToString(ArrayList<Integer> pattern) {
        // Uses the same encoding as the first step, so strings compare equal only for the same
        // cells in the same order, e.g. [2, 5, 8] gives "258" and [8, 5, 2] gives "852".
        String s = "";
        for (Integer i : pattern) {
            s = s + i.toString();
        }
        return s;
    }

    @Override
    public final void onBackPressed() {
        // Reset the pattern in SharedPreferences when going back
        SharedPreferences.Editor editor = getSharedPreferences("ChangePattern", 0).edit();
        // Emptying the pending pattern makes the first step treat the next drawing as new; the
        // navigation itself happens inside the invokeCallback callback.
        editor.putString("pattern", "");
        editor.apply();
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle arrow click (back navigation)
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, so the pending pattern is cleared just as with the
            // back key.
            onBackPressed(); // treat like the back button
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
