/*
 * Lists songs by file name, highlights the song tapped last, and on tap tells the MusicActivity
 * behind the listener to play from that position. selectedPosition is static, so the highlighted
 * index is shared by every MusicAdapter instance and outlives any one of them. A tap sets it and
 * calls notifyDataSetChanged, so every visible row rebinds and only the new index is colored.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.Activities.MusicActivity;
import com.dorlara.video.musicplayer.R;

import java.io.File;
import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.base.BaseRecyclerAdapter;
import listeners.DebouncedClickListener;
import app.models.Song;

public final class MusicAdapter extends BaseRecyclerAdapter {
    public MusicAdapter.MusicListener listener;
    public ArrayList<Song> songs = new ArrayList<>();
    /**
     * -1 means no row is highlighted; any value that equals a bound position colors that row.
     */
    public static int selectedPosition=-1;
    public long lastClickTime=0;
    public MusicAdapter(BaseAdActivity activity, ArrayList<Song> songs, MusicAdapter.MusicListener listener) {
        super(activity, new ArrayList<>(songs));
        this.songs = new ArrayList<>(songs);
        this.listener = listener;
    }
    public interface MusicListener{
    }

    public static final class MusicViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;

        public MusicViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtTv);



        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new MusicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder childViewHolder, final int position) {
        MusicAdapter.MusicViewHolder musicViewHolder = (MusicAdapter.MusicViewHolder) childViewHolder;
        final Song song =this.songs.get(position);
        // Only the last path segment is shown, e.g. "/sdcard/Music/a.mp3" gives "a.mp3"; the
        // selected state lets a marquee-ellipsized title scroll.
        musicViewHolder.titleView.setText(new File(song.path).getName());
        musicViewHolder.titleView.setSelected(true);
        // Both branches set a color, so a recycled view never keeps the orange of an earlier
        // highlighted row.
        if(selectedPosition==position)
        {
            musicViewHolder.titleView.setTextColor(Color.parseColor("#FF9900"));
        }else{
            musicViewHolder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
        }



        musicViewHolder.itemView.setOnClickListener(new DebouncedClickListener(2000){
            @Override
            public void onDebouncedClick(View v) {
                long currentTime = System.currentTimeMillis();

                // The same two-second gate as the other adapters, on a time shared by all rows.
                if (currentTime - lastClickTime > 2000) {
                    lastClickTime = currentTime;
                    ((MusicActivity) listener).currentIndex = position;
                    ((MusicActivity) listener).playSong(songs,position);
                    selectedPosition=position;
                    notifyDataSetChanged();
                }

            }
        });
    }



}
