/*
 * Stores a ShimmerFrameLayout root and the one passed as second in shimmerSecond. getRoot returns
 * only the root, so the other shimmer is reached through its field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTripPassengerShimmerItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSecond;

  public ItemTripPassengerShimmerItemBinding(@NonNull final ShimmerFrameLayout rootView,
      @NonNull final ShimmerFrameLayout second) {
    this.rootView = rootView;
    this.shimmerSecond = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
