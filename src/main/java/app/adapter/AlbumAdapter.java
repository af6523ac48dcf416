/*
 * Displays a list of albums as rows showing each album's name, and turns a tap on a row into an
 * AlbumClickAction handed to the host activity's showInterstitialAfterDelay. The constructor
 * copies the caller's list twice: one copy goes to the base adapter and one is kept here for
 * binding, so later changes to the caller's list reach neither. A tap must pass the
 * DebouncedClickListener and then a second two-second gate on lastClickTime before anything
 * happens.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.R;

import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.base.BaseRecyclerAdapter;
import listeners.DebouncedClickListener;
import app.models.Album;

public final class AlbumAdapter extends BaseRecyclerAdapter {
    public BaseAdActivity host;
    public ArrayList<Album> albums = new ArrayList<>();
    /**
     * Time in milliseconds of the last accepted row tap; it is one field for the whole adapter, so
     * an accepted tap on any album blocks taps on every album for the next two seconds.
     */
    public long lastClickTime=0;
    public AlbumAdapter(BaseAdActivity activity, ArrayList<Album> albums) {
        super(activity,new ArrayList<>(albums));
        this.albums = new ArrayList<>(albums);
        this.host =(BaseAdActivity)activity;
    }




    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {


        public ImageView moreView;
        public TextView titleView;

        public AlbumViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtTv);
            this.moreView = view.findViewById(R.id.img_exp_more);
            ImageView image = view.findViewById(R.id.img);

        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new AlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_album, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder childViewHolder, final int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) childViewHolder;
        // position indexes this adapter's own copy, which must hold the same items in the same
        // order as the list given to the base adapter.
        final Album album = this.albums.get(position);
        albumViewHolder.titleView.setText(album.name);

        albumViewHolder.itemView.setOnClickListener(new DebouncedClickListener(2000){
            @Override
            public void onDebouncedClick(View v) {
                long currentTime = System.currentTimeMillis();

                // Example: with lastClickTime at 10,000, a tap at 11,500 is dropped and one at
                // 12,001 is accepted; the first tap always passes because lastClickTime starts at
                // 0.
                if (currentTime - lastClickTime > 2000) {
                    lastClickTime = currentTime;

                    // The album captured at bind time is what the deferred action opens, so the
                    // host decides when the details screen starts.
                    AlbumClickAction action = new AlbumClickAction(AlbumAdapter.this, album);
                    host.showInterstitialAfterDelay(action);
                }

            }
        });

        // The overflow icon is hidden on every album row.
        albumViewHolder.moreView.setVisibility(View.GONE);


    }

}
