/*
 * Wraps a ShimmerFrameLayout root together with a second ShimmerFrameLayout field named shimmer,
 * both passed in by the caller.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemVariantHotelRoomShimmerBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmer;
    /**
     * Nothing checks whether shimmer is the root itself or a separate view; each is stored as
     * given.
     */
    public ItemVariantHotelRoomShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.shimmer = shimmer;
    }
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
