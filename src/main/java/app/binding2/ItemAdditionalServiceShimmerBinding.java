/*
 * Holds two ShimmerFrameLayouts, the root and the one passed as second, both stored as given.
 * getRoot returns only the root, and secondShimmer is reached through its own field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemAdditionalServiceShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout secondShimmer;

  public ItemAdditionalServiceShimmerBinding(@NonNull final ShimmerFrameLayout rootView,
      @NonNull final ShimmerFrameLayout second) {
    this.rootView = rootView;
    this.secondShimmer = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
