/*
 * Lists videos with a Glide thumbnail, file name and size, supports path search through getFilter,
 * and forwards taps and overflow clicks to the VideoListener with the row's current position.
 * addVideos loads the data: it replaces videos, the list that binding and clicks read, and appends
 * to allVideos, the pool the filter searches; each filter result then replaces videos. setItems
 * always receives a copy, so the base adapter never shares a list object with this class. Tapping
 * a row also saves that video's path under "video_name" in the "Color_File" preferences.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.models.VideoModel;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.base.BaseRecyclerAdapter;
import callbacks.VideoListener;

public final class VideoAdapter extends BaseRecyclerAdapter implements Filterable {
    public ArrayList<VideoModel> videos = new ArrayList<>();
    /**
     * Grows with each addVideos call, duplicates included, and filtering never trims it, so a
     * blank query brings back everything added so far.
     */
    public ArrayList<VideoModel> allVideos = new ArrayList<>();
    public VideoListener videoListener;
    public BaseAdActivity host;
    public VideoAdapter(BaseAdActivity activity, ArrayList<VideoModel> videos, VideoListener videoListener) {
        super(activity, new ArrayList<>(videos));
        this.host = activity;
        this.videos = new ArrayList<>(videos);
        this.videoListener = videoListener;
        }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                ArrayList<VideoModel> filteredList = new ArrayList<>();

                // If search is empty, show all items
                if (constraint.toString().isEmpty() || constraint.toString().equals("")) {
                    filteredList.addAll(allVideos);
                } else {
                    // Filter based on search text
                    for (VideoModel video : allVideos) {
                        // Case-sensitive substring match on the full path: "Clip" does not match
                        // "/movies/clip.mp4", while a folder name in the query matches every file
                        // under that folder.
                        if (video.getPath().contains(constraint)) {
                            filteredList.add(video);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                videos.clear();
                // The previous list is emptied, then the filtered list becomes the one binding and
                // clicks read.
                videos = (ArrayList<VideoModel>) results.values;
                setItems(new ArrayList<>(videos));
            }
        };
    }


    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ImageView moreView;


        public ImageView thumbnailView;
        public TextView sizeView;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            nameView = view.findViewById(R.id.foldername);
            moreView = view.findViewById(R.id.img_exp_more);
            thumbnailView = view.findViewById(R.id.imgFolder);
            LinearLayout selectLayout=view.findViewById(R.id.rlselect);
            sizeView=view.findViewById(R.id.txtSize);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder childViewHolder, final int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) childViewHolder;

        

        // Glide loads the thumbnail straight from the file path, with the request tied to the host
        // activity.
        Glide.with(this.host).load(this.videos.get(i).getPath())
                .into(videoViewHolder.thumbnailView);
        videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first, and the path is then saved under the same position read
                // at click time.
                videoListener.playVideoWithAd(videoViewHolder.getBindingAdapterPosition());
                SharedPreferences.Editor edit = host.getSharedPreferences("Color_File", Context.MODE_PRIVATE).edit();
                edit.putString("video_name", videos.get(videoViewHolder.getBindingAdapterPosition()).getPath());
                edit.apply();
            }
        });
        videoViewHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current, possibly filtered, list is passed so the listener's position
                // indexes the same items the user sees.
                videoListener.showOptionMenu(videoViewHolder.getBindingAdapterPosition(), videos);
            }
        });
        // Human-readable file size in 1024-based units
        long sizeBytes = this.videos.get(i).size;
        String sizeText;
        if (sizeBytes <= 0) {
            sizeText = "0";
        } else {
            double size = sizeBytes;
            // Same base-1024 scaling as in SongAdapter: 3,500 bytes gives log 1.17, so 1, and
            // 3,500 / 1,024 prints as "3.4 KB".
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
            NumberFormat format = new DecimalFormat("#,##0.#");
            double divisor = Math.pow(1024.0, digitGroups);
            sizeText = format.format(size / divisor) + " " + (new String[]{"B", "KB", "MB", "GB", "TB"})[digitGroups];
        }
        videoViewHolder.sizeView.setText(sizeText);
        // A file named "0" is shown as "Internal Storage"; any other file shows its file name.
        if (new File(this.videos.get(i).getPath()).getName().equals("0")) {
            videoViewHolder.nameView.setText("Internal Storage");
        } else {
            videoViewHolder.nameView.setText(new File(this.videos.get(i).getPath()).getName());
        }
    }

    public final void addVideos(ArrayList<VideoModel> videoModels) {
        // Copies the incoming list so that later changes by the caller do not alter the rows
        // shown.
        videos=new ArrayList<>(videoModels);
        allVideos.addAll(videoModels);
        setItems(new ArrayList<>(videos));
    }
}
