/*
 * Lists saved ".mp4" and ".gif" files from a save directory in a three-column grid with
 * pull-to-refresh. onCreateView wires up the views and calls loadStatuses, and onRefresh calls it
 * again. loadStatuses picks the directory by API level and scans it on an AsyncTask into a fresh
 * ModelStatus list. On the main thread it then builds a new SavedStatusAdapter, grid layout
 * manager and SavedSpanSizeLookup each time. Both a missing directory and a finished scan stop the
 * refresh indicator.
 */
package app.statussaver;

import android.app.Activity;
import android.os.AsyncTask;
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

import app.ads.BaseAdActivity;
import app.adapter.SavedStatusAdapter;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;
import com.dorlara.video.musicplayer.models.ModelStatus;

import java.io.File;
import java.util.ArrayList;

public final class SavedStatusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by getActivity() in onCreateView and used as the Context for each new grid layout
     * manager.
     */
    public Activity activity;
    /**
     * Replaced after every finished scan. SavedSpanSizeLookup reads it to size items, so
     * onPostExecute assigns it before attaching the lookup and the layout manager.
     */
    public SavedStatusAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Points at the list of the latest loadStatuses call, which may still be filling in the
     * background.
     */
    public ArrayList<ModelStatus> statuses;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Directory scanned below API 30, with a trailing slash so names can be appended directly.
     */
    public String rootPath = Utils.RootDirectoryWhatsappShow + "/";
    public ImageView emptyView;

    public SavedStatusFragment() {
    }

    public SavedStatusFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // A fragment the system recreates comes through the empty constructor.
        this.activity = getActivity();
        View inflate = inflater.inflate(R.layout.fragment_saved_video, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_status);
        // A pull on this view calls onRefresh, and every branch of loadStatuses ends by clearing
        // its refreshing state.
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.contentView);
        this.swipeRefresh.setOnRefreshListener(this);
        this.emptyView = (ImageView) inflate.findViewById(R.id.textView);
        this.recyclerView.setHasFixedSize(true);
        loadStatuses();
        return inflate;
    }

    /**
     * Starts from a new list on every call, so a refresh never duplicates entries. The directory
     * scan runs in the background, and the adapter is built in onPostExecute on the main thread.
     * Each scan fills and shows its own list, so one still running adds nothing to the next.
     */
    public final void loadStatuses() {
        // The local final reference is what the AsyncTask captures, so a later call that reassigns
        // the field does not redirect an earlier scan.
        final ArrayList<ModelStatus> statuses = this.statuses = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later the saved statuses are read from the Downloads folder.
            File file = new File("/storage/emulated/0/Download/WhatsappSaver/");
            // If the folder is missing, emptyView is shown and the previous adapter, if any, stays
            // attached.
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                int length = listFiles.length;
                new AsyncTask<Void, String, Void>() {
                    @Override
                    public final Void doInBackground(Void... voids) {
                        for (int i = 0; i < listFiles.length; i++) {
                            listFiles[i].getName();
                            File[] files = listFiles;
                            files[i].getName().substring(0, files[i].getName().length() - 4);
                            // Only names ending exactly in ".mp4" or ".gif" are kept. The title
                            // drops the last four characters, so "clip.mp4" becomes "clip".
                            // Entries keep the order of listFiles, which File does not guarantee
                            // to be sorted.
                            if (listFiles[i].getName().endsWith(".mp4") || listFiles[i].getName().endsWith(".gif")) {
                                String[] paths = {"/storage/emulated/0/Download/WhatsappSaver/" + listFiles[i].getName()};
                                // Each entry gets the full path, the title, 0 and a fixed package
                                // string.
                                statuses.add(new ModelStatus(paths[0], listFiles[i].getName().substring(0, listFiles[i].getName().length() - 4), 0, "com.whatsapp"));
                            }
                        }
                        return null;
                    }

                    @Override
                    public final void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        // emptyView is hidden when the scan found files and shown when it found
                        // none. The missing-folder path only ever shows it.
                        SavedStatusFragment.this.emptyView.setVisibility(statuses.toArray().length <= 0 ? View.VISIBLE : View.GONE);
                        SavedStatusFragment fragment = SavedStatusFragment.this;
                        // The adapter is built from a copy of the list, and updateItems then
                        // passes this scan's own list.
                        fragment.adapter = new SavedStatusAdapter((BaseAdActivity) fragment.getActivity(), new ArrayList<>(statuses));
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(SavedStatusFragment.this.activity, 3);
                        // The lookup holds the fragment rather than the adapter, so it always
                        // reads whichever adapter the field holds at layout time.
                        gridLayoutManager.setSpanSizeLookup(new SavedSpanSizeLookup(SavedStatusFragment.this));
                        SavedStatusFragment.this.recyclerView.setLayoutManager(gridLayoutManager);
                        SavedStatusFragment adapterHost = SavedStatusFragment.this;
                        adapterHost.recyclerView.setAdapter(adapterHost.adapter);
                        SavedStatusFragment listHost = SavedStatusFragment.this;
                        listHost.adapter.updateItems(statuses);
                        // The refresh indicator stops only after the new adapter is attached.
                        listHost.swipeRefresh.setRefreshing(false);
                    }
                }.execute(new Void[0]);
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
                this.swipeRefresh.setRefreshing(false);
            }
        } else {
            // Below API 30 the same scan runs over rootPath instead of the fixed Download path.
            File file = new File(this.rootPath);
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                int length = listFiles.length;
                new AsyncTask<Void, String, Void>() {
                    @Override
                    public final Void doInBackground(Void... voids) {
                        // A one-element array reused for every file; only slot 0 is rewritten on
                        // each match.
                        String[] paths = {""};
                        for (int i = 0; i < listFiles.length; i++) {
                            listFiles[i].getName();
                            File[] files = listFiles;
                            files[i].getName().substring(0, files[i].getName().length() - 4);
                            if (listFiles[i].getName().endsWith(".mp4") || listFiles[i].getName().endsWith(".gif")) {
                                // rootPath already ends in "/", so the name is appended directly.
                                paths[0] = SavedStatusFragment.this.rootPath + listFiles[i].getName();
                                statuses.add(new ModelStatus(paths[0], listFiles[i].getName().substring(0, listFiles[i].getName().length() - 4), 0, "com.whatsapp"));
                            }
                        }
                        return null;
                    }

                    @Override
                    public final void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        SavedStatusFragment.this.emptyView.setVisibility(statuses.toArray().length <= 0 ? View.VISIBLE : View.GONE);
                        SavedStatusFragment fragment = SavedStatusFragment.this;
                        // The same steps as the API 30 branch: a copy for the constructor, then
                        // this scan's own list through updateItems.
                        fragment.adapter = new SavedStatusAdapter((BaseAdActivity) fragment.getActivity(), new ArrayList<>(statuses));
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(SavedStatusFragment.this.activity, 3);
                        gridLayoutManager.setSpanSizeLookup(new SavedSpanSizeLookup(SavedStatusFragment.this));
                        SavedStatusFragment.this.recyclerView.setLayoutManager(gridLayoutManager);
                        SavedStatusFragment adapterHost = SavedStatusFragment.this;
                        adapterHost.recyclerView.setAdapter(adapterHost.adapter);
                        SavedStatusFragment listHost = SavedStatusFragment.this;
                        listHost.adapter.updateItems(statuses);
                        listHost.swipeRefresh.setRefreshing(false);
                    }
                }.execute(new Void[0]);
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
                this.swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Each pull starts a new scan with a new list, so entries from the previous scan are not
        // carried over.
        loadStatuses();
    }
}
