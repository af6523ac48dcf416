/*
 * Lists saved images in a three-column grid that is built fresh on each load. onCreateView loads
 * once, and pull-to-refresh calls loadStatuses again, which replaces the adapter and stops the
 * spinner.
 */
package app.statussaver;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SavedStatusAdapter;
import app.ads.BaseAdActivity;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;
import com.dorlara.video.musicplayer.models.ModelStatus;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved statuses' Images tab: the .jpg and .png files of the saver folder in a three-column
 * grid; pull-to-refresh reloads them.
 */
public final class ImagesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by getActivity in onCreateView. loadStatuses casts it to BaseAdActivity, so the
     * host activity must be one.
     */
    public Activity activity;
    public SavedStatusAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView emptyView;

    public ImagesFragment() {
    }

    public ImagesFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // A fragment the system recreates comes through the empty constructor.
        this.activity = getActivity();
        // Uses the same layout as the saved videos tab.
        View inflate = inflater.inflate(R.layout.fragment_saved_video, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.rv_status);
        this.swipeRefresh = inflate.findViewById(R.id.contentView);
        this.swipeRefresh.setOnRefreshListener(this);
        this.emptyView = inflate.findViewById(R.id.textView);
        loadStatuses();
        return inflate;
    }

    public final void loadStatuses() {
        // The same folder as the Videos tab reads.
        File folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new File("/storage/emulated/0/Download/WhatsappSaver/") : Utils.RootDirectoryWhatsappShow;
        // A new list on each call keeps a reload from duplicating entries.
        ArrayList<ModelStatus> statuses = new ArrayList<>();
        // listFiles gives null for a missing or unreadable folder, which leaves the list empty and
        // shows the empty view.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // The suffix test is case-sensitive, so names such as .JPG or .jpeg are skipped.
                if (name.endsWith(".jpg") || name.endsWith(".png")) {
                    // Dropping the last four characters strips the extension, so "photo.jpg"
                    // becomes "photo".
                    statuses.add(new ModelStatus(file.getAbsolutePath(), name.substring(0, name.length() - 4), 1, "com.whatsapp"));
                }
            }
        }
        this.emptyView.setVisibility(statuses.isEmpty() ? View.VISIBLE : View.GONE);
        this.adapter = new SavedStatusAdapter((BaseAdActivity) this.activity, statuses);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        this.recyclerView.setAdapter(this.adapter);
        // Ends the pull-to-refresh spinner. On the first load it was not showing anyway.
        this.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onRefresh() {
        loadStatuses();
    }
}
