/*
 * Lets the user pick a security question and answer, either while setting or changing an unlock
 * pattern or while recovering a forgotten one, chosen by the question-status extra. loadData does
 * all the wiring: it creates the PatternRecovery and PasswordHelper helpers, paints the saved
 * background theme, reads the from, patternlock and question-status extras, fills the spinner from
 * QUESTIONS and installs the click handlers. In set/change mode, submit saves the question, the
 * answer and the pattern passed in patternlock, then moves on to HiddenActivity or
 * SettingsActivity according to the from extra. In recover mode the spinner is locked to the
 * stored question, and a case-insensitive answer match opens ChangePatternActivity. Backing out
 * outside recover mode writes an empty pattern to the prefs file chosen by the from extra.
 */
package com.dorlara.video.musicplayer.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.ads.BaseAdActivity;

import callbacks.ActionCallback;

import listeners.DebouncedClickListener;

import com.dorlara.video.musicplayer.Activities.DashboardActivity;
import com.dorlara.video.musicplayer.R;

import app.ui.binding.ActivityQuestionBinding;

import recovery.PatternRecovery;

import lock.PasswordHelper;

import androidx.viewbinding.ViewBindings;

public class QuestionActivity extends BaseAdActivity {
    public Spinner questionSpinner;
    public EditText answerInput;
    public ImageView submitButton;
    /**
     * Reads and writes the stored question and answer through its preferences; a second
     * PasswordHelper, reached via patternManager.passwordHelper, receives the question when submit
     * saves.
     */
    public PasswordHelper secretStore;

    /**
     * Set by the spinner listener on each selection, or directly from the stored question in
     * recover mode; submit refuses to go on while it is null or empty.
     */
    public String selectedQuestion;
    /**
     * Value of the from extra; "pattern" in any case leads to HiddenActivity after saving and to
     * DashboardActivity on back, and any other value leads to SettingsActivity or the default back
     * action.
     */
    public String originScreen;
    /**
     * Value of the question-status extra; "recover" switches to answer checking, and any other
     * value means set/change.
     */
    public String questionStatus;
    /**
     * Pattern handed over by the previous screen in the patternlock extra; it is stored only when
     * submit succeeds in set/change mode.
     */
    public String patternLock;
    public PatternRecovery patternManager;

