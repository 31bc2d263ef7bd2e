/*
 * Stores a ConstraintLayout root together with a ShimmerFrameLayout field. getRoot returns the
 * ConstraintLayout, so the shimmer view is reachable only through shimmerView, not through the
 * root reference.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemHotelVariantShimmerBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ShimmerFrameLayout shimmerView;

    public ItemHotelVariantShimmerBinding(ConstraintLayout root, ShimmerFrameLayout shimmerView) {
        this.root = root;
        this.shimmerView = shimmerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
