package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import f2.a_2;

/**
 * Holds two FrameLayouts; b returns rootView, never frameLayout.
 */
public final class FrameDualBinding implements a_2 {
  public final FrameLayout rootView;

  public final FrameLayout frameLayout;

  public FrameDualBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
