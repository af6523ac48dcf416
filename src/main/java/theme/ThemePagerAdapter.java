/*
 * Supplies twelve ThemeFragment pages to a ViewPager and, as the page-change listener, resizes the
 * two pages that straddle the scroll position. getItem passes each page its position and starting
 * scale through a Bundle. onPageScrolled finds the live page views through the tag
 * FragmentPagerAdapter gives each fragment, which is built from the pager id and the position.
 */
package theme;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.Activities.ThemeActivity;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.Theme.CarouselLinearLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import strings.CookieHeaderBuilder;

public final class ThemePagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    public FragmentManager fragmentManager;
    public ThemeActivity activity;
    public float currentScale;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    public ThemePagerAdapter(ThemeActivity themeActivity, FragmentManager fragmentManager) {
        // Uses the user-visible-hint behavior of FragmentPagerAdapter.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentManager = fragmentManager;
        this.activity = themeActivity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int pixels) {
        if (f >= 0.0f && f <= 1.0f) {
            try {
                CarouselLinearLayout pageLayout = getPageLayout(i);
                CarouselLinearLayout pageLayout2 = getPageLayout(i + 1);
                // Offset f moves the left page from 1.1 to 0.7 and the right page from 0.7 to 1.1;
                // at f = 0.5 both are 0.9.
                pageLayout.setScaleBoth(1.1f - (0.40000004f * f));
                pageLayout2.setScaleBoth(0.7f + (0.40000004f * f));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Finds the page fragment by the tag the pager adapter gave it.
    public final CarouselLinearLayout getPageLayout(int i) {
        // Builds the tag "android:switcher:<pager id>:<i>" and takes the root container of that
        // fragment's view.
        return (CarouselLinearLayout) this.fragmentManager.findFragmentByTag(CookieHeaderBuilder.newBuilder("android:switcher:").append(this.activity.themePager.getId()).append(":").append(i).toString()).getView().findViewById(R.id.root_container);
    }

    @Override
    public final int getCount() {
        int count;
        try {
            // The count is fixed at twelve, one page per theme drawable.
            count = 12;
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    @Override
    public final Fragment getItem(int i) {
        try {
            // The selected theme starts at the enlarged size so it matches a page at rest under
            // onPageScrolled.
            if (i == ThemeActivity.selectedTheme) {
                this.currentScale = 1.1f;
            } else {
                this.currentScale = 0.7f;
            }
            // Wraps the position into the range 0 to 11 before it goes into the arguments.
            i %= 12;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", i);
        bundle.putFloat("scale", this.currentScale);
        return Fragment.instantiate(this.activity, ThemeFragment.class.getName(), bundle);
    }
}
