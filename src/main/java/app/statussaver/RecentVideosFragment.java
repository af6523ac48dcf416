/*
 * Shows the host activity's status list, filtered to uris ending in ".mp4", in a three-column grid
 * and lets each tile open or save its video. onCreateView filters the list and builds a
 * VideoAdapter. The adapter's click listeners call back into onItemAction with code 0 to start the
 * viewer activity or 1 to save. Saving follows one of two paths by API level: on 30 and later
 * StatusFileSaver writes the file, and below that the file is copied into rootPath, renamed and
 * passed to the media scanner. An empty filtered list shows emptyView and sets no adapter.
 */
package app.statussaver;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BaseAdActivity;
import app.base.BaseRecyclerAdapter;
import app.fileio.FileCopier;
import listeners.DebouncedClickListener;
import app.save.SaveTracker;
import app.storage.StatusFileSaver;

import com.dorlara.video.musicplayer.Activities.WhatzRecentStatusActivity;
import com.dorlara.video.musicplayer.Activities.WhatzVIdeoViewerActivity;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;
import com.dorlara.video.musicplayer.models.StoryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;


public final class RecentVideosFragment extends Fragment {
    /**
     * Set by the two-argument constructor, then replaced in onCreateView by getActivity(); the
     * cast there throws unless the host is a WhatzRecentStatusActivity.
     */
    public WhatzRecentStatusActivity activity;
    public RecyclerView recyclerView;
    /**
     * Save directory with a trailing slash, so a file name can be appended by plain concatenation,
     * as in rootPath + targetName.
     */
    public String rootPath = Utils.RootDirectoryWhatsappShow + "/";
    /**
     * Every element is cast to StoryModel in onCreateView, so any other element type throws
     * ClassCastException there.
     */
    public ArrayList<Object> videos;
    public ImageView emptyView;

    public RecentVideosFragment() {
    }

