/*
 * Holds a ShimmerFrameLayout root and a second ShimmerFrameLayout given by the caller. Nothing
 * here starts or stops the shimmer animation, and getRoot returns the first one.
 */
package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemBusVariantShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout secondShimmer;

    public ItemBusVariantShimmerBinding(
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
