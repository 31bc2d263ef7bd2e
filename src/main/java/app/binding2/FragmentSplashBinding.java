/*
 * Wraps a FrameLayout root and a RelativeLayout and stores both unchanged. getRoot returns the
 * FrameLayout rather than the RelativeLayout, so the outer view is the one to attach.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relative;

  public FragmentSplashBinding(@NonNull final FrameLayout rootView,
      @NonNull final RelativeLayout relative) {
    this.rootView = rootView;
    this.relative = relative;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