    /**
     * Both values given here are overwritten in onCreateView, which reads them from the host
     * activity.
     */
    public RecentVideosFragment(WhatzRecentStatusActivity whatzRecentStatusActivity, ArrayList<Object> arrayList) {
        this.activity = whatzRecentStatusActivity;
        this.videos = arrayList;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A fragment the system recreates comes through the empty constructor: the list is the
        // activity's.
        this.activity = (WhatzRecentStatusActivity) getActivity();
        this.videos = this.activity.statuses;
        View inflate = layoutInflater.inflate(R.layout.status_main, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        this.emptyView = (ImageView) inflate.findViewById(R.id.textView);
        // The suffix match is case-sensitive, so a uri ending ".MP4" is dropped. Example: three
        // statuses, one ending ".jpg", give a two-item grid.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.videos.size(); i++) {
            StoryModel storyModel = (StoryModel) this.videos.get(i);
            if (storyModel.getUri().toString().endsWith(".mp4")) {
                arrayList.add(storyModel);
            }
        }
        // With no videos the RecyclerView gets no layout manager and no adapter. This is the only
        // place that changes emptyView, and it only ever makes it visible.
        if (arrayList.size() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            VideoAdapter videoAdapter = new VideoAdapter(this.activity, arrayList);
            // Three columns; VideoSpanSizeLookup makes items of view type 0 span all three.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 3);
            gridLayoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(videoAdapter));
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.recyclerView.setAdapter(videoAdapter);
            // The items field must be filled before binding, because onBindViewHolder reads
            // this.items rather than the list given to the base constructor. The same copy is then
            // passed to setItems.
            videoAdapter.setItems(videoAdapter.items = new ArrayList<>(arrayList));
        }
        return inflate;
    }

    /**
     * Action 0 opens the viewer and action 1 saves; any other value does nothing.
     */
    public final void onItemAction(StoryModel storyModel, int action) {
        if (action == 0) {
            Intent intent = new Intent(this.activity, WhatzVIdeoViewerActivity.class);
            // The viewer receives the uri string under "video", the fixed type "video" and the
            // story's pack value.
            intent.putExtra("video", storyModel.getUri().toString());
            intent.putExtra("type", "video");
            intent.putExtra("pack", storyModel.getPack());
            this.activity.startActivity(intent);
        } else if (action == 1) {
            // On API 30 and later, the save runs between SaveTracker.begin and complete. A failed
            // save is reported instead of "Saved...", and no file name is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                SaveTracker.begin();
                try {
                    // The path is parsed as a Uri and converted straight back to a string before
                    // it is passed on.
                    StatusFileSaver.save(this.activity, Uri.parse(storyModel.getPath()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    SaveTracker.complete(this.activity, null);
                    Toast.makeText(this.activity, "Unable To Save!", Toast.LENGTH_SHORT).show();
                    return;
                }
                SaveTracker.complete(this.activity, storyModel.getFilename());
                Toast.makeText(this.activity, "Saved...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Below API 30 the save directory is created on demand before the copy.
            if (!Utils.RootDirectoryWhatsappShow.exists()) {
                Utils.RootDirectoryWhatsappShow.mkdirs();
            }
            String path = storyModel.getPath();
            // The name is everything after the last "/". A path with no "/" gives the whole path,
            // since lastIndexOf returns -1 and the substring starts at 0.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            try {
                FileCopier.copyToDirectory(new File(path), new File(this.rootPath));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.activity, "Unable To Save!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The copy keeps the source name, and it is then renamed to that name without its
            // first 12 characters. For example, a 20-character name becomes its last 8 characters.
            String targetName = fileName.substring(12);
            File file = new File(this.rootPath, fileName);
            file.renameTo(new File(this.rootPath, targetName));
            // Scans the target name produced by the rename above. The MIME type comes from the uri
            // suffix.
            MediaScannerConnection.scanFile(this.activity, new String[]{new File(this.rootPath + targetName).getAbsolutePath()}, new String[]{storyModel.getUri().toString().endsWith(".mp4") ? "video/*" : "image/*"}, new MediaScanListener());
            // The toast shows the saved_to string followed by the full target path.
            Toast toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.saved_to) + this.rootPath + targetName, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Keeps its own items list beside the base adapter's list, and binding reads only items.
     */
    public final class VideoAdapter extends BaseRecyclerAdapter {
        public ArrayList<Object> items;
        public BaseAdActivity context;

        public VideoAdapter(BaseAdActivity baseAdActivity, ArrayList<Object> arrayList) {
            // The base adapter gets its own copy of the list, separate from the items field.
            super(baseAdActivity, (ArrayList<Object>) new ArrayList(arrayList));
            this.context = baseAdActivity;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_video, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            final StoryModel storyModel = (StoryModel) this.items.get(i);
            RequestManager requestManager = Glide.with(this.context);
            Uri uri = storyModel.getUri();
            // Glide loads the video uri as a drawable and center-crops it into the thumbnail.
            RequestBuilder<Drawable> request = requestManager.asDrawable().load(uri);
            request.transform(new CenterCrop()).into(videoViewHolder.thumbView);
            // Tapping the whole tile calls onItemAction with action 0 to open the viewer.
            videoViewHolder.itemView.setOnClickListener(new DebouncedClickListener(2000L) {
                @Override
                public final void onDebouncedClick(View view) {
                    RecentVideosFragment.this.onItemAction(storyModel, 0);
                }
            });
            // The view found as R.id.downloadID saves the story through action 1.
            videoViewHolder.playLayout.setOnClickListener(new DebouncedClickListener(2000L) {
                @Override
                public final void onDebouncedClick(View view) {
                    RecentVideosFragment.this.onItemAction(storyModel, 1);
                }
            });
        }

        public final class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView;
            public RelativeLayout playLayout;

            public VideoViewHolder(View view) {
                super(view);
                this.thumbView = (ImageView) view.findViewById(R.id.img_thumb);
                ImageView playView = (ImageView) view.findViewById(R.id.img_play_video);
                this.playLayout = (RelativeLayout) view.findViewById(R.id.downloadID);
            }
        }
    }
}
