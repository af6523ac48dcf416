package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import f2.a_2;

/**
 * Holds only the root ConstraintLayout; b returns it unchanged.
 */
public final class ConstraintBinding implements a_2 {
  public final ConstraintLayout rootView;

  public ConstraintBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
