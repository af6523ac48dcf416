/*
 * Lists story tray users in a RecyclerView, showing each user's full name and a profile picture
 * loaded with Glide. A click on a row's container goes through StoryTrayClickListener. That
 * listener looks the user up again by position in this adapter's users list and passes it to the
 * StoryClickListener given to the constructor.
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
import com.dorlara.video.musicplayer.appcontent.model.story.TrayModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import story.StoryClickListener;

public final class StoryTrayAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<TrayModel> users;
    public StoryClickListener listener;

    public StoryTrayAdapter(Context context, ArrayList<TrayModel> users, StoryClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false);
        return new StoryUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryUserViewHolder viewHolder = (StoryUserViewHolder) holder;
        // getUser() is read without a null check for both the name and the picture URL, so every
        // tray entry must carry a user.
        viewHolder.fullNameText.setText(users.get(position).getUser().getFull_name());
        Glide.with(context)
                .load(users.get(position).getUser().getProfile_pic_url())
                .into(viewHolder.profileImage);

        // The listener keeps the position from bind time, not the model. If the list changes
        // without a rebind, a click resolves to whatever entry then sits at that index.
        viewHolder.container.setOnClickListener(new StoryTrayClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // A null users list reports zero rows.
        return users == null ? 0 : users.size();
    }

    public final class StoryUserViewHolder extends RecyclerView.ViewHolder {
        public TextView fullNameText;
        public CircleImageView profileImage;
        public RelativeLayout container;

        public StoryUserViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.RLStoryLayout);
            fullNameText = itemView.findViewById(R.id.real_name);
            profileImage = itemView.findViewById(R.id.story_pc);
            TextView userName = itemView.findViewById(R.id.user_name);

        }
    }
}
