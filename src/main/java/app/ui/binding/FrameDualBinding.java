/*
 * Stores two caller-supplied FrameLayouts in final fields, with no inflation or lookup of its own;
 * nothing here checks that either is non-null or that frameLayout lies under rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two FrameLayouts; getRoot returns rootView, never frameLayout.
 */
public final class FrameDualBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout frameLayout;

  public FrameDualBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
