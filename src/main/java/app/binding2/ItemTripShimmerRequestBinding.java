/*
 * Holds a MaterialCardView root and a ShimmerFrameLayout, stored as passed. getRoot returns the
 * card, while the shimmer view is reached only through its own field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ItemTripShimmerRequestBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ItemTripShimmerRequestBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
