/*
 * Binds a MaterialCardView root and a ShimmerFrameLayout and stores both as given. getRoot returns
 * the card, so shimmer calls go through the shimmer field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ItemTripFutureShimmerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ItemTripFutureShimmerBinding(@NonNull final MaterialCardView rootView,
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
