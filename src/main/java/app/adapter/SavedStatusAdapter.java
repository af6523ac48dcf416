/*
 * Shows each saved status as a thumbnail row and sends a tap by file ending: any path not ending
 * in ".mp4" goes to the image viewer with its path, type and pack, and the rest go to the video
 * screen with only the path. Rows come from the base adapter's copy of the list, which updateItems
 * replaces before it redraws.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BaseAdActivity;
import app.base.BaseRecyclerAdapter;
import listeners.DebouncedClickListener;

import com.bumptech.glide.Glide;
import com.dorlara.video.musicplayer.Activities.WhatzSavedViewer;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.models.ModelStatus;
import com.dorlara.video.musicplayer.saved_video_activity.SaveVideoOpenActivity;

import java.util.ArrayList;

/**
 * The saved statuses' grid: a thumbnail per file; a tap opens an image or gif in WhatzSavedViewer
 * and a video in SaveVideoOpenActivity.
 */
public final class SavedStatusAdapter extends BaseRecyclerAdapter {

    public SavedStatusAdapter(BaseAdActivity context, ArrayList<ModelStatus> statuses) {
        super(context, statuses);
    }

    public void updateItems(ArrayList<ModelStatus> statuses) {
        setItems(statuses);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter keeps its items as Object, so each one is cast back here.
        final ModelStatus status = (ModelStatus) items.get(position);
        // endsWith is case-sensitive, so a file ending in ".MP4" or ".gif" takes the image branch.
        final boolean image = !status.path.endsWith(".mp4");
        Glide.with(context).load(status.path).centerCrop().into((ImageView) holder.itemView.findViewById(R.id.img_thumb));
        // The play badge shows only on videos.
        holder.itemView.findViewById(R.id.img_play_video).setVisibility(image ? View.GONE : View.VISIBLE);
        // The row layout has a download badge that this list always hides.
        holder.itemView.findViewById(R.id.downloadID).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new DebouncedClickListener(1000L) {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent;
                if (image) {
                    intent = new Intent(context, WhatzSavedViewer.class);
                    intent.putExtra("path", status.path);
                    // The type extra is "image" for every non-video file, including gifs.
                    intent.putExtra("type", "image");
                    intent.putExtra("pack", status.pack);
                } else {
                    intent = new Intent(context, SaveVideoOpenActivity.class);
                    // The video screen is given only the path, under its own key "PathVideo", with
                    // no pack.
                    intent.putExtra("PathVideo", status.path);
                }
                context.startActivity(intent);
            }
        });
    }
}
