/*
 * Inflates the downloader screen layout and checks that eighteen required child ids are present
 * before wrapping its RelativeLayout root. inflate runs one lookup per id in a fixed order and
 * throws NullPointerException naming the first id not found, so a layout edit that drops or
 * renames any of them fails at inflation time. Only the root is kept in the returned binding, and
 * getRoot hands it back unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorlara.video.musicplayer.R;

public final class DownloaderBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The inflated root, which is also the value getRoot returns.
     */
    public final RelativeLayout root;

    public DownloaderBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and its
     * layout params are not resolved against a container; the caller must attach it, for example
     * through setContentView.
     */
    public static DownloaderBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_downloader, null, false);
        // id is reused for every lookup so each error message reports the id that was just
        // searched, giving text like "Missing required view with ID:
        // <package>:id/RLDownloadLayout".
        int id = R.id.RLDownloadLayout;
        // The cast runs before the null check; casting null succeeds, so an absent id reaches the
        // check, while a view of another type throws ClassCastException here.
        LinearLayout linear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (linear == null) {
            // getResourceName turns the numeric id into its package:type/entry name, so the
            // message is readable.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.et_text;
        EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.imInfo;
        ImageView imInfo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.imgBack;
        ImageView imgBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.img_search;
        ImageView imgSearch = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imgSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.lnr_main;
        LinearLayout lnrMain = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (lnrMain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.login_btn1;
        // login_btn1 must be a RelativeLayout in this layout; a view of any other type fails at
        // this cast.
        RelativeLayout loginBtn = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (loginBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast comes after seven lookups, so a missing earlier child reports
        // NullPointerException before a wrong root type could raise ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) view;

        id = R.id.native_ad_container;
        CardView nativeAdContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (nativeAdContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.rl_paste;
        RelativeLayout rlPaste = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (rlPaste == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // rvFB, rvGallery, rvInsta and rvTwitter are each cast to ImageView, so replacing any of
        // them with another view type fails at its cast.
        id = R.id.rvFB;
        ImageView rvFB = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (rvFB == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.rvGallery;
        ImageView rvGallery = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (rvGallery == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        }

        id = R.id.rvInsta;
        ImageView rvInsta = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (rvInsta == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.rvTwitter;
        ImageView rvTwitter = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (rvTwitter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.toolLL;
        LinearLayout toolLL = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (toolLL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_paste;
        // tv_paste is cast to RelativeLayout, not TextView; tv_pasteurl below is the TextView.
        RelativeLayout tvPaste = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (tvPaste == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        id = R.id.tv_pasteurl;
        TextView tvPasteUrl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (tvPasteUrl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.txt;
        TextView txt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (txt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        // txtTitle is the last check; reaching the return means every one of the eighteen ids was
        // found with a compatible type.
        id = R.id.txtTitle;
        TextView txtTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The binding stores only the root, so callers needing a child must find it again from
        // getRoot().
        return new DownloaderBinding(rootLayout);
    }

}
