/*
 * Lists songs with their file name and size, opens MusicActivity on tap with the whole song list
 * and the tapped index, and offers a Delete/Rename popup that forwards to
 * AlbumDetailsActivity.showSongOptions. songs keeps the caller's list object itself while the base
 * adapter gets a copy, so changes the caller makes are seen by binding here but not by the base.
 * The listener must be an AlbumDetailsActivity for the menu to work, since the menu casts it
 * directly.
 */
package app.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.Activities.AlbumDetailsActivity;
import com.dorlara.video.musicplayer.Activities.MusicActivity;
import com.dorlara.video.musicplayer.R;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.ads.BaseAdActivity;
import app.base.BaseRecyclerAdapter;
import listeners.DebouncedClickListener;
import androidx.appcompat.widget.PopupMenu;
import app.models.Song;

public final class SongAdapter extends BaseRecyclerAdapter{
    public List<Song> songs;
    public BaseAdActivity host;
    public SongActionListener listener;
    /**
     * Time of the last accepted row tap, shared by all rows of this adapter.
     */
    public long lastClickTime=0;
    public interface SongActionListener {

    }
    public SongAdapter(BaseAdActivity activity, List<Song> songs, SongActionListener listener) {
        super(activity,new ArrayList<>(songs));
        host=activity;

        this.songs =  songs;
        this.listener = listener;
    }

    

    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public ImageView moreView;
        public TextView artistView;
        public TextView titleView;

        public SongViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.lblSongTitle);
            this.artistView = view.findViewById(R.id.lblArtistName);
            this.moreView = view.findViewById(R.id.img_exp_more);
        }
    }

    /**
     * Click handler for a row's overflow icon. It holds the adapter, the holder and the bind-time
     * position, so the popup anchors on that row's icon and its actions target that song.
     */
    public final class SongMenuClickListener implements View.OnClickListener {

        private final SongAdapter adapter;
        private final SongViewHolder holder;
        private final int position;

        public final class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener {

            private final SongMenuClickListener menuClickListener;

            public SongMenuItemListener(SongMenuClickListener songMenuClickListener) {
                this.menuClickListener = songMenuClickListener;
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                // Delete and Rename both call showSongOptions with the bound position, the song at
                // that position and an action label; returning true marks the item as handled.
                if (itemId == R.id.delete) {
                    SongMenuClickListener songMenuClickListener = this.menuClickListener;
                    AlbumDetailsActivity albumsListFragment = (AlbumDetailsActivity) songMenuClickListener.adapter.listener;
                    int pos = songMenuClickListener.position;
                    albumsListFragment.showSongOptions(pos, songMenuClickListener.adapter.songs.get(pos), "Delete");
                    return true;
                } else if (itemId != R.id.rename) {
                    return false;
                } else {
                    SongMenuClickListener songMenuClickListener2 = this.menuClickListener;
                    AlbumDetailsActivity detailsActivity = (AlbumDetailsActivity) songMenuClickListener2.adapter.listener;
                    int pos = songMenuClickListener2.position;
                    detailsActivity.showSongOptions(pos, songMenuClickListener2.adapter.songs.get(pos), "Rename");
                    return true;
                }
            }


        }

        public SongMenuClickListener(SongAdapter songAdapter, SongViewHolder holder, int position) {
            this.adapter = songAdapter;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The host activity is the popup's context, and this row's overflow icon is its
            // anchor.
            PopupMenu popupMenu = new PopupMenu(this.adapter.host, this.holder.moreView);
            popupMenu.getMenuInflater().inflate(R.menu.edit_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new SongMenuItemListener(this));
            popupMenu.show();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new SongViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_songs, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder childViewHolder, final int i) {
        SongViewHolder songViewHolder = (SongViewHolder) childViewHolder;
        Song song = this.songs.get(i);
        songViewHolder.titleView.setText(new File(song.path).getName());
        songViewHolder.titleView.setSelected(true);
        // Human-readable file size in 1024-based units
        long sizeBytes = Long.parseLong(song.size);
        String sizeText;
        if (sizeBytes <= 0) {
            sizeText = "0";
        } else {
            double size = sizeBytes;
            // digitGroups is the whole part of the base-1024 log. For 1,572,864 bytes it is 2.06,
            // so 2, giving divisor 1,048,576 and "1.5 MB"; for 1,023 bytes it is 0, giving "1,023
            // B". The unit array covers sizes below 1024^5 bytes.
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
            NumberFormat format = new DecimalFormat("#,##0.#");
            double divisor = Math.pow(1024.0, digitGroups);
            sizeText = format.format(size / divisor) + " " + (new String[]{"B", "KB", "MB", "GB", "TB"})[digitGroups];
        }
        songViewHolder.artistView.setText(sizeText);
        // On API 30 and above the overflow icon is hidden, though the listener below is still
        // attached to it.
        if (Build.VERSION.SDK_INT >= 30) {
            songViewHolder.moreView.setVisibility(View.GONE);
        }
        songViewHolder.moreView.setOnClickListener(new SongMenuClickListener(this, songViewHolder, i));
        songViewHolder.itemView.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View view) {
                long currentTime = System.currentTimeMillis();

                if (currentTime - lastClickTime > 2000) {
                    lastClickTime = currentTime;

                    Intent intent = new Intent(host, MusicActivity.class);
                    // The list goes as a Serializable extra, so its implementation must be
                    // serializable; an ArrayList is.
                    intent.putExtra("Songs", (Serializable) songs);
                    // The index is the bind-time position i, which MusicActivity reads under
                    // "Pos".
                    intent.putExtra("Pos", i);
                    host.startActivity(intent);
                }

            }
        });
    }

}
