package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root RelativeLayout; getRoot returns it unchanged.
 */
public final class Intro3Binding implements ViewBinding {
  public final RelativeLayout rootView;

  public Intro3Binding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
