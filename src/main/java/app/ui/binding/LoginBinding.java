/*
 * Inflates a login layout, confirms that a SwipeRefreshLayout and a WebView exist under its root,
 * and returns a binding holding the root and the WebView. The swipe layout is only checked, not
 * kept. A missing child ends in a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlara.video.musicplayer.R;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import androidx.viewbinding.ViewBinding;

public final class LoginBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final WebView webView;

  public LoginBinding(RelativeLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LoginBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_login, null, false);
    int id = R.id.swipeRefreshLayout;
    // Leaving this block early means the view with the current id is missing
    id: {
    // This check comes first, so if both views are absent, the message names swipeRefreshLayout.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findChildViewById(root, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) break id;
    id = R.id.webView;
    WebView webView = (WebView) findChildViewById(root, R.id.webView);
    if (webView == null) break id;

    // The root is cast after both checks; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout p_root = (RelativeLayout) root;
    return new LoginBinding(p_root, webView);
    }
  String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
