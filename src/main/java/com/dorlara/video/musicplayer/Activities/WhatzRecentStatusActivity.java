/*
 * Builds one list of StoryModel entries for the files in the WhatsApp status folder and passes
 * that same list to an images page and a videos page in a tabbed ViewPager. loadData picks the
 * route. From Android 11 a persisted document-tree grant is needed, and the system folder picker
 * is launched when there is none. Below Android 11 the storage permission is checked, and a dialog
 * leads to the request when it is missing. Every successful route ends in loadStatuses, which
 * clears and refills statuses and then builds a new pager adapter.
 */
package com.dorlara.video.musicplayer.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.ads.BaseAdActivity;
import app.listeners.RequestStoragePermissionClick;
import app.listeners.RequestStoragePermissionAgainClick;
import app.statussaver.RecentImagesFragment;
import app.statussaver.RecentVideosFragment;
import app.ui.binding.RelativePanelBinding;
import listeners.DebouncedClickListener;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.models.StoryModel;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The WhatsApp statuses now on the device (the .Statuses folder of com.whatsapp), in an Images and
 * a Videos tab. Below Android 11 it reads the folder after the storage permission (code 123); from
 * Android 11 it reads the folder's documents after the user granted the folder (code 124).
 */
public class WhatzRecentStatusActivity extends BaseAdActivity {
    /**
     * Used both in the folder paths and as the package stored in each StoryModel.
     */
    public static final String PACK = "com.whatsapp";
    /**
     * Passed to both fragments; loadStatuses clears it before refilling it.
     */
    public final ArrayList<Object> statuses = new ArrayList<>();
    /**
     * Kept in this field as well as in the pager's pages, and replaced on every loadStatuses.
     */
    public RecentVideosFragment videosFragment;

    @Override
    public final ViewBinding createBinding() {
        return new RelativePanelBinding((RelativeLayout) getLayoutInflater().inflate(R.layout.activity_whatz_recent_status, null, false));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void loadData() {
        int theme = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        int[] themes = {R.drawable.bg_theme1, R.drawable.bg_theme2, R.drawable.bg_theme3, R.drawable.bg_theme4, R.drawable.bg_theme5, R.drawable.bg_theme6,
                R.drawable.bg_theme7, R.drawable.bg_theme8, R.drawable.bg_theme9, R.drawable.bg_theme10, R.drawable.bg_theme11, R.drawable.bg_theme12};
        // Values 0 to 11 index the array; out-of-range values such as 12 or -1 fall back to
        // bg_theme1.
        findViewById(R.id.mainLayout).setBackgroundResource(theme >= 0 && theme < 12 ? themes[theme] : R.drawable.bg_theme1);
        // The back button uses a DebouncedClickListener built with 2000 ms, whose onDebouncedClick
        // runs the back path.
        findViewById(R.id.imgBack).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Any persisted read grant counts, so later visits load straight away without asking
            // again.
            if (statusTree() != null) {
                loadStatuses();
            } else {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // EXTRA_INITIAL_URI only opens the picker at the status folder. The user may still
                // pick another folder, and whichever tree comes back is the one that gets read.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
                        "com.android.externalstorage.documents", "primary:Android/media/" + PACK + "/WhatsApp/Media/.Statuses"));
                startActivityForResult(intent, 124);
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadStatuses();
        } else {
            // The dialog only asks; its button hands this activity to
            // RequestStoragePermissionClick, and the answer under code 123 is handled in
            // onRequestPermissionsResult.
            new AlertDialog.Builder(this).setTitle("Storage permission")
                    .setMessage("Allow storage access to see the WhatsApp statuses.")
                    .setPositiveButton("Allow", new RequestStoragePermissionClick(this)).show();
        }
    }

    /** The status folder the user granted (Android 11+), or null. */
    public final Uri statusTree() {
        // Returns the first persisted grant that allows reading, without checking it against the
        // status path; with no such grant the method returns null.
        for (UriPermission permission : getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission()) {
                return permission.getUri();
            }
        }
        return null;
    }

    /** Fills the list, newest first, and shows the tabs. */
    public final void loadStatuses() {
        statuses.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Assumes a grant exists. In this class the Android 11 route gets here only after
            // statusTree was non-null or a grant was just taken.
            Uri tree = statusTree();
            // Lists the direct children of the tree's root; subfolders are not descended into.
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
            try (Cursor cursor = getContentResolver().query(children, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, DocumentsContract.Document.COLUMN_LAST_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    // Column 0 is the document id and column 1 the display name, matching the
                    // projection order.
                    Uri uri = DocumentsContract.buildDocumentUriUsingTree(tree, cursor.getString(0));
                    statuses.add(new StoryModel(uri, uri.toString(), cursor.getString(1), PACK));
                }
            }
        } else {
            // Tries the newer Android/media location first, and falls back to the older top-level
            // WhatsApp folder when that does not exist.
            File folder = new File(Environment.getExternalStorageDirectory(), "Android/media/" + PACK + "/WhatsApp/Media/.Statuses");
            if (!folder.exists()) {
                folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
            }
            File[] files = folder.listFiles();
            // listFiles gives null when the folder is missing or unreadable. The list then stays
            // empty, but the tabs are still built.
            if (files != null) {
                // The arguments are swapped to put the newest first: files stamped 100 and 200
                // compare as compare(200, 100) > 0, so the 200 file goes first.
                Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
                for (File file : files) {
                    statuses.add(new StoryModel(Uri.fromFile(file), file.getAbsolutePath(), file.getName(), PACK));
                }
            }
        }
        videosFragment = new RecentVideosFragment(this, statuses);
        // Index 0 is the images page and index 1 the videos page, matching getPageTitle.
        final Fragment[] pages = {new RecentImagesFragment(this, statuses), videosFragment};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Images" : "Videos";
            }
        });
        ((TabLayout) findViewById(R.id.tab_main)).setupWithViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result does nothing, and the screen stays without tabs.
        if (requestCode == 124 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Persisting the read grant is what lets statusTree find it on later launches.
            getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            loadStatuses();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other request codes are ignored here.
        if (requestCode != 123) {
            return;
        }
        // An empty grantResults, as for an interrupted request, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadStatuses();
        } else {
            // This button hands this activity to RequestStoragePermissionAgainClick.
            new AlertDialog.Builder(this).setTitle("Storage permission")
                    .setMessage("The statuses can't be shown without storage access.")
                    .setPositiveButton("Allow", new RequestStoragePermissionAgainClick(this)).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is wrapped in the callback given to BaseAdActivity's invokeCallback,
        // so leaving the screen follows that method's handling.
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }
}
