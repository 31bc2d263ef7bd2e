package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import s1.a_2;

/**
 * Root and second are both ShimmerFrameLayouts, so swapping the constructor arguments compiles
 * silently. a() returns the root only.
 */
public final class ShimmerPairBinding2 implements a_2 {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSecond;

  public ShimmerPairBinding2(@NonNull final ShimmerFrameLayout rootView,
      @NonNull final ShimmerFrameLayout second) {
    this.rootView = rootView;
    this.shimmerSecond = second;
  }

  @Override
  @NonNull
  public final View a() {
    return rootView;
  }
}
