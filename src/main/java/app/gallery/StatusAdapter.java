/*
 * Shows story nodes as rows with a Glide preview, a play icon for video nodes and a download
 * button. Binding reads each node's first attachment and hands the node to VideoPlayClickListener,
 * ImageViewClickListener and DownloadClickListener, which read context and listener from this
 * adapter. context serves inflation, Glide, toasts, downloads and starting the player, while
 * listener, a BaseAdActivity, starts the image viewer.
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
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.MediaModel;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import app.ads.BaseAdActivity;

public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the click listeners, which use it for intents, toasts and downloads.
     */
    public Context context;
    public ArrayList<NodeModel> nodes;
    public BaseAdActivity listener;

    public StatusAdapter(Context context, ArrayList<NodeModel> nodes, BaseAdActivity listener) {
        this.context = context;
        this.nodes = nodes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.items_whatsapp_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StatusViewHolder viewHolder = (StatusViewHolder) holder;
        final NodeModel node = nodes.get(position);
        try {
            viewHolder.imageView.setVisibility(View.GONE);
            // Only attachment 0 decides the icon: a typename of "Video" in any case shows it, and
            // any other typename hides it.
            if (((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().get__typename().equalsIgnoreCase("Video")) {
                viewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playIcon.setVisibility(View.GONE);
            }
            viewHolder.playIcon.setOnClickListener(new VideoPlayClickListener(this,node));
            viewHolder.imageView.setOnClickListener(new ImageViewClickListener(this,node));
            // Glide loads the preview image URI for both videos and images.
            Glide.with(context).load(((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPreviewImage().get("uri").getAsString()).into(viewHolder.thumbnail);
        } catch (Exception e) {
            // An exception from a missing attachment or field is logged, and binding continues, so
            // the download button still gets its listener.
            e.printStackTrace();
        }
        // Set outside the try, so it is registered even when the preview fails; the click itself
        // reads the same fields again.
        viewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this,node));
    }



    public final class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView imageView;
        public ImageView thumbnail;

        public RelativeLayout downloadButton;

        public StatusViewHolder(View itemView) {
            super(itemView);
            RelativeLayout rlm = itemView.findViewById(R.id.RLM);
            imageView = itemView.findViewById(R.id.iv_image);
            playIcon = itemView.findViewById(R.id.iv_play);
            thumbnail = itemView.findViewById(R.id.pcw);
            RelativeLayout mainLayout = itemView.findViewById(R.id.rl_main);
            downloadButton = itemView.findViewById(R.id.tv_download);
            // The 900 ms FadeInUp on rl_main plays when the holder is created, not on each bind.
            YoYo.with(Techniques.FadeInUp)
                    .duration(900)
                    .playOn(itemView.findViewById(R.id.rl_main));
        }
    }
}
