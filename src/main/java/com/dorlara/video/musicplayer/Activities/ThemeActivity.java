/*
 * Lets the user browse background themes in a ViewPager and saves the chosen page index under the
 * key "theme" in the "toolbar_theme" shared preferences, which the other activities read to pick
 * their background. createBinding checks that the layout has every required view. loadData then
 * paints the root layout with the drawable for the saved index, builds the pager and repaints the
 * background whenever a page is selected. Apply writes the current page, then finishes and
 * restarts this activity. Back either clears the first-launch flag and leaves normally, or opens
 * SettingsActivity.
 */
package com.dorlara.video.musicplayer.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import theme.ThemePagerAdapter;

import app.ads.BaseAdActivity;

import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.activity.SettingsActivity;

import launch.FirstLaunchHelper;

import app.ui.binding.PagerBinding;

import listeners.DebouncedClickListener;

import androidx.viewbinding.ViewBindings;

public class ThemeActivity extends BaseAdActivity {
    public ThemePagerAdapter themeAdapter;
    public ViewPager themePager;
    /**
     * Static, so every instance shares it; loadData overwrites it with the saved index (0 when
     * nothing was saved) and uses it to open the pager on that page.
     */
    public static int selectedTheme = 1;
    public RelativeLayout mainLayout;
    /**
     * Updated only in onPageSelected, and this is the value Apply saves, so Apply stores whichever
     * page the listener last reported.
     */
    public int currentPage;
    public RelativeLayout applyButton;
    /**
     * Created in loadData and read in onBackPressed, so back must not run before loadData has set
     * it.
     */
    public FirstLaunchHelper firstLaunchHelper;
    @Override
    public final ViewBinding createBinding() {
        // Each lookup below first sets missingId and then checks the view, so the exception at the
        // end names the first ID that is missing, checked in this order: btnApply, imgBack,
        // myviewpager, skip, toolLL, txtTitle.
        View root = getLayoutInflater().inflate(R.layout.activity_theme, null, false);
        int missingId = R.id.btnApply;
        RelativeLayout btnApply = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.btnApply);
        if (btnApply != null) {
            missingId = R.id.imgBack;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(root, R.id.imgBack);
            if (imgBack != null) {
                missingId = R.id.myviewpager;
                ViewPager myviewpager = (ViewPager) ViewBindings.findChildViewById(root, R.id.myviewpager);
                if (myviewpager != null) {
                    // The inflated root must itself be a RelativeLayout; it is passed twice to
                    // PagerBinding, once as the root and once as the relMain view.
                    RelativeLayout relMain = (RelativeLayout) root;
                    missingId = R.id.skip;
                    TextView skip = (TextView) ViewBindings.findChildViewById(root, R.id.skip);
                    if (skip != null) {
                        missingId = R.id.toolLL;
                        LinearLayout toolLL = (LinearLayout) ViewBindings.findChildViewById(root, R.id.toolLL);
                        if (toolLL != null) {
                            missingId = R.id.txtTitle;
                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(root, R.id.txtTitle);
                            if (txtTitle != null) {
                                return new PagerBinding(relMain, btnApply, imgBack, myviewpager, relMain, skip,
                                        toolLL, txtTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void loadData() {
        // The back arrow goes through onBackPressed so that it follows the same first-launch or
        // settings route as the system back key; the listener is built with 2000L.
        findViewById(R.id.imgBack).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View view) {
                onBackPressed();
            }
        });
        firstLaunchHelper = new FirstLaunchHelper(getApplicationContext());
        SharedPreferences prefs = getSharedPreferences("toolbar_theme", MODE_PRIVATE);
        selectedTheme = prefs.getInt("theme", 0);

        applyButton = findViewById(R.id.btnApply);
        LinearLayout toolbar = findViewById(R.id.toolLL);
        mainLayout = findViewById(R.id.relMain);
        themePager = findViewById(R.id.myviewpager);
        // Saved index n maps to drawable bg_theme(n+1), for example 4 gives bg_theme5; 0 and any
        // value outside 0 to 11 fall back to bg_theme1.
        int themeID = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        int drawableRes = R.drawable.bg_theme1;
        if(themeID != 0){
            if(themeID == 1)
                drawableRes = R.drawable.bg_theme2;
            else if(themeID == 2)
                drawableRes = R.drawable.bg_theme3;
            else if(themeID == 3)
                drawableRes = R.drawable.bg_theme4;
            else if(themeID == 4)
                drawableRes = R.drawable.bg_theme5;
            else if(themeID == 5)
                drawableRes = R.drawable.bg_theme6;
            else if(themeID == 6)
                drawableRes = R.drawable.bg_theme7;
            else if(themeID == 7)
                drawableRes = R.drawable.bg_theme8;
            else if(themeID == 8)
                drawableRes = R.drawable.bg_theme9;
            else if(themeID == 9)
                drawableRes = R.drawable.bg_theme10;
            else if(themeID == 10)
                drawableRes = R.drawable.bg_theme11;
            else if(themeID == 11)
                drawableRes = R.drawable.bg_theme12;
            else
                drawableRes = R.drawable.bg_theme1;
        }
        mainLayout.setBackgroundResource(drawableRes);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Integer division: on a screen 1080 px wide, 1080/4 = 270 and 270*2 = 540, so the margin
        // is -540 and pages overlap by half the screen width, which lets the neighbouring themes
        // show at the sides.
        int pageMargin = ((metrics.widthPixels / 4) * 2);
        themePager.setPageMargin(-pageMargin);
        themeAdapter = new ThemePagerAdapter(this, getSupportFragmentManager());
        themePager.setAdapter(themeAdapter);
        themeAdapter.notifyDataSetChanged();
        // The adapter is added as a page change listener and the anonymous listener below is set
        // as well; ViewPager sends each page event to both.
        themePager.addOnPageChangeListener(themeAdapter);
        themePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                int drawable;
                // Same mapping as the saved index: position n shows bg_theme(n+1). A position
                // above 11 leaves the background as it is while still updating currentPage.
                if (position == 0){
                    drawable = R.drawable.bg_theme1;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 1){
                    drawable = R.drawable.bg_theme2;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 2){
                    drawable = R.drawable.bg_theme3;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 3){
                    drawable = R.drawable.bg_theme4;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 4){
                    drawable = R.drawable.bg_theme5;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 5){
                    drawable = R.drawable.bg_theme6;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 6){
                    drawable = R.drawable.bg_theme7;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 7){
                    drawable = R.drawable.bg_theme8;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 8){
                    drawable = R.drawable.bg_theme9;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 9){
                    drawable = R.drawable.bg_theme10;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 10){
                    drawable = R.drawable.bg_theme11;
                    mainLayout.setBackgroundResource(drawable);
                }else if (position == 11){
                    drawable = R.drawable.bg_theme12;
                    mainLayout.setBackgroundResource(drawable);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });


        // Called after both listeners are attached, so any page selection this causes reaches
        // them.
        themePager.setCurrentItem(selectedTheme);
        // Keeps up to 7 theme pages on each side of the current one alive instead of rebuilding
        // them while the user swipes.
        themePager.setOffscreenPageLimit(7);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = ThemeActivity.this.getSharedPreferences("toolbar_theme", MODE_PRIVATE).edit();
                // Only pages 0 to 11 write a value, and page n stores n. Any other currentPage
                // writes nothing, so the previously saved theme stays.
                switch (currentPage) {
                    case 0:
                        editor.putInt("theme", 0);
                        break;
                    case 1:
                        editor.putInt("theme", 1);
                        break;
                    case 2:
                        editor.putInt("theme", 2);
                        break;
                    case 3:
                        editor.putInt("theme", 3);
                        break;
                    case 4:
                        editor.putInt("theme", 4);
                        break;
                    case 5:
                        editor.putInt("theme", 5);
                        break;
                    case 6:
                        editor.putInt("theme", 6);
                        break;
                    case 7:
                        editor.putInt("theme", 7);
                        break;
                    case 8:
                        editor.putInt("theme", 8);
                        break;
                    case 9:
                        editor.putInt("theme", 9);
                        break;
                    case 10:
                        editor.putInt("theme", 10);
                        break;
                    case 11:
                        editor.putInt("theme", 11);
                        break;
                }
                editor.commit();
                editor.apply();
                Toast.makeText(ThemeActivity.this, "Applied", Toast.LENGTH_SHORT).show();
                // The activity finishes and a fresh copy starts, so loadData runs again and paints
                // the newly saved theme; for example, applying page 3 reopens the screen on
                // bg_theme4.
                ThemeActivity.this.finish();
                ThemeActivity.this.startActivity(new Intent(ThemeActivity.this, ThemeActivity.class));
            }
        });
    }
    @Override
    public final void onBackPressed() {
        invokeCallback(() -> {
            // On first launch the "IsFirstTimeLaunch" flag is committed as false before the normal
            // back runs, so every later back from this screen takes the SettingsActivity branch.
            if (firstLaunchHelper.isFirstLaunch()) {
                firstLaunchHelper.editor.putBoolean("IsFirstTimeLaunch", false);
                firstLaunchHelper.editor.commit();
                ThemeActivity.super.onBackPressed();
            } else {
                Intent intentBack = new Intent(this, SettingsActivity.class);
                // CLEAR_TOP brings an existing SettingsActivity to the front of the task and
                // removes activities above it, and NO_ANIMATION suppresses the transition. This
                // branch does not call finish itself.
                intentBack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intentBack);
            }
        });
    }
}
