/*
 * Home screen that inflates the dashboard layout, fills a side drawer list and sends taps on seven
 * feature buttons to other screens. createBinding checks that every required child view exists
 * before it returns a DrawerBinding. loadData then looks those views up again by id, builds the
 * drawer items and adapter, applies a saved background theme, requests a native ad and attaches
 * one shared debounced click listener. Some destinations start only after
 * showInterstitialAfterDelay calls back; the rest start at once. onResume refreshes the drawer
 * adapter, so loadData must have assigned it first.
 */
package com.dorlara.video.musicplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorlara.video.musicplayer.activity.PatternActivity;
import com.dorlara.video.musicplayer.activity.SettingsActivity;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.DrawerBinding;

import app.ads.BaseAdActivity;

import app.listeners.DrawerActionHandler;

import drawer.DrawerAdapter;
import drawer.DrawerItem;

import androidx.viewbinding.ViewBinding;

import androidx.appcompat.app.ActionBarDrawerToggle;

import listeners.DebouncedClickListener;

import java.util.ArrayList;

/**
 * Implements NavigationView's item listener only so loadData can register this activity on
 * nav_view; the callback turns down every item.
 */
public class DashboardActivity extends BaseAdActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These view and drawer fields are assigned in loadData and stay null until it runs.
     */
    public AdvanceDrawerLayout drawerLayout;
    public ListView drawerList;
    public DrawerAdapter drawerAdapter;
    /**
     * Created once with the activity and filled in loadData; this same list object is handed to
     * DrawerAdapter.
     */
    public ArrayList<DrawerItem> drawerItems = new ArrayList<>();
    public RelativeLayout mainLayout;
    public ImageView videoButton;
    public LinearLayout privateFolderButton;
    public LinearLayout statusButton;
    public LinearLayout cutterButton;
    public ImageView settingsButton;
    public LinearLayout downloaderButton;
    public ImageView musicButton;
    /**
     * Holds the most recent destination intent; because it is a field and not a local, the
     * interstitial callbacks read whatever it holds when they fire.
     */
    public Intent launchIntent;

    /**
     * Checks the inflated layout for each required view in a fixed order and returns a
     * DrawerBinding only when all are present; the first missing view decides which id the
     * exception names.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater()
                .inflate(com.dorlara.video.musicplayer.R.layout.activity_dashboard, null, false);
        // missingId is set to each id just before that id is looked up, so when a check fails the
        // variable already names that view; for example, if btnCutter and btnDownloader exist but
        // btnMusic does not, the chain stops with missingId equal to btnMusic.
        int missingId = com.dorlara.video.musicplayer.R.id.btnCutter;
        if ((LinearLayout) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.btnCutter) != null) {
            missingId = com.dorlara.video.musicplayer.R.id.btnDownloader;
            if ((LinearLayout) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.btnDownloader) != null) {
                missingId = com.dorlara.video.musicplayer.R.id.btnMusic;
                if ((ImageView) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.btnMusic) != null) {
                    missingId = com.dorlara.video.musicplayer.R.id.btnPrivateFol;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.btnPrivateFol) != null) {
                        missingId = com.dorlara.video.musicplayer.R.id.btnSettings;
                        if ((ImageView) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.btnSettings) != null) {
                            missingId = com.dorlara.video.musicplayer.R.id.btnStatus;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.btnStatus) != null) {
                                missingId = com.dorlara.video.musicplayer.R.id.btnvPlay;
                                if ((ImageView) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.btnvPlay) != null) {
                                    // The root view itself must be an AdvanceDrawerLayout; any
                                    // other root type makes this cast throw ClassCastException
                                    // instead of the missing-view exception.
                                    AdvanceDrawerLayout rootLayout = (AdvanceDrawerLayout) view;
                                    // From here on, each check sets missingId in its own else
                                    // branch instead of before the lookup.
                                    if ((ImageView) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.iv_drawer) != null) {
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.mainLayout) != null) {
                                            // native_ad_container must exist and must also be a
                                            // CardView; the cast below throws ClassCastException
                                            // for any other view type.
                                            View adContainer = ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.native_ad_container);
                                            if (adContainer != null) {
                                                CardView adCard = (CardView) adContainer;
                                                if ((NavigationView) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.nav_view) != null) {
                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.toolLL) != null) {
                                                        if ((TextView) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.tvAppName) != null) {
                                                            // Only the root goes into the binding; the child
                                                            // lookups above act purely as presence checks.
                                                            return new DrawerBinding(rootLayout);
                                                        }
                                                        missingId = com.dorlara.video.musicplayer.R.id.tvAppName;
                                                    } else {
                                                        missingId = com.dorlara.video.musicplayer.R.id.toolLL;
                                                    }
                                                } else {
                                                    missingId = com.dorlara.video.musicplayer.R.id.nav_view;
                                                }
                                            } else {
                                                missingId = com.dorlara.video.musicplayer.R.id.native_ad_container;
                                            }
                                        } else {
                                            missingId = com.dorlara.video.musicplayer.R.id.mainLayout;
                                        }
                                    } else {
                                        missingId = com.dorlara.video.musicplayer.R.id.iv_drawer;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check failed; getResourceName turns the stored id into its full
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Left empty; all view wiring for this screen happens in loadData.
     */
    @Override
    public final void setupViews() {
    }
    @Override public final void loadData() {
        // Views are looked up from the activity's content, not from the binding; drawer_layout and
        // lv_drawer are not among the ids createBinding checks.
        mainLayout = findViewById(com.dorlara.video.musicplayer.R.id.mainLayout);
        videoButton= findViewById(com.dorlara.video.musicplayer.R.id.btnvPlay);
        privateFolderButton= findViewById(com.dorlara.video.musicplayer.R.id.btnPrivateFol);
        statusButton= findViewById(com.dorlara.video.musicplayer.R.id.btnStatus);
        cutterButton= findViewById(com.dorlara.video.musicplayer.R.id.btnCutter);
        settingsButton= findViewById(com.dorlara.video.musicplayer.R.id.btnSettings);
        downloaderButton= findViewById(com.dorlara.video.musicplayer.R.id.btnDownloader);
        musicButton= findViewById(com.dorlara.video.musicplayer.R.id.btnMusic);

        LinearLayout toolbarLinearLayout = findViewById(com.dorlara.video.musicplayer.R.id.toolLL);
        drawerLayout = findViewById(com.dorlara.video.musicplayer.R.id.drawer_layout);
        drawerList = findViewById(com.dorlara.video.musicplayer.R.id.lv_drawer);

        // The menu icon opens the drawer directly through drawerLayout, which must be non-null by
        // the time it is tapped.
        ImageView menuIcon = findViewById(com.dorlara.video.musicplayer.R.id.iv_drawer);
        menuIcon.setOnClickListener(v -> drawerLayout.open());
        NavigationView navigationView = findViewById(com.dorlara.video.musicplayer.R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        drawerAdapter = new DrawerAdapter(this, drawerItems);

        // Eight entries in display order, each pairing a label with a drawable resource.
        drawerItems.add(new DrawerItem("Videos", com.dorlara.video.musicplayer.R.drawable.drwer_video));
        drawerItems.add(new DrawerItem("Music", com.dorlara.video.musicplayer.R.drawable.drwer_music));
        drawerItems.add(new DrawerItem("Downloader", com.dorlara.video.musicplayer.R.drawable.drwer_download));
        drawerItems.add(new DrawerItem("Video Cutter", com.dorlara.video.musicplayer.R.drawable.drwer_video_cutter));
        drawerItems.add(new DrawerItem("Video Hider", com.dorlara.video.musicplayer.R.drawable.drwer_video_hide));
        drawerItems.add(new DrawerItem("Themes", com.dorlara.video.musicplayer.R.drawable.drwer_theme));
        drawerItems.add(new DrawerItem("Settings", com.dorlara.video.musicplayer.R.drawable.drwer_setting));
        drawerItems.add(new DrawerItem("More Apps", com.dorlara.video.musicplayer.R.drawable.drwer_more_apps));


        // Both accessibility strings, for drawer open and drawer closed, use app_name.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                com.dorlara.video.musicplayer.R.string.app_name, com.dorlara.video.musicplayer.R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        // Sets the indicator in step with the current drawer state.
        toggle.syncState();

        // This adapter, which carries a DrawerActionHandler bound to this activity as its
        // listener, is the one attached to drawerList and refreshed in onResume.
        drawerAdapter = new DrawerAdapter(this, drawerItems);
        drawerAdapter.listener = new DrawerActionHandler(this);
        drawerList.setAdapter(drawerAdapter);

        View rootA = mainLayout;
        // The theme index comes from the toolbar_theme preferences under key theme and defaults to
        // 0 when nothing is stored.
        SharedPreferences prefs2 = getSharedPreferences("toolbar_theme", Context.MODE_PRIVATE);
        int currentTheme1 = prefs2.getInt("theme", 0);
        // An index n in 0..11 picks bg_theme(n+1); for example, a stored 4 selects bg_theme5. Any
        // other value, negative or 12 and above, falls to the final else and gets bg_theme1, the
        // same as 0.
        if (currentTheme1 == 0) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme1);
        } else if (currentTheme1 == 1) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme2);
        } else if (currentTheme1 == 2) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme3);
        } else if (currentTheme1 == 3) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme4);
        }else if (currentTheme1 == 4) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme5);
        }else if (currentTheme1 == 5) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme6);
        }else if (currentTheme1 == 6) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme7);
        }else if (currentTheme1 == 7) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme8);
        }else if (currentTheme1 == 8) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme9);
        }else if (currentTheme1 == 9) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme10);
        }else if (currentTheme1 == 10) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme11);
        }else if (currentTheme1 == 11) {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme12);
        }
        else {
            rootA.setBackgroundResource(com.dorlara.video.musicplayer.R.drawable.bg_theme1);
        }

        loadNativeAd();
        // One listener instance serves all seven buttons and branches on the tapped view's id; an
        // id with no branch does nothing.
        View.OnClickListener debouncedClickListener = new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(View v) {
                int id = v.getId();
                if (id == com.dorlara.video.musicplayer.R.id.btnMusic) {
                    launchIntent = new Intent(getApplicationContext(), AlbumActivity.class);
                    startActivity(launchIntent);
                } else if (id == com.dorlara.video.musicplayer.R.id.btnvPlay) {
                    launchIntent = new Intent(getApplicationContext(), FolderActivity.class);
                    // The callback reads the launchIntent field when it runs, not when it is
                    // created, so it starts whatever intent the field holds at that moment.
                    showInterstitialAfterDelay(() -> {
                        startActivity(launchIntent);
                    });
                } else if (id == com.dorlara.video.musicplayer.R.id.btnPrivateFol) {
                    launchIntent = new Intent(getApplicationContext(), PatternActivity.class);
                    // PatternActivity receives the extra pattern-status with the value fresh.
                    launchIntent.putExtra("pattern-status", "fresh");
                    startActivity(launchIntent);
                } else if (id == com.dorlara.video.musicplayer.R.id.btnStatus) {
                    launchIntent = new Intent(getApplicationContext(), WhatzStatusSaverActivity.class);
                    showInterstitialAfterDelay(() -> {
                        startActivity(launchIntent);
                    });
                } else if (id == com.dorlara.video.musicplayer.R.id.btnCutter) {
                    launchIntent = new Intent(getApplicationContext(), VideoCutterActivity.class);
                    startActivity(launchIntent);
                } else if (id == com.dorlara.video.musicplayer.R.id.btnSettings) {
                    launchIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                    startActivity(launchIntent);
                } else if (id == com.dorlara.video.musicplayer.R.id.btnDownloader) {
                    launchIntent = new Intent(getApplicationContext(), DownloaderActivity.class);
                    showInterstitialAfterDelay(() -> {
                        startActivity(launchIntent);
                    });
                }
            }
        };
        // All seven ids here are among those createBinding requires; the same listener object is
        // set on each button.
        videoButton.setOnClickListener(debouncedClickListener);
        privateFolderButton.setOnClickListener(debouncedClickListener);
        statusButton.setOnClickListener(debouncedClickListener);
        cutterButton.setOnClickListener(debouncedClickListener);
        settingsButton.setOnClickListener(debouncedClickListener);
        downloaderButton.setOnClickListener(debouncedClickListener);
        musicButton.setOnClickListener(debouncedClickListener);


    }

    /**
     * Returning false tells NavigationView not to show the tapped item as selected, and no menu
     * item triggers any action here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Default back handling is passed to invokeCallback as a callback instead of running
        // directly, so whether and when the activity closes depends on that method.
        invokeCallback(() -> super.onBackPressed());
    }

    /**
     * Re-renders the drawer list each time the screen comes back to the foreground; drawerAdapter
     * is only assigned in loadData, so loadData must have run before the first onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        drawerAdapter.notifyDataSetChanged();
    }
}
