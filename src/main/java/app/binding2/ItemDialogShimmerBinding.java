/*
 * Holds a shimmer layout inside a MaterialCardView root, fixed at construction; getRoot returns
 * the card.
 */
package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ItemDialogShimmerBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ShimmerFrameLayout shimmerView;

  /**
   * Stores both views as given, with no null or parent check.
   */
  public ItemDialogShimmerBinding(MaterialCardView rootView,
      ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
