/*
 * Inflates the global UI layout and requires sixteen child ids to resolve before wrapping its
 * LinearLayout root. inflate looks up each id in a fixed order, throws NullPointerException naming
 * the first one absent, and keeps none of the children, so the returned binding gives access to
 * the root alone. Inside inflate the local variable named root is the inflated View, separate from
 * the field of the same name that the constructor sets.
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

/**
 * Holds only the root LinearLayout; getRoot() returns it.
 */
public final class GlobalUiBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public GlobalUiBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Returns the same LinearLayout on every call; nothing is inflated here.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view comes back detached and must
     * be attached by the caller.
     */
    public static GlobalUiBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_global_ui, null, false);
        // id is reassigned before each lookup so the failure message names the id that was
        // searched, for example "Missing required view with ID: <package>:id/LLOpenApp".
        int id = R.id.LLOpenApp;
        // Casting before the null check works for a missing id, since null casts to any type, but
        // a view of the wrong type throws ClassCastException on this line.
        RelativeLayout LLOpenApp = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (LLOpenApp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.LLOpenInstagram;
        ImageView LLOpenInstagram = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (LLOpenInstagram == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.RLDownloadLayout;
        LinearLayout RLDownloadLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (RLDownloadLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.et_text;
        EditText et_text = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (et_text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.how_downlaod;
        LinearLayout how_downlaod = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (how_downlaod == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.imAppIcon;
        ImageView imAppIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (imAppIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.imInfo;
        ImageView imInfo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (imInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.imgBack;
        ImageView imgBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.img_search;
        ImageView img_search = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (img_search == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.login_btn1;
        RelativeLayout login_btn1 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (login_btn1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The root cast sits after ten lookups, so a missing child earlier in the list is reported
        // before a wrong root type.
        LinearLayout rootLayout = (LinearLayout) root;

        id = R.id.native_ad_container;
        // native_ad_container must be a CardView, as the downloader binding also expects for the
        // same id.
        CardView native_ad_container = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (native_ad_container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }


        id = R.id.rl_paste;
        // rl_paste is cast to LinearLayout here, while the downloader binding casts an id of the
        // same name to RelativeLayout; each cast must match its own layout file.
        LinearLayout rl_paste = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (rl_paste == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.toolLL;
        LinearLayout toolLL = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (toolLL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tvAppName;
        TextView tvAppName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (tvAppName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_paste;
        // tv_paste is cast to RelativeLayout and tv_pasteurl below to TextView; changing either
        // view's type in the layout breaks its cast.
        RelativeLayout tv_paste = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (tv_paste == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }


        id = R.id.tv_pasteurl;
        // Last check; if it passes, all sixteen ids were found with compatible types.
        TextView tv_pasteurl = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (tv_pasteurl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // Only the root is stored, so callers must look up any child again through getRoot().
        return new GlobalUiBinding(rootLayout);
    }

}
