package app.gallery;

import androidx.viewpager.widget.ViewPager;

/** The gallery's tabs need nothing done on a page change. */
public final class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
