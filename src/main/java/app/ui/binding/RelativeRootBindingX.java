package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import f2.a_2;

/**
 * Holds only the root RelativeLayout; b returns it unchanged.
 */
public final class RelativeRootBindingX implements a_2 {
  public final RelativeLayout rootView;

  public RelativeRootBindingX(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
