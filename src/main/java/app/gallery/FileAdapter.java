/*
 * Binds files to grid rows that show a Glide thumbnail and forward row taps by position to an
 * ItemClickListener. For .mp4 names, the row also shows a play icon that opens
 * VideoPlayerActivity. context serves inflation, Glide and the player intent, while
 * activityContext starts the player. The base class gets a copy of the list, and binding reads the
 * caller's list in files.
 */
package app.gallery;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.VideoPlayerActivity;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.File;
import java.util.ArrayList;

import app.ads.BaseAdActivity;
import callback.ItemClickListener;
import listeners.DebouncedClickListener;
import app.base.BaseRecyclerAdapter;

public final class FileAdapter extends BaseRecyclerAdapter {
    public ArrayList<File> files;
    public BaseAdActivity context;
    public ItemClickListener listener;
    public LayoutInflater mInflator;
    public BaseAdActivity activityContext;


    public FileAdapter(BaseAdActivity context, ArrayList<File> files, ItemClickListener listener, BaseAdActivity activityContext) {
        super(context, new ArrayList<>(files));
        this.context = context;
        this.files = files;
        this.listener = listener;
        this.activityContext = activityContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mInflator == null) {
            mInflator = LayoutInflater.from(parent.getContext());
        }
        // Inflates from this.context rather than from mInflator or the parent's context;
        // attachToRoot is false because RecyclerView attaches the row.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.items_file_view, parent, false);
        return new FileViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        final File file = this.files.get(position);
        try {
            // The extension is the text from the last dot. "clip.mp4" gives ".mp4" and shows the
            // icon, while "photo.jpg" hides it, and so does "clip.MP4", because equals is
            // case-sensitive. For a name with no dot, lastIndexOf returns -1 and substring(-1)
            // throws, so the catch skips the icon, its listener and the thumbnail.
            if (file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4")) {
                fileViewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                fileViewHolder.playIcon.setVisibility(View.GONE);
            }
            // The player listener is attached even when the icon is hidden, but a GONE view
            // receives no taps, so only .mp4 rows can launch the player.
            fileViewHolder.playIcon.setOnClickListener(new DebouncedClickListener(2000L) {
                @Override
                public void onDebouncedClick(View v) {
                    Intent i = new Intent(context, VideoPlayerActivity.class);
                    // The player receives the file path under the "PathVideo" key.
                    i.putExtra("PathVideo", file.getPath());
                    activityContext.startActivity(i);
                }
            });
            Glide.with(this.context).load(file.getPath()).into(fileViewHolder.thumbnail);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so row taps work even when the thumbnail setup failed; the captured
        // position goes to the listener unchanged.
        fileViewHolder.mainLayout.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                listener.onItemClick(position);
            }
        });
    }


    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public RelativeLayout mainLayout;

        public FileViewHolder(View itemView) {
            super(itemView);
            playIcon = itemView.findViewById(R.id.iv_play);
            thumbnail = itemView.findViewById(R.id.pc);
            mainLayout = itemView.findViewById(R.id.rl_main);
            TextView title = itemView.findViewById(R.id.tv_fileName);
            RelativeLayout main = itemView.findViewById(R.id.main_ly);
            // The 500 ms fade runs once per holder creation, not each time a recycled holder is
            // bound again.
            YoYo.with(Techniques.FadeInUp)
                    .duration(500)
                    .playOn(itemView.findViewById(R.id.main_ly));
        }
    }
}
