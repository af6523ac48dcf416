package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import f2.a_2;

/**
 * Holds only the root LinearLayout; b returns it unchanged.
 */
public final class LinearRootBindingT implements a_2 {
  public final LinearLayout rootView;

  public LinearRootBindingT(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
