/*
 * Keeps a ShimmerFrameLayout root and a second ShimmerFrameLayout exactly as the constructor
 * receives them. Both have the same type, so the caller decides whether they are the same view.
 */
package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemIncomingMessageShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout secondShimmer;

    public ItemIncomingMessageShimmerBinding(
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
