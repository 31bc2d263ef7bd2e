/*
 * Holds a root shimmer layout and a second shimmer layout, fixed at construction.
 */
package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTripExpensesEmployeeShimmerItemBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  public final ShimmerFrameLayout secondShimmer;

  /**
   * The shimmerView argument lands in secondShimmer; both share a type, so their order is
   * unchecked.
   */
  public ItemTripExpensesEmployeeShimmerItemBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.secondShimmer = shimmerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
