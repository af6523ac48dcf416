/*
 * Builds the settings screen: each row opens a choice dialog, another activity or an AdConfig
 * action, and two labels show the stored resume mode and the list/grid view type. loadData runs
 * the setup in order: it binds the rows, creates the PatternRecovery and PasswordHelper helpers,
 * loads the native ad, paints the saved background theme, then fills the labels and installs the
 * click handlers. The resume-mode dialog gives each of its three TextViews a listener built with
 * this activity, the option array and the dialog. applyResumeChoice turns a chosen option into the
 * label text and the value saved through patternManager, and refreshViewTypeText reads the view
 * type from AdsManager. Back navigation goes to DashboardActivity once invokeCallback runs its
 * callback.
 */
package com.dorlara.video.musicplayer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.ads.AdConfig;

import app.ads.BaseAdActivity;

import callbacks.ActionCallback;

import listeners.DebouncedClickListener;

import com.dorlara.video.musicplayer.Activities.DashboardActivity;
import com.dorlara.video.musicplayer.Activities.ThemeActivity;
import com.dorlara.video.musicplayer.R;

import app.ui.binding.ActivitySettingsBinding;

import app.parser.DialogHelper;

import listeners.GridViewClickListener;
import listeners.ListViewClickListener;
import listeners.ResumeModeNoneClickListener;
import listeners.ResumeModeStartOverClickListener;
import listeners.ResumeModeResumeClickListener;

import prefs.AdsManager;

import recovery.PatternRecovery;

import lock.PasswordHelper;

import androidx.viewbinding.ViewBindings;

