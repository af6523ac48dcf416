package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root LinearLayout; getRoot returns it unchanged.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ActivityQuestionBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
