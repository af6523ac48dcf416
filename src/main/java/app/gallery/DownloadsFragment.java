/*
 * Each subclass names a folder through folder(). On every resume this fragment lists that folder's
 * plain files, puts the newest first and sets a new grid adapter over them. Row taps come back to
 * onItemClick, which sends the whole list and the tapped index to the full view.
 */
package app.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_activity.Download_FullViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.BaseAdActivity;
import callback.ItemClickListener;

/**
 * A downloads tab: the files of one download folder in a grid (newest first), or an empty view; a
 * tap opens them in the full view at that file. The list is read again whenever the tab shows.
 */
public abstract class DownloadsFragment extends Fragment implements ItemClickListener {
    public ArrayList<File> files = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyView;

    public abstract File folder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        recyclerView = view.findViewById(R.id.rv_fileList);
        emptyView = view.findViewById(R.id.tv_NoResult);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh list on each resume keeps files from an earlier visit from being counted twice.
        files = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, and that case
        // leaves the list empty.
        File[] found = folder().listFiles(File::isFile);
        if (found != null) {
            // Compares b with a, so a larger lastModified comes first.
            Arrays.sort(found, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            files.addAll(Arrays.asList(found));
        }
        // The host activity has to be a BaseAdActivity, or this cast throws.
        BaseAdActivity activity = (BaseAdActivity) getActivity();
        recyclerView.setAdapter(new FileAdapter(activity, files, this, activity));
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), Download_FullViewActivity.class);
        // ArrayList and File are both Serializable, so the list travels as one extra, and Position
        // indexes into it.
        intent.putExtra("ImageDataFile", files);
        intent.putExtra("Position", position);
        startActivity(intent);
    }
}
