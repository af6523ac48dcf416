/*
 * Shows story items in a RecyclerView, each row with a thumbnail, a play icon for videos and a
 * download button. onBindViewHolder loads the first image candidate as the thumbnail and attaches
 * three click listeners. Each listener keeps this adapter and the bound model, and reads the
 * adapter's context and host only when clicked. The items list is held by reference, so callers
 * change it and then call refresh to rebind every row.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.model.story.CandidatesModel;
import com.dorlara.video.musicplayer.appcontent.model.story.ItemModel;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import app.ads.BaseAdActivity;

public final class StoryItemAdapter extends RecyclerView.Adapter {

    public ArrayList<ItemModel> items;
    public Context context;
    public BaseAdActivity host;

    public StoryItemAdapter(
            Context context,
            ArrayList<ItemModel> items,
            BaseAdActivity host
    ) {
        this.context = context;
        this.items = items;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoryViewHolder(
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.items_whatsapp_view, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoryViewHolder holder = (StoryViewHolder) viewHolder;
        ItemModel model = items.get(i);

        // Any exception while reading the model or loading the thumbnail is printed and swallowed.
        // A malformed item still gets its click listeners bound below.
        try {
            if (model.getMedia_type() == 2) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(((CandidatesModel) model.getImage_versions2().getCandidates().get(0)).getUrl())
                     .into(holder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // New listener objects are made on every bind, replacing the ones left on a recycled
        // holder by the item it showed before.
        holder.playIcon.setOnClickListener(new VideoStoryClickListener(this, model));
        holder.imageView.setOnClickListener(new ImageStoryClickListener(this, model));
        holder.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, model));
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }

    public final class StoryViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout downloadButton;
        public ImageView imageView, playIcon, thumbnail;

        public StoryViewHolder(View itemView) {
            super(itemView);

            RelativeLayout rlM = itemView.findViewById(R.id.RLM);
            imageView = itemView.findViewById(R.id.iv_image);
            playIcon = itemView.findViewById(R.id.iv_play);
            thumbnail = itemView.findViewById(R.id.pcw);
            RelativeLayout rl_main = itemView.findViewById(R.id.rl_main);
            downloadButton = itemView.findViewById(R.id.tv_download);

            // The fade-in runs once when a holder is created, so a recycled holder bound to a new
            // item does not animate again.
            YoYo.with(Techniques.FadeInUp)
                    .duration(900)
                    .playOn(itemView.findViewById(R.id.rl_main));


        }
    }
}