    /**
     * The array order is the spinner order; a saved question is matched back to a position with
     * adapter.getPosition by exact string equality, so editing a string's text stops an already
     * saved question from being preselected.
     */
    public String[] QUESTIONS = {
            "What is your father's name?",
            "What is your mother's name?",
            "What is your girl friend's name?",
            "What is your license plate number?",
            "What is your ID card number?",
            "What is your favourite star?",
            "What is your favourite actor?",
            "What is your favourite athlete?"
    };


    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent so the root can become the binding's root view.
        View root = getLayoutInflater().inflate(R.layout.activity_question, null, false);
        // Every view the layout must contain is checked before the binding is created
        int missingId;
        // The ids are checked one at a time and the first absent one is recorded; e.g. if answer
        // exists but imgBack does not, missingId becomes imgBack and no later id is checked.
        if ((EditText) ViewBindings.findChildViewById(root, R.id.answer) == null) {
            missingId = R.id.answer;
        } else if ((ImageView) ViewBindings.findChildViewById(root, R.id.imgBack) == null) {
            missingId = R.id.imgBack;
        } else {
            // The root itself must be a LinearLayout; any other root type fails here with
            // ClassCastException instead of the missing-view error.
            LinearLayout rootLayout = (LinearLayout) root;
            if ((CardView) ViewBindings.findChildViewById(root, R.id.native_ad_container) == null) {
                missingId = R.id.native_ad_container;
            } else if ((Spinner) ViewBindings.findChildViewById(root, R.id.question) == null) {
                missingId = R.id.question;
            } else if ((ImageView) ViewBindings.findChildViewById(root, R.id.submit) == null) {
                missingId = R.id.submit;
            } else if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.toolLL) == null) {
                missingId = R.id.toolLL;
            } else if ((TextView) ViewBindings.findChildViewById(root, R.id.txtTitle) == null) {
                missingId = R.id.txtTitle;
            } else {
                return new ActivityQuestionBinding(rootLayout);
            }
        }
        // Reached only when a check failed; the message carries the full resource name of the
        // first missing id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupViews() {}

    @Override
    public final void loadData() {
        // Both helpers are created before any view code because the spinner preselection and the
        // submit handler read from them.
        patternManager = new PatternRecovery(this);
        secretStore = new PasswordHelper(this);

        // ---------- Initialize Views ----------
        questionSpinner = findViewById(R.id.question);
        answerInput = findViewById(R.id.answer);
        submitButton = findViewById(R.id.submit);
        LinearLayout mainLayout = findViewById(R.id.mainLayout);

        // ---------- Background Theme ----------
        int savedTheme = getSharedPreferences("toolbar_theme", MODE_PRIVATE)
                .getInt("theme", 0);

        // Saved values 0 to 11 map to bg_theme1 to bg_theme12, one higher in the drawable name;
        // e.g. a saved 4 selects bg_theme5, while a missing key (default 0) gives bg_theme1 and
        // any value outside 0–11 also falls back to bg_theme1.
        int backgroundRes;
        if (savedTheme == 0) backgroundRes = R.drawable.bg_theme1;
        else if (savedTheme == 1) backgroundRes = R.drawable.bg_theme2;
        else if (savedTheme == 2) backgroundRes = R.drawable.bg_theme3;
        else if (savedTheme == 3) backgroundRes = R.drawable.bg_theme4;
        else if (savedTheme == 4) backgroundRes = R.drawable.bg_theme5;
        else if (savedTheme == 5) backgroundRes = R.drawable.bg_theme6;
        else if (savedTheme == 6) backgroundRes = R.drawable.bg_theme7;
        else if (savedTheme == 7) backgroundRes = R.drawable.bg_theme8;
        else if (savedTheme == 8) backgroundRes = R.drawable.bg_theme9;
        else if (savedTheme == 9) backgroundRes = R.drawable.bg_theme10;
        else if (savedTheme == 10) backgroundRes = R.drawable.bg_theme11;
        else if (savedTheme == 11) backgroundRes = R.drawable.bg_theme12;
        else backgroundRes = R.drawable.bg_theme1;

        mainLayout.setBackgroundResource(backgroundRes);

        // ---------- Ads ----------
        loadNativeAd();

        // ---------- Finish Pattern Activity if exists ----------
        if (PatternActivity.instance != null) {
            // Finishing the open PatternActivity removes it from the back stack, so leaving this
            // screen does not land on the pattern screen again.
            PatternActivity.instance.finish();
        }

        // The toolbar back arrow goes through onBackPressed, so it gets the same pattern blanking
        // and navigation as the system back key.
        findViewById(R.id.imgBack).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });


        // ---------- Intent Extras ----------
        questionStatus = getIntent().getStringExtra("question-status");
        originScreen = getIntent().getStringExtra("from");
        patternLock = getIntent().getStringExtra("patternlock");

        // ---------- Spinner Adapter ----------
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_list, QUESTIONS);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        questionSpinner.setAdapter(adapter);

        // ---------- Spinner Pre-selection for Set/Change ----------
        String savedPattern = getSharedPreferences("MyPattern", 0).getString("pattern", "");
        // A non-empty pattern in the MyPattern prefs means a question was saved earlier, so the
        // spinner starts on that stored question.
        if (!savedPattern.equals("")) {
            int index = adapter.getPosition(secretStore.getQuestion());
            questionSpinner.setSelection(index);
        }

        // ---------- Spinner Logic for Recover ----------
        if (questionStatus.equals("recover")) {
            // Assigned directly because the spinner is disabled just below and the user cannot
            // choose another item.
            selectedQuestion = secretStore.getQuestion();
            int index = adapter.getPosition(secretStore.getQuestion());
            questionSpinner.setSelection(index);
            // Disabled and made non-clickable so recovery always checks the answer against the one
            // stored question.
            questionSpinner.setEnabled(false);
            questionSpinner.setClickable(false);
        }

        // ---------- Spinner Selection Listener ----------
        questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps selectedQuestion in step with the spinner; each item's text is the
                // question string itself.
                selectedQuestion = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // ---------- Submit Button ----------
        submitButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                // Checks run in order: a question must be chosen, then the answer must be
                // non-empty, and only then is the mode branch taken; an empty answer puts an
                // inline error on the field instead of a toast.
                if (selectedQuestion != null && !selectedQuestion.isEmpty()) {
                    if (!answerInput.getText().toString().isEmpty()) {
                        // ------------------ FOR SET/CHANGE PATTERN ------------------
                        if (!questionStatus.equals("recover")) {
                            // Store question and answer
                            patternManager.resetSecurity();
                            // resetSecurity runs first, then the question is written through
                            // patternManager's own PasswordHelper and the answer through
                            // secretStore, each committed with apply().
                            SharedPreferences.Editor questionEditor =
                                    ((PasswordHelper) patternManager.passwordHelper).preferences.edit();
                            questionEditor.putString("question", selectedQuestion).apply();
                            SharedPreferences.Editor answerEditor = secretStore.preferences.edit();
                            answerEditor.putString("answer", answerInput.getText().toString()).apply();
                            // Store new PATTERN
                            patternManager.savePattern(patternLock);
                            // The pattern is saved twice, through patternManager.savePattern and
                            // as the "pattern" key of MyPattern, which is the key loadData checks
                            // before preselecting the question.
                            SharedPreferences.Editor sharedPreferences = getSharedPreferences("MyPattern", 0).edit();
                            sharedPreferences.putString("pattern", patternLock);
                            sharedPreferences.apply();
                            // When from equals "pattern" in any case, HiddenActivity is opened
                            // with video=false once the interstitial callback runs.
                            if (originScreen.equalsIgnoreCase("pattern")) {
                                showInterstitialAfterDelay(new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        // For hidden activity screen
                                        Intent intent = new Intent(QuestionActivity.this, HiddenActivity.class);
                                        intent.putExtra("video", false);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // For settings screen change pattern
                                Toast.makeText(QuestionActivity.this, "Pattern Set Successfully", Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(QuestionActivity.this, SettingsActivity.class);
                                // CLEAR_TOP returns to a SettingsActivity already in the task and
                                // drops the screens above it, this one included.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        } else {
                            // ------------------ FOR RECOVERY ------------------
                            if (answerInput.getText().toString().equalsIgnoreCase(
                                    secretStore.preferences.getString("answer", "What is your father's name?"))) {
                                // The answer is compared ignoring case, e.g. a stored "Sam"
                                // accepts "sam"; on a match, ChangePatternActivity opens with
                                // pattern-status "recover" once the interstitial callback runs.
                                showInterstitialAfterDelay(new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        Intent intent = new Intent(QuestionActivity.this, ChangePatternActivity.class);
                                        intent.putExtra("pattern-status", "recover");
                                        startActivity(intent);
                                    }
                                });

                            } else {
                                // A wrong answer only shows a toast; the field and the spinner
                                // keep their state, so the user can try again.
                                Toast.makeText(QuestionActivity.this, "Enter correct answer", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        answerInput.setError("Enter answer");
                    }
                } else {
                    Toast.makeText(QuestionActivity.this, "Select question", Toast.LENGTH_SHORT).show();
                }
            }

        });



    }

    // ---------------- Back Press Handling ----------------
    @Override
    public final void onBackPressed() {
        // Outside recover mode the pending pattern is blanked on back, in MyPattern when from is
        // "pattern" and in ChangePattern otherwise; recovery leaves the stored data untouched.
        if (!questionStatus.equals("recover")) {
            SharedPreferences.Editor sharedPreferences = getSharedPreferences(originScreen.equalsIgnoreCase("pattern") ? "MyPattern" : "ChangePattern", 0).edit();
            sharedPreferences.putString("pattern", "");
            sharedPreferences.apply();
        }
        // Navigation waits for invokeCallback to run the callback; a "pattern" origin jumps to
        // DashboardActivity with CLEAR_TOP, and any other origin falls through to the default back
        // behaviour.
        invokeCallback(new ActionCallback() {
            @Override
            public void onAction() {
                if (originScreen.equalsIgnoreCase("pattern")) {
                    Intent intent = new Intent(QuestionActivity.this, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                } else {
                    QuestionActivity.super.onBackPressed();
                }
            }
        });
    }

    // ---------------- Option Menu ----------------
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Toolbar home is sent through onBackPressed; the superclass result is still returned.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }
}
