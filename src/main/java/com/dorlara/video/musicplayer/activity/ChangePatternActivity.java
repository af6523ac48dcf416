/*
 * Handles the first step of setting or changing a lock pattern. The drawn cells are turned into a
 * digit string and checked against the stored patterns. Unless the drawing equals the one kept by
 * PasswordHelper, it is saved under the "ChangePattern" preferences and handed to
 * ChangePatternActivity1 for confirmation. loadData finds the views, applies the saved theme
 * background and installs the pattern and "forgot password" listeners. Going back clears the
 * "ChangePattern" entry, so a later visit starts with no pending pattern.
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

public class ChangePatternActivity extends BaseAdActivity {

    public PasswordHelper passwordHelper;
    /**
     * Value of the "pattern-status" extra, passed on unchanged to the confirmation screen.
     */
    public String patternStatus;
    public PatternLockView patternLockView;
    public TextView forgotPasswordView;
    public RelativeLayout mainLayout;
    public TextView patternHint;
    public TextView titleView;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // The confirmation screen inflates the same PatternBinding layout, so both screens look up
        // the same view ids in loadData.
        return PatternBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() { }

    @Override
    public final void loadData() {
        SharedPreferences password = this.getSharedPreferences("orgs.example.videoplayer", MODE_PRIVATE);
        passwordHelper = new PasswordHelper(this);

        patternLockView = findViewById(R.id.patternLockView);
        forgotPasswordView = findViewById(R.id.forgot_password);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        RelativeLayout relSecond = findViewById(R.id.relSecond);

        // Check if password is enabled
        if (!passwordHelper.isPasswordSet()) {
            // The forgot link is hidden when no password exists, and its click listener checks
            // isPasswordSet again when tapped.
            forgotPasswordView.setVisibility(View.GONE);
        }


        SharedPreferences prefs = getSharedPreferences("toolbar_theme", Context.MODE_PRIVATE);
        int theme = prefs.getInt("theme", 0);

        // A stored theme index n from 1 to 11 selects bg_theme(n+1), e.g. 5 gives bg_theme6; 0 and
        // any other value fall back to bg_theme1.
        if (theme != 0) {
            if (theme == 1) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme2);
            } else if (theme == 2) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme3);
            }else if (theme == 3) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme4);
            }else if (theme == 4) {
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
            } else if (theme == 9) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme10);
            }else if (theme == 10) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme11);
            }else if (theme == 11) {
                mainLayout.setBackgroundResource(R.drawable.bg_theme12);
            } else {
                mainLayout.setBackgroundResource(R.drawable.bg_theme1);
            }
        } else {
            mainLayout.setBackgroundResource(R.drawable.bg_theme1);
        }

        // Read the pattern status passed in the Intent
        patternStatus = getIntent().getStringExtra("pattern-status");
        patternHint = findViewById(R.id.txtptn);
        titleView = findViewById(R.id.title);

        // Fetch saved password patterns
        SharedPreferences s1 = getSharedPreferences("MyPattern", MODE_PRIVATE);
        // Both values are read once here and captured by the listener, so writes made later while
        // this screen stays open are not seen by it.
        String myPattern = s1.getString("pattern", "");

        SharedPreferences s2 = getSharedPreferences("ChangePattern", MODE_PRIVATE);
        String changePattern = s2.getString("pattern", "");

        patternLockView.setOnPatternListener(new PatternLockView.a_2() {
            @Override
            public boolean a(ArrayList<Integer> pattern) {
                // Nothing saved yet: store the drawn pattern and move on to the next step
                if (!myPattern.equals(patternToString(pattern)) && !changePattern.equals(patternToString(pattern)) && myPattern.equals("") && changePattern.equals("")) { SharedPreferences.Editor editor = getSharedPreferences("ChangePattern", MODE_PRIVATE).edit();
                    // Taken only when neither store holds a pattern and the drawing differs from
                    // both; an empty drawing equals the empty stores and so goes to the else
                    // branch.
                    editor.putString("pattern", patternToString(pattern));
                    editor.apply();
                    Intent i = new Intent(ChangePatternActivity.this, ChangePatternActivity1.class);
                    i.putExtra("pattern-status", patternStatus);
                    startActivity(i);
                } else {
                    // Retrieve saved pattern string for comparisons
                    String encryptedPattern = passwordHelper.preferences.getString("pattern-string", "123");
                    // The PasswordHelper value defaults to "123" when absent. Any drawing that
                    // differs from it is sent for confirmation with the same pattern-status, while
                    // redrawing the stored pattern only shows the draw_new hint.
                    boolean isSame = TextUtils.equals(encryptedPattern, patternToString(pattern));

                    if (!isSame) {
                        SharedPreferences.Editor editor = getSharedPreferences("ChangePattern", MODE_PRIVATE).edit();
                        editor.putString("pattern", patternToString(pattern));
                        editor.apply();
                        Intent i = new Intent(ChangePatternActivity.this, ChangePatternActivity1.class);
                        i.putExtra("pattern-status", patternStatus);
                        startActivity(i);
                    } else {
                        patternHint.setText(getString(R.string.draw_new));
                    }
                }
                // Returns true whichever branch ran, unlike the confirmation screen, which returns
                // whether the pattern matched.
                return true;
            }

            @Override
            public void onStarted() {
                // Clears any earlier message as soon as a new drawing starts.
                titleView.setText("");
            }
            @Override
            public void b() { }

        });

        forgotPasswordView.setOnClickListener(v -> {
            if (passwordHelper.isPasswordSet()) {

                // The recovery screen opens only inside the callback given to
                // showInterstitialAfterDelay, with status "recover" and origin "changepattern".
                showInterstitialAfterDelay(() -> {
                    Intent i = new Intent(ChangePatternActivity.this, QuestionActivity.class);
                    i.putExtra("question-status", "recover");
                    i.putExtra("from", "changepattern");
                    startActivity(i);
                });

            }
        });

    }

    // Helper method to convert pattern to string
    public final String patternToString(ArrayList<Integer> pattern) {
        // Concatenates cell indices in drawing order, e.g. [0, 4, 8] gives "048"; an empty list
        // gives "", which compares equal to an unset store.
        String s = "";
        for (Integer i : pattern) {
            s = s + i.toString();
        }
        return s;
    }

    @Override
    public final void onBackPressed() {
        SharedPreferences.Editor editor = getSharedPreferences("ChangePattern", MODE_PRIVATE).edit();
        // Emptying the pending pattern lets the next first-step check see no ChangePattern value;
        // the back navigation itself runs inside the callback passed to invokeCallback.
        editor.putString("pattern", "");
        editor.apply();
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, which also clears the pending pattern, and then
            // still returns the superclass result.
            onBackPressed(); // treat like the back button
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

}
