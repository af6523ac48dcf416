package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.VideoPlayerActivity;
import com.bumptech.glide.Glide;

import app.ads.BaseAdActivity;
import listeners.DebouncedClickListener;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager adapter with one page per file. Each page shows the file through Glide and has a play
 * button that is visible only for .mp4 names.
 */
public final class ImagePagerAdapter extends PagerAdapter {

    public ArrayList<File> files;
    public LayoutInflater inflater;
    public Context context;
    public FullViewHost fullViewActivity;
    public BaseAdActivity host;

    public ImagePagerAdapter(Context context, ArrayList<File> files, FullViewHost fullViewActivity, BaseAdActivity host) {
        this.context = context;
        this.files = files;
        this.fullViewActivity = fullViewActivity;
        inflater = LayoutInflater.from(context);
        this.host = host;
    }

    // Item position reported for every page
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // Number of pages
    @Override
    public final int getCount() {
        return files.size();
    }

    // Builds the page view for the given position
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because the view is added to the container by hand below.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
        ImageView ib_play = imageLayout.findViewById(R.id.im_vpPlay);
        ImageView im_share = imageLayout.findViewById(R.id.im_share);
        ImageView shared_delete = imageLayout.findViewById(R.id.im_delete);
        ImageView imageView = imageLayout.findViewById(R.id.im_fullViewImage);
        Glide.with(context)
                .load(files.get(position).getPath())
             .into(imageView);
        // Index 0 makes each new page the container's first child; destroyItem later removes it by
        // reference, not by index.
        container.addView(imageLayout, 0);
        // The file name must contain a dot: without one, lastIndexOf gives -1 and substring(-1)
        // throws. The check is case-sensitive, so "clip.MP4" gets no play button.
        if (files.get(position).getName().substring(files.get(position).getName().lastIndexOf(".")).equals(".mp4")) {
            ib_play.setVisibility(View.VISIBLE);
        } else {
            ib_play.setVisibility(View.GONE);
        }
        // The path is looked up when tapped, not when bound, so the list must still hold this
        // position then.
        ib_play.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("PathVideo", files.get(position).getPath());
                host.startActivity(intent);
            }
        });
        return imageLayout;
    }


    // Whether the page view belongs to the given key object
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // View does not override equals, so this is an identity check against the view returned
        // from instantiateItem.
        return view.equals(object);
    }

    // Removes a page view from the container
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
    }

    public void refreshPages() {
        notifyDataSetChanged();
    }
}
