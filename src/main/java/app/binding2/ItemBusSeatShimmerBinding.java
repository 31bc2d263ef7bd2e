/*
 * Keeps two ShimmerFrameLayout references. The first constructor argument becomes root and is
 * returned by getRoot; the second is held in secondShimmer for callers that read it directly.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemBusSeatShimmerBinding implements ViewBinding {

    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout secondShimmer;

    public ItemBusSeatShimmerBinding(ShimmerFrameLayout root, ShimmerFrameLayout secondShimmer) {
        this.root = root;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
