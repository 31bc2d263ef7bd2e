package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Same fields as ItemDialogShimmerBinding but a separate type. The two cannot be substituted for each
 * other.
 */
public final class ItemVariantTrainCarriageShimmerBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ShimmerFrameLayout shimmerView;

  public ItemVariantTrainCarriageShimmerBinding(MaterialCardView rootView,
      ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
