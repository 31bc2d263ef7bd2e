/*
 * Stores a ShimmerFrameLayout root and a second ShimmerFrameLayout exactly as the constructor gets
 * them. getRoot returns the root, and starting or stopping the shimmer is left to callers.
 */
package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemVariantAviaShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout secondShimmer;

    public ItemVariantAviaShimmerBinding(
            ShimmerFrameLayout root,
            ShimmerFrameLayout secondShimmer
    ) {
        this.root = root;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
