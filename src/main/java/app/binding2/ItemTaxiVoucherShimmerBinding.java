/*
 * Stores two ShimmerFrameLayout references by position. The first is root, which getRoot returns
 * as the item's top view, and the second is secondShimmer, kept as a plain field.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemTaxiVoucherShimmerBinding implements ViewBinding {

    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout secondShimmer;

    public ItemTaxiVoucherShimmerBinding(ShimmerFrameLayout root, ShimmerFrameLayout secondShimmer) {
        this.root = root;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
