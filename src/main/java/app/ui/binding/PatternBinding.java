package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;
import com.itsxtt.patternlock.PatternLockView;

import static androidx.viewbinding.ViewBindings.findChildViewById;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_pattern. getRoot returns the root whichever constructor built it.
 */
public final class PatternBinding implements ViewBinding {
  // Tells which of the constructors built this binding
  public final int variant;

  public final RelativeLayout rootView;

  public PatternBinding(RelativeLayout rootView) {
    variant = 0;
    this.rootView = rootView;
  }

  public PatternBinding(RelativeLayout rootView, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, RelativeLayout innerLayout, CardBinding includedLayout,
      LinearLayout linearLayout, TextView textView) {
    variant = 1;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Throws NullPointerException naming the first id for which findChildViewById gives null, in the order below. On
   * success it uses the one-argument constructor, so variant is 0.
   */
  public static PatternBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_pattern, null, false);
    int id = R.id.forgot_password;
    // Leaving this block early means the view with the current id is missing
    id: {
    TextView forgotPassword = (TextView) findChildViewById(root, R.id.forgot_password);
    if (forgotPassword == null) {
      break id;
    }

    // This cast runs after only the first check. A root that is not a RelativeLayout therefore
    // throws ClassCastException even if later views are missing.
    RelativeLayout rootView = (RelativeLayout) root;
    id = R.id.pattern_layout;
    RelativeLayout patternLayout = (RelativeLayout) findChildViewById(root, R.id.pattern_layout);
    if (patternLayout == null) {
      break id;
    }

    id = R.id.patternLockView;
    PatternLockView patternLockView = (PatternLockView) findChildViewById(root, R.id.patternLockView);
    if (patternLockView == null) {
      break id;
    }

    id = R.id.relSecond;
    RelativeLayout relSecond = (RelativeLayout) findChildViewById(root, R.id.relSecond);
    if (relSecond == null) {
      break id;
    }

    // This id comes from the Dexter library's generated R class, not the app's. The layout's title
    // view must carry that same id, or inflate throws here.
    id = com.karumi.dexter.R.id.title;
    TextView title = (TextView) findChildViewById(root, com.karumi.dexter.R.id.title);
    if (title == null) {
      break id;
    }

    id = R.id.txtptn;
    TextView txtptn = (TextView) findChildViewById(root, R.id.txtptn);
    if (txtptn == null) {
      break id;
    }

    return new PatternBinding(rootView);
    }
  String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
