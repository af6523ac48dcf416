/*
 * Lists story owners as rows with a name and a circular avatar, and reports taps through
 * OnStorySelectedListener. Binding reads the owner's name from story_bucket_owner and the avatar
 * URI from owner.profile_picture. It then attaches a StoryClickListener that holds this adapter
 * and the row position and looks the node up in nodes when tapped.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import callback.OnStorySelectedListener;

public final class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<NodeModel> nodes;
    public Context context;
    public OnStorySelectedListener listener;

    /**
     * A static holder that looks up its views once per inflation.
     */
    public static final class StoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView nameText;
        public CircleImageView avatar;

        public StoryViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.RLStoryLayout);
            nameText = view.findViewById(R.id.real_name);
            avatar = view.findViewById(R.id.story_pc);
            TextView userNameText = view.findViewById(R.id.user_name);
        }
    }

    public StoryAdapter(Context context, ArrayList<NodeModel> nodes, OnStorySelectedListener listener) {
        this.context = context;
        this.nodes = nodes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StoryViewHolder holder = (StoryViewHolder) viewHolder;
        NodeModel node = nodes.get(position);
        // Not wrapped in a try, so a node without a "name" member or without the profile picture
        // URI makes onBindViewHolder throw.
        holder.nameText.setText(node.getNodeDataModel().getStory_bucket_owner().get("name").getAsString());
        Glide.with(context)
                .load(node.getNodeDataModel().getOwner()
                        .getAsJsonObject("profile_picture").get("uri").getAsString()).into(holder.avatar);
        // The position is captured rather than the node, so a tap resolves whichever node sits at
        // that index in nodes at that moment.
        holder.layout.setOnClickListener(new StoryClickListener(this, position));
    }
}
