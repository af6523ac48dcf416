/*
 * Inflates a layout with no parent, then checks one by one that a fixed list of child ids each
 * resolves to a view, and wraps only the root RelativeLayout. The children found are held in
 * locals and then dropped, so only their presence matters. The id variable always holds the id
 * being checked, so the code after the labeled block can name it. Any missing id ends the checks
 * in a NullPointerException, and nothing is returned in that case.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.R;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import androidx.viewbinding.ViewBinding;

/**
 * None of the children checked in inflate are stored as fields; the binding exposes only the root.
 */
public final class InstagramBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public InstagramBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_instagram and returns a binding. It throws NullPointerException naming the
   * first id for which findChildViewById gives null. The checks run in the order below, so only the first missing
   * id is ever reported.
   */
  public static InstagramBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root view, not
    // attached to anything.
    View view = inflater.inflate(R.layout.activity_instagram, null, false);
    // id is updated before each lookup, so when a check breaks out, it still holds the id that
    // failed.
    int id = R.id.LLOpenInstagram;
    // Leaving this block early means the view with the current id is missing
    id: {
    // findChildViewById searches the subtree under view. A view of another type under this id
    // makes the cast throw ClassCastException, not the NullPointerException below.
    ImageView LLOpenInstagram = (ImageView) findChildViewById(view, R.id.LLOpenInstagram);
    if (LLOpenInstagram == null) break id;
    id = R.id.RLDownloadLayout;
    LinearLayout RLDownloadLayout = (LinearLayout) findChildViewById(view, R.id.RLDownloadLayout);
    if (RLDownloadLayout == null) break id;
    id = R.id.RLEdittextLayout;
    RelativeLayout RLEdittextLayout = (RelativeLayout) findChildViewById(view, R.id.RLEdittextLayout);
    if (RLEdittextLayout == null) break id;
    id = R.id.RLLoginInstagram;
    RelativeLayout RLLoginInstagram = (RelativeLayout) findChildViewById(view, R.id.RLLoginInstagram);
    if (RLLoginInstagram == null) break id;
    id = R.id.RVStories;
    RecyclerView RVStories = (RecyclerView) findChildViewById(view, R.id.RVStories);
    if (RVStories == null) break id;
    id = R.id.RVUserList;
    RecyclerView RVUserList = (RecyclerView) findChildViewById(view, R.id.RVUserList);
    if (RVUserList == null) break id;
    id = R.id.SwitchLogin;
    Switch SwitchLogin = (Switch) findChildViewById(view, R.id.SwitchLogin);
    if (SwitchLogin == null) break id;
    id = R.id.TVTitle;
    // TVTitle, tv_how_to_download and tvLogin are all cast to ImageView, so the layout must give
    // these ids views of that type.
    ImageView TVTitle = (ImageView) findChildViewById(view, R.id.TVTitle);
    if (TVTitle == null) break id;
    id = R.id.card;
    LinearLayout card = (LinearLayout) findChildViewById(view, R.id.card);
    if (card == null) break id;
    id = R.id.et_text;
    EditText et_text = (EditText) findChildViewById(view, R.id.et_text);
    if (et_text == null) break id;
    id = R.id.fbReLogin;
    TextView fbReLogin = (TextView) findChildViewById(view, R.id.fbReLogin);
    if (fbReLogin == null) break id;
    id = R.id.how_downlaod;
    LinearLayout how_downlaod = (LinearLayout) findChildViewById(view, R.id.how_downlaod);
    if (how_downlaod == null) break id;
    id = R.id.imgBack;
    ImageView imgBack = (ImageView) findChildViewById(view, R.id.imgBack);
    if (imgBack == null) break id;
    id = R.id.img_search;
    ImageView img_search = (ImageView) findChildViewById(view, R.id.img_search);
    if (img_search == null) break id;
    id = R.id.ivClip;
    ImageView ivClip = (ImageView) findChildViewById(view, R.id.ivClip);
    if (ivClip == null) break id;
    id = R.id.lnr_main;
    LinearLayout lnr_main = (LinearLayout) findChildViewById(view, R.id.lnr_main);
    if (lnr_main == null) break id;
    id = R.id.login_btn1;
    RelativeLayout login_btn1 = (RelativeLayout) findChildViewById(view, R.id.login_btn1);
    if (login_btn1 == null) break id;
    id = R.id.login_ly;
    LinearLayout login_ly = (LinearLayout) findChildViewById(view, R.id.login_ly);
    if (login_ly == null) break id;
    // The root is cast between two checks. If the layout root is not a RelativeLayout,
    // ClassCastException is thrown here, before the remaining ids are checked.
    RelativeLayout root = (RelativeLayout) view;
    id = R.id.native_ad_container;
    // CardView comes from the androidx cardview library, so the layout must declare that class, or
    // a subclass, for this id.
    CardView nativeAdContainer = (CardView) findChildViewById(view, R.id.native_ad_container);
    if (nativeAdContainer == null) break id;
    id = R.id.nodatastore;
    TextView nodatastore = (TextView) findChildViewById(view, R.id.nodatastore);
    if (nodatastore == null) {
      break id;
    }

    id = R.id.notice;
    LinearLayout notice = (LinearLayout) findChildViewById(view, R.id.notice);
    if (notice == null) {
      break id;
    }

    id = R.id.pr_loading_bar;
    ProgressBar pr_loading_bar = (ProgressBar) findChildViewById(view, R.id.pr_loading_bar);
    if (pr_loading_bar == null) {
      break id;
    }

    id = R.id.rl_paste;
    LinearLayout rl_paste = (LinearLayout) findChildViewById(view, R.id.rl_paste);
    if (rl_paste == null) {
      break id;
    }

    // The list order fixes which id is reported: if both notice and toolLL are absent, the check
    // for notice breaks first and only that id is named.
    id = R.id.toolLL;
    LinearLayout toolLL = (LinearLayout) findChildViewById(view, R.id.toolLL);
    if (toolLL == null) {
      break id;
    }

    id = R.id.top_title;
    TextView top_title = (TextView) findChildViewById(view, R.id.top_title);
    if (top_title == null) {
      break id;
    }

    id = R.id.tv_how_to_download;
    ImageView tv_how_to_download = (ImageView) findChildViewById(view, R.id.tv_how_to_download);
    if (tv_how_to_download == null) {
      break id;
    }

    id = R.id.tvLogin;
    ImageView tvLogin = (ImageView) findChildViewById(view, R.id.tvLogin);
    if (tvLogin == null) {
      break id;
    }

    id = R.id.tvLoginInstagram;
    TextView tvLoginInstagram = (TextView) findChildViewById(view, R.id.tvLoginInstagram);
    if (tvLoginInstagram == null) {
      break id;
    }

    id = R.id.tv_paste;
    RelativeLayout tv_paste = (RelativeLayout) findChildViewById(view, R.id.tv_paste);
    if (tv_paste == null) {
      break id;
    }

    id = R.id.tv_pasteurl;
    TextView tv_pasteurl = (TextView) findChildViewById(view, R.id.tv_pasteurl);
    if (tv_pasteurl == null) {
      break id;
    }

    id = R.id.tvViewStories;
    TextView tvViewStories = (TextView) findChildViewById(view, R.id.tvViewStories);
    if (tvViewStories == null) {
      break id;
    }

    id = R.id.tvViewStories1;
    TextView tvViewStories1 = (TextView) findChildViewById(view, R.id.tvViewStories1);
    if (tvViewStories1 == null) {
      break id;
    }

    id = R.id.txt_MyDownloadVideo;
    TextView txt_MyDownloadVideo = (TextView) findChildViewById(view, R.id.txt_MyDownloadVideo);
    if (txt_MyDownloadVideo == null) {
      break id;
    }

    // Reached only when every check has passed; the located children are discarded and only root
    // is kept.
    return new InstagramBinding(root);
    }
  // getResourceName turns the int id into its package:type/entry form, for example a name ending
  // in id/tvLogin, which the message then shows.
  String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
