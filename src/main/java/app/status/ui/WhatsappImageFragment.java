/*
 * Shows WhatsApp status images found on shared storage in a three-column grid with
 * swipe-to-refresh. onCreateView binds the views and, below Android 11, loads them at once; on
 * Android 11 and later it shows a notice instead. loadStatuses picks the status directory, sorts
 * its files newest first, keeps .png and .jpg files as models in the statuses list, and installs a
 * fresh layout manager and adapter. The refresh listener empties the list before calling
 * loadStatuses again.
 */
package app.status.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.BaseAdActivity;
import app.gallery.WhatsappStatusAdapter;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.model.WhatsappStatusModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public final class WhatsappImageFragment extends Fragment {
    /**
     * loadStatuses appends to this list, so callers reset it before reloading.
     */
    public ArrayList<WhatsappStatusModel> statuses;
    public RecyclerView recyclerView;
    public WhatsappStatusAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Raw directory listing, which is null when the directory is missing or unreadable.
     */
    public File[] statusFiles;
    public LinearLayout noResultLayout;
    public TextView noFeatureText;
    public GridLayoutManager gridLayoutManager;
    public View rootView;
    public BaseAdActivity host;

    public WhatsappImageFragment() {
    }

    public WhatsappImageFragment(BaseAdActivity baseAdActivity) {
        this.host = baseAdActivity;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates comes through the empty constructor: the host is the
        // activity it is attached to.
        this.host = (BaseAdActivity) getActivity();
        this.rootView = layoutInflater.inflate(R.layout.fragment_whatsapp_image, container, false);
        this.recyclerView = this.rootView.findViewById(R.id.rv_fileList);
        this.swipeRefreshLayout = this.rootView.findViewById(R.id.swiperefresh);
        this.noResultLayout = this.rootView.findViewById(R.id.tv_NoResult);
        this.noFeatureText = this.rootView.findViewById(R.id.tv_nofeature);
        this.statuses = new ArrayList<>();
        // On Android 11 (API 30) and later, the no-feature text is shown and loading is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.noFeatureText.setVisibility(View.VISIBLE);
            this.noResultLayout.setVisibility(View.GONE);
        } else {
            this.noFeatureText.setVisibility(View.GONE);
            this.noResultLayout.setVisibility(View.GONE);
            loadStatuses();
        }
        // The listener is attached in both branches, so a swipe calls loadStatuses even on Android
        // 11 and later.
        swipeRefreshLayout.setOnRefreshListener(new StatusImageRefreshListener(this));
        return this.rootView;
    }

    // Orders files newest first.
    public static final class FileDateComparator implements Comparator {
        @Override
        public final int compare(Object f1, Object f2) {
            File file = (File)f1;
            File file2 = (File)f2;
            if (file.lastModified() > file2.lastModified()) {
                return -1;
            } else {
                // Equal times compare as 0. Arrays.sort is stable for objects, so such files keep
                // their listing order.
                return (file.lastModified() < file2.lastModified() ? 1 : 0);
            }
        }
    }
    public final void loadStatuses() {
        // The newer location under Android/media is preferred. The older /WhatsApp path is used
        // only when it is absent.
        File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        boolean exists = file2.exists();

        if (exists) {
            this.statusFiles = file2.listFiles();
        } else {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
            this.statusFiles = file.listFiles();
        }
        try {
            // A null listing makes the sort throw. The catch then prints the trace and leaves the
            // list unchanged, so the no-result view shows.
            Arrays.sort(this.statusFiles, new FileDateComparator());
            for (int i = 0; i < this.statusFiles.length; i++) {
                File file5 = this.statusFiles[i];

                // The suffix test is case-sensitive, so a .JPG or .jpeg file is skipped.
                if (Uri.fromFile(file5).toString().endsWith(".png") || Uri.fromFile(file5).toString().endsWith(".jpg")) {
                    // The label number is the file's position among all sorted files, not among
                    // images alone. If the newest file is a video and the next is a .jpg, that
                    // image is labelled WhatsStatus: 2.
                    this.statuses.add(new WhatsappStatusModel("WhatsStatus: " + (i + 1), Uri.fromFile(file5), this.statusFiles[i].getAbsolutePath(), file5.getName()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty-state view shows only when no image matched.
        if (this.statuses.size() != 0) {
            this.noResultLayout.setVisibility(View.GONE);
        } else {
            this.noResultLayout.setVisibility(View.VISIBLE);
        }
        // A new manager and adapter are built on each load, so a refresh replaces the old adapter
        // rather than notifying it.
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.adapter = new WhatsappStatusAdapter(host, this.statuses);
        // Items of view type 0 span the whole row.
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int i) {
                return WhatsappImageFragment.this.adapter.getItemViewType(i) == 0 ? 3 : 1;
            }
        });
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }
}
