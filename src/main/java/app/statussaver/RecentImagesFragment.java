/*
 * Filters the host activity's shared status list down to its image entries and shows them in
 * item_video cells with the play icon hidden. The list is taken from the activity, not from the
 * constructor, each time the view is created. Saving goes through the activity's videosFragment,
 * so that fragment must be set by the time a save button is tapped.
 */
package app.statussaver;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import listeners.DebouncedClickListener;

import com.bumptech.glide.Glide;
import com.dorlara.video.musicplayer.Activities.WhatzImageViewerActivity;
import com.dorlara.video.musicplayer.Activities.WhatzRecentStatusActivity;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.models.StoryModel;

import java.util.ArrayList;

/**
 * The recent statuses' Images tab: the .jpg and .png entries in a three-column grid. A tap opens
 * WhatzImageViewerActivity; the save button saves as the Videos tab does.
 */
public final class RecentImagesFragment extends Fragment {
    public WhatzRecentStatusActivity activity;
    public ArrayList<Object> statuses;

    public RecentImagesFragment() {
    }

    public RecentImagesFragment(WhatzRecentStatusActivity activity, ArrayList<Object> statuses) {
        this.activity = activity;
        this.statuses = statuses;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A fragment the system recreates comes through the empty constructor: the list is the
        // activity's.
        activity = (WhatzRecentStatusActivity) getActivity();
        // Every entry is cast to StoryModel below, so any other type in the list throws
        // ClassCastException.
        statuses = activity.statuses;
        View inflate = layoutInflater.inflate(R.layout.status_main, viewGroup, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
        // The filtered copy leaves the activity's list unchanged.
        ArrayList<Object> images = new ArrayList<>();
        for (Object status : statuses) {
            String uri = ((StoryModel) status).getUri().toString();
            // The suffix is tested on the whole uri string and is case-sensitive.
            if (uri.endsWith(".jpg") || uri.endsWith(".png")) {
                images.add(status);
            }
        }
        inflate.findViewById(R.id.textView).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(new BaseRecyclerAdapter(activity, images) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Final so that both click listeners capture this item and not the position.
                final StoryModel story = (StoryModel) items.get(position);
                Glide.with(activity).load(story.getUri()).centerCrop().into((ImageView) holder.itemView.findViewById(R.id.img_thumb));
                holder.itemView.findViewById(R.id.img_play_video).setVisibility(View.GONE);
                // Listeners are set on every bind, which replaces the ones left from the item a
                // recycled holder showed before.
                holder.itemView.setOnClickListener(new DebouncedClickListener(2000L) {
                    @Override
                    public void onDebouncedClick(View view) {
                        Intent intent = new Intent(activity, WhatzImageViewerActivity.class);
                        // The viewer receives the uri as a string, the fixed type "image" and the
                        // item's pack.
                        intent.putExtra("image", story.getUri().toString());
                        intent.putExtra("type", "image");
                        intent.putExtra("pack", story.getPack());
                        activity.startActivity(intent);
                    }
                });
                holder.itemView.findViewById(R.id.downloadID).setOnClickListener(new DebouncedClickListener(2000L) {
                    @Override
                    public void onDebouncedClick(View view) {
                        activity.videosFragment.onItemAction(story, 1);
                    }
                });
            }
        });
        return inflate;
    }
}
