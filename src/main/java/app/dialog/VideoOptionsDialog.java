/*
 * Bottom sheet of actions for one video in a list: it shows the video's file name, sets the hide
 * row's label and icon from the tag, and attaches one click listener per button. Each listener
 * reads actions, position and sometimes videos from this dialog at click time, reports to the
 * VideoOptionsListener and then dismisses. All views are reached through findCachedView, whose
 * cache is emptied when the view is destroyed.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlara.video.musicplayer.models.VideoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import listener.VideoOptionsListener;

public final class VideoOptionsDialog extends BaseBottomSheetDialog {
    /**
     * Receives every button action except cancel, which only dismisses.
     */
    public final VideoOptionsListener actions;
    /**
     * Index into videos of the item the sheet acts on; every callback receives it unchanged.
     */
    public final int position;
    public final ArrayList<String> paths;
    public final ArrayList<VideoModel> videos;
    public final String tag;
    
    /**
     * Maps each looked-up view id to the View found in the current view hierarchy.
     */
    public HashMap viewCache;

    public static final VideoOptionsDialog.Companion companion = new VideoOptionsDialog.Companion();

    public VideoOptionsDialog(VideoOptionsListener actions, int position, ArrayList<String> paths, ArrayList<VideoModel> videos, String tag) {
        this.actions = actions;
        this.position = position;
        this.paths = paths;
        this.videos = videos;
        this.tag = tag;
    }

    public static final class Companion {
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // This turns back on the cancel ability that the base onCreate switched off. For the
        // title, position must be a valid index into videos or get throws, and only the last path
        // segment is shown, e.g. /x/y/clip.mp4 shows clip.mp4.
        setCancelable(true);

        ((TextView)findCachedView(com.dorlara.video.musicplayer.R.id.tv_title)).setText(new File(videos.get(position).path).getName());
        String callTag = tag;
        // Objects.equals tolerates a null tag; a tag matching none of the three strings leaves the
        // hide row as the layout defines it.
        if (Objects.equals(callTag, "DIALOG_HIDDED_TAG")) {
            TextView textView = (TextView)findCachedView(com.dorlara.video.musicplayer.R.id.btn_hide);
            textView.setText("UnHide Video");
            ((ImageView)findCachedView(com.dorlara.video.musicplayer.R.id.img_hide)).setImageResource(com.dorlara.video.musicplayer.R.drawable.ic_unhide_btm);
        } else if (Objects.equals(callTag, "DIALOG_VID_ALL_TAG") || Objects.equals(callTag, "DIALOG_VID_FRAG_TAG")) {
            TextView textView = (TextView)findCachedView(com.dorlara.video.musicplayer.R.id.btn_hide);
            textView.setText("Hide Video");
            ((ImageView)findCachedView(com.dorlara.video.musicplayer.R.id.img_hide)).setImageResource(com.dorlara.video.musicplayer.R.drawable.ic_hide_btm);
        }

        // Each listener keeps this dialog and reads its final fields at click time, so a click
        // always reports the values given to the constructor.
        this.findCachedView(com.dorlara.video.musicplayer.R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        ((TextView)findCachedView(com.dorlara.video.musicplayer.R.id.btn_delete)).setOnClickListener(new DeleteClickListener(this));
        ((TextView)findCachedView(com.dorlara.video.musicplayer.R.id.btn_play)).setOnClickListener(new PlayClickListener(this));

        // The rename row is hidden on API 30 and above.
        if (Build.VERSION.SDK_INT >= 30) {
            ((LinearLayout)findCachedView(com.dorlara.video.musicplayer.R.id.linRename)).setVisibility(View.GONE);
        }

        ((TextView)findCachedView(com.dorlara.video.musicplayer.R.id.btn_privacy)).setOnClickListener(new PrivacyClickListener(this));
        ((TextView)findCachedView(com.dorlara.video.musicplayer.R.id.btn_detail)).setOnClickListener(new DetailClickListener(this));
        ((TextView)findCachedView(com.dorlara.video.musicplayer.R.id.btn_hide)).setOnClickListener(new HideClickListener(this));
        ((Button)findCachedView(com.dorlara.video.musicplayer.R.id.btn_cancel)).setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being torn down, so the map is emptied to keep a
        // recreated view from receiving stale references.
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public final void clearViews() {
        if (viewCache != null) viewCache.clear();
    }

    /**
     * Nothing is prepared before inflation; all view setup happens in onViewCreated.
     */
    @Override
    public final void initViews() {}

    /**
     * Creates the cache on first use. It returns null, uncached, when getView() is null. A null
     * lookup result is stored, but it still reads as a miss and is looked up again.
     */
    public final View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The raw map is keyed by the boxed id, so the stored value needs a cast.
        View cached = (View) viewCache.get(viewId);
        if (cached != null) return cached;
        View view = getView();
        if (view == null) return null;
        View v = view.findViewById(viewId);
        viewCache.put(viewId, v);
        return v;
    }


}
