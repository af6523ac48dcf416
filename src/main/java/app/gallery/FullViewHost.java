package app.gallery;

import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.ads.BaseAdActivity;

/**
 * What the full-view pager screens (creations and downloads) share with their page adapter and
 * button handlers: the files, the page shown, and deleting a page.
 */
public abstract class FullViewHost extends BaseAdActivity {
    public FullViewHost currentActivity;
    public ArrayList<File> imageFiles;
    public int position = 0;

    public abstract void deleteItem(int pos);

    public abstract void onBackClicked(View view);
}
