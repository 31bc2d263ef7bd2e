/*
 * Holds a root ShimmerFrameLayout and a second ShimmerFrameLayout given by the caller and keeps no
 * other state. getRoot returns the root so a host can attach the placeholder row.
 */
package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTravelPlanShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout secondShimmer;

    public ItemTravelPlanShimmerBinding(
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
