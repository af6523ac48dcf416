/*
 * Validates an already inflated search bar view: bind checks that fifteen required child ids are
 * present, including two Guidelines and two nested ConstraintLayouts, and then wraps the view as a
 * LinearLayout root. It creates no views, so the caller supplies a hierarchy that already contains
 * every id. Each missing id throws NullPointerException naming it, and only the root is kept in
 * the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorlara.video.musicplayer.R;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;

    /**
     * Stores the layout as given with no lookups, so this constructor skips every check bind
     * performs.
     */
    public SearchBarBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * view must be the search bar's root because lookups search beneath it; passing a child or an
     * unrelated view makes the first lookup fail with close_icon's name.
     */
    public static SearchBarBinding bind(View view) {
        // close_icon
        int id = R.id.close_icon;
        // The cast comes before the null check: an absent id yields null, which casts cleanly and
        // is caught next, whereas a view of another type throws ClassCastException.
        ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (closeIcon == null) {
            // getResourceName turns the numeric id into a name such as "<package>:id/close_icon",
            // so the message identifies the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // drawer_menu
        id = R.id.drawer_menu;
        ImageView drawerMenuIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (drawerMenuIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // drawer_toggle_button
        id = R.id.drawer_toggle_button;
        // drawer_toggle_button is cast to LinearLayout, not to an image or button type.
        LinearLayout drawerToggleBtn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (drawerToggleBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // folderName
        id = R.id.folderName;
        TextView folderNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (folderNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // folder_view
        id = R.id.folder_view;
        LinearLayout folderViewLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (folderViewLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // guideline
        id = R.id.guideline;
        // Guideline is a helper view placed inside a ConstraintLayout; it still carries an id, so
        // it is found like any other child.
        Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // guideline2
        id = R.id.guideline2;
        Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (guideline2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // imgBack
        id = R.id.imgBack;
        ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (backImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // img_search_icon
        id = R.id.img_search_icon;
        ImageView searchIconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (searchIconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // layout_action_bar
        id = R.id.layout_action_bar;
        // layout_action_bar and search_complete_view are both ConstraintLayouts nested under the
        // LinearLayout root; changing their type in the layout fails these casts.
        ConstraintLayout actionBarLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (actionBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // menu_search
        id = R.id.menu_search;
        ImageView menuSearchImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (menuSearchImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // more_option
        id = R.id.more_option;
        LinearLayout moreOptionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (moreOptionLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        // search
        id = R.id.search;
        LinearLayout searchLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (searchLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // search_complete_view
        id = R.id.search_complete_view;
        ConstraintLayout searchCompleteViewLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (searchCompleteViewLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        // search_txt
        id = R.id.search_txt;
        // search_txt is the last check; passing it means all fifteen ids resolved with compatible
        // types.
        EditText searchViewText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (searchViewText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root is cast only after every lookup, so a missing child is reported before a
        // non-LinearLayout root raises ClassCastException.
        return new SearchBarBinding((LinearLayout) view);
    }

}