public class SettingsActivity extends BaseAdActivity {
    /**
     * Shows the resume mode; first filled from the resume_video preference, later rewritten by
     * applyResumeChoice.
     */
    public TextView resumeModeText;
    /**
     * Shows ListView or GridView, as set by refreshViewTypeText.
     */
    public TextView viewTypeText;
    public RelativeLayout defaultResumeModeRow, securityRow, viewTypeRow, themeRow;
    /**
     * Supplies the preferences the initial resume mode label is read from.
     */
    public PasswordHelper settingsStore;
    /**
     * Saves a newly chosen resume mode through saveResumeMode.
     */
    public PatternRecovery patternManager;
    public LinearLayout shareRow;
    public LinearLayout policyRow;
    public LinearLayout helpRow;
    public LinearLayout rateRow;

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Every view the layout must contain is checked before the binding is created
        int missingId;
        // The ids are checked in the order written and the first absent one is reported; e.g. if
        // PlayingMode_Next and default_ResumePlayMode exist but iconNext does not, the exception
        // names iconNext.
        if ((ImageButton) ViewBindings.findChildViewById(root, R.id.PlayingMode_Next) == null) {
            missingId = R.id.PlayingMode_Next;
        } else if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.default_ResumePlayMode) == null) {
            missingId = R.id.default_ResumePlayMode;
        } else if ((ImageButton) ViewBindings.findChildViewById(root, R.id.iconNext) == null) {
            missingId = R.id.iconNext;
        } else if ((ImageView) ViewBindings.findChildViewById(root, R.id.imgBack) == null) {
            missingId = R.id.imgBack;
        } else if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemViewChange) == null) {
            missingId = R.id.itemViewChange;
        } else {
            // The root is cast only after the first five checks pass; a root that is not a
            // LinearLayout then fails with ClassCastException.
            LinearLayout rootLayout = (LinearLayout) root;
            if ((CardView) ViewBindings.findChildViewById(root, R.id.native_ad_container) == null) {
                missingId = R.id.native_ad_container;
            } else if ((ImageView) ViewBindings.findChildViewById(root, R.id.nextb) == null) {
                missingId = R.id.nextb;
            } else if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.relTheme) == null) {
                missingId = R.id.relTheme;
            } else if ((TextView) ViewBindings.findChildViewById(root, R.id.resumeVideo_Mode) == null) {
                missingId = R.id.resumeVideo_Mode;
            } else if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.security_question) == null) {
                missingId = R.id.security_question;
            } else if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.setting_help) == null) {
                missingId = R.id.setting_help;
            } else if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.setting_policy) == null) {
                missingId = R.id.setting_policy;
            } else if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.setting_rateus) == null) {
                missingId = R.id.setting_rateus;
            } else if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.setting_share) == null) {
                missingId = R.id.setting_share;
            } else if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.toolLL) == null) {
                missingId = R.id.toolLL;
            } else if ((TextView) ViewBindings.findChildViewById(root, R.id.tvText) == null) {
                missingId = R.id.tvText;
            } else if ((TextView) ViewBindings.findChildViewById(root, R.id.txtTitle) == null) {
                missingId = R.id.txtTitle;
            } else {
                return new ActivitySettingsBinding(rootLayout);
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
        // ---------- Initialize Views ----------
        defaultResumeModeRow = findViewById(R.id.default_ResumePlayMode);
        resumeModeText = findViewById(R.id.resumeVideo_Mode);
        securityRow = findViewById(R.id.security_question);
        viewTypeRow = findViewById(R.id.itemViewChange);
        viewTypeText = findViewById(R.id.tvText);
        themeRow = findViewById(R.id.relTheme);
        patternManager = new PatternRecovery(this);
        settingsStore = new PasswordHelper(this);
        loadNativeAd();
        // ---------- Share, Policy, Help, Rate Us ----------
        shareRow = findViewById(R.id.setting_share);
        policyRow = findViewById(R.id.setting_policy);
        helpRow = findViewById(R.id.setting_help);
        rateRow = findViewById(R.id.setting_rateus);

        // The share, policy, help and rate rows all hand off to the shared AdConfig.instance, with
        // a 0L debounce value instead of the 2000L used on the navigation rows.
        shareRow.setOnClickListener(new DebouncedClickListener(0L) {
            @Override
            public void onDebouncedClick(View v) {
                AdConfig.instance.shareApp(SettingsActivity.this);
            }
        });

        policyRow.setOnClickListener(new DebouncedClickListener(0L) {
            @Override
            public void onDebouncedClick(View v) {
                AdConfig.instance.openPrivacyPolicy(SettingsActivity.this);
            }
        });

        helpRow.setOnClickListener(new DebouncedClickListener(0L) {
            @Override
            public void onDebouncedClick(View v) {
                AdConfig.instance.rateApp(SettingsActivity.this);
            }
        });

        rateRow.setOnClickListener(new DebouncedClickListener(0L) {
            @Override
            public void onDebouncedClick(View v) {
                AdConfig.instance.rateApp(SettingsActivity.this);
            }
        });


        LinearLayout mainLayout = findViewById(R.id.mainLayout);
        // Same mapping as the question screen: 0 to 11 select bg_theme1 to bg_theme12, e.g. 11
        // gives bg_theme12, while a missing key (default 0) or any other value gives bg_theme1.
        int currentTheme = getSharedPreferences("toolbar_theme", MODE_PRIVATE)
                .getInt("theme", 0);

        int backgroundResource;
        if (currentTheme == 0) {
            backgroundResource = R.drawable.bg_theme1;
        } else if (currentTheme == 1) {
            backgroundResource = R.drawable.bg_theme2;
        } else if (currentTheme == 2) {
            backgroundResource = R.drawable.bg_theme3;
        } else if (currentTheme == 3) {
            backgroundResource = R.drawable.bg_theme4;
        } else if (currentTheme == 4) {
            backgroundResource = R.drawable.bg_theme5;
        } else if (currentTheme == 5) {
            backgroundResource = R.drawable.bg_theme6;
        } else if (currentTheme == 6) {
            backgroundResource = R.drawable.bg_theme7;
        } else if (currentTheme == 7) {
            backgroundResource = R.drawable.bg_theme8;
        } else if (currentTheme == 8) {
            backgroundResource = R.drawable.bg_theme9;
        } else if (currentTheme == 9) {
            backgroundResource = R.drawable.bg_theme10;
        } else if (currentTheme == 10) {
            backgroundResource = R.drawable.bg_theme11;
        } else if (currentTheme == 11) {
            backgroundResource = R.drawable.bg_theme12;
        } else {
            backgroundResource = R.drawable.bg_theme1;
        }

        mainLayout.setBackgroundResource(backgroundResource);

        // The toolbar back arrow goes through onBackPressed, so it reaches DashboardActivity just
        // like the system back key.
        findViewById(R.id.imgBack).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });

        // ===========================
        // Default Resume Mode First
        // ===========================
        resumeModeText.setText(settingsStore.preferences.getString("resume_video", "None"));
        // A new cancelable Dialog is built on every tap, so pressing back closes it without a
        // choice; nothing is saved until one of the three option listeners runs.
        defaultResumeModeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(SettingsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_videotype);
                // txt1 is fetched through DialogHelper.findView while txt2 and txt3 use
                // dialog.findViewById; all three ids come from the dialog_videotype layout.
                TextView txt1 = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.txt1);
                TextView txt2 = dialog.findViewById(R.id.txt2);
                TextView txt3 = dialog.findViewById(R.id.txt3);


                // These labels go to every listener along with the dialog; applyResumeChoice
                // matches these exact strings, so index 1, "Start Over", is shown and saved as
                // "StartOver".
                final String[] resumeOptions = {"None", "Start Over", "Resume"};

                txt1.setOnClickListener(new ResumeModeNoneClickListener(SettingsActivity.this, resumeOptions, dialog));
                txt2.setOnClickListener(new ResumeModeStartOverClickListener(SettingsActivity.this, resumeOptions, dialog));
                txt3.setOnClickListener(new ResumeModeResumeClickListener(SettingsActivity.this, resumeOptions, dialog));

                dialog.show();
            }
        });

        // ===========================
        // Security / Pattern Change
        // ===========================
        securityRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ChangePatternActivity in change mode through the pattern-status extra.
                Intent intent = new Intent(SettingsActivity.this, ChangePatternActivity.class);
                intent.putExtra("pattern-status", "change");
                startActivity(intent);
            }
        });

        // ===========================
        // View Type (ListView / GridView)
        // ===========================
        refreshViewTypeText();
        // The label has just been filled by refreshViewTypeText; the dialog offers ListView on
        // txt1 and GridView on txt2, each handled by its own listener class that receives this
        // activity and the dialog.
        viewTypeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(SettingsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_viewtype);
                TextView txt1 = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.txt1);
                TextView txt2 = dialog.findViewById(R.id.txt2);


                txt1.setOnClickListener(new ListViewClickListener(SettingsActivity.this, dialog));
                txt2.setOnClickListener(new GridViewClickListener(SettingsActivity.this, dialog));

                dialog.show();
            }
        });

        // ===========================
        // Theme Selection
        // ===========================
        themeRow.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                // ThemeActivity, with skip_theme set to 0, is launched only when
                // showInterstitialAfterDelay runs its callback.
                showInterstitialAfterDelay(new ActionCallback() {
                    @Override
                    public void onAction() {
                        Intent intent = new Intent(SettingsActivity.this, ThemeActivity.class);
                        intent.putExtra("skip_theme", 0);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    // ===========================
    // Helper Methods
    // ===========================
    public final void applyResumeChoice(String[] options, int index) {
        // The label is looked up by index, so index must lie between 0 and options.length-1 or
        // ArrayIndexOutOfBoundsException is thrown; a label matching none of the three cases
        // changes nothing. Example: {"None","Start Over","Resume"} with index 2 sets both the text
        // and the saved value to "Resume".
        String chosen = options[index];
        switch (chosen) {
            case "None":
                resumeModeText.setText("None");
                patternManager.saveResumeMode("None");
                break;
            case "Start Over":
                // The space is dropped: the label "Start Over" becomes the displayed and stored
                // value "StartOver".
                resumeModeText.setText("StartOver");
                patternManager.saveResumeMode("StartOver");
                break;
            case "Resume":
                resumeModeText.setText("Resume");
                patternManager.saveResumeMode("Resume");
                break;
        }
    }

    public final void refreshViewTypeText() {
        // 0 means ListView and any other value means GridView; e.g. a stored view type of 1 shows
        // GridView.
        int type = AdsManager.getInstance(this).getViewType();
        viewTypeText.setText(type == 0 ? "ListView" : "GridView");
    }

    // ===========================
    // Navigation
    // ===========================
    @Override
    public final void onBackPressed() {
        // Default back handling is replaced: once invokeCallback runs the callback,
        // DashboardActivity starts with CLEAR_TOP, NEW_TASK and NO_ANIMATION, so back leads to the
        // dashboard rather than the screen that opened settings.
        invokeCallback(new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent(SettingsActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home is sent through onBackPressed; the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }
}
