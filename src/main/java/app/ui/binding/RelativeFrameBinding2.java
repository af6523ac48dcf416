package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import f2.a_2;

/**
 * Holds the root RelativeLayout and a FrameLayout; b returns only the root.
 */
public final class RelativeFrameBinding2 implements a_2 {
  public final RelativeLayout rootView;

  public final FrameLayout frameLayout;

  public RelativeFrameBinding2(RelativeLayout rootView,
      FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
