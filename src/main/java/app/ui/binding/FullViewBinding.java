/*
 * Inflates the full-view screen layout, confirms that fourteen required child ids resolve, and
 * wraps its LinearLayout root together with the adview FrameLayout. Each lookup throws
 * NullPointerException naming the missing id, so inflate either returns a complete binding or
 * fails. Three of the ids come from another package's R class rather than the app's own, and the
 * layout's views must still carry them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.R;

/**
 * Exposes the root and the adview frame; getRoot() returns the root.
 */
public final class FullViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The inflated LinearLayout root, which is what getRoot returns.
     */
    public final LinearLayout root;
    /**
     * Kept so callers can reach the ad container directly; it is the same view found under
     * R.id.adview in inflate.
     */
    public final FrameLayout adFrame;

    /**
     * Both references are stored as given; neither is checked for null here.
     */
    public FullViewBinding(LinearLayout root, FrameLayout adFrame) {
        this.root = root;
        this.adFrame = adFrame;
    }

    /**
     * Returns root, not adFrame.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Uses a null parent with attachToRoot false, so the returned root is detached until the
     * caller attaches it.
     */
    public static FullViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_full_view, null, false);

        int id = R.id.RLTopLayout; // RLTopLayout
        // Every lookup casts before its null check: a missing id passes the cast as null and
        // reaches the check, while a wrong view type throws ClassCastException first.
        RelativeLayout relativeTop = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (relativeTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.adview; // adview
        // This is the only child kept; its reference is passed to the constructor as adFrame.
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // bottom, and later home and top, take their ids from another package's R class, so the
        // layout's views must be tagged with those exact ids or these lookups throw.
        id = com.karumi.dexter.R.id.bottom; // bottom
        LinearLayout linear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (linear == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.facebook; // facebook
        ImageView facebook = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (facebook == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = com.karumi.dexter.R.id.home; // home
        ImageView home = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (home == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.imBack; // imBack
        ImageView imBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.imDelete; // imDelete
        ImageView imDelete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.imShare; // imShare
        ImageView imShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.imWhatsappShare; // imWhatsappShare
        ImageView imWhatsappShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imWhatsappShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.insta; // insta
        ImageView insta = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (insta == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.lnr_footer; //lnr_footer
        LinearLayout linear1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (linear1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast follows eleven lookups, so missing children are reported before a
        // non-LinearLayout root raises ClassCastException.
        LinearLayout rootLayout = (LinearLayout) view;

        id = R.id.rlAd; //rlAd
        RelativeLayout relativeAd = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (relativeAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = com.karumi.dexter.R.id.top; //top
        TextView textTop = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (textTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.vp_view; //vp_view
        // vp_view is the final check; reaching the return means all fourteen ids were found with
        // compatible types.
        ViewPager vp_view = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (vp_view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Callers get only the root and the adview frame; any other child has to be looked up
        // again from getRoot().
        return new FullViewBinding(rootLayout, frameLayout);
    }

}
