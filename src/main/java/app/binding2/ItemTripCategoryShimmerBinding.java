/*
 * Keeps a MaterialCardView root and a ShimmerFrameLayout, both from the caller. Here the root is a
 * card rather than a shimmer layout, so getRoot returns the card.
 */
package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ItemTripCategoryShimmerBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ShimmerFrameLayout shimmer;

    public ItemTripCategoryShimmerBinding(
            MaterialCardView root,
            ShimmerFrameLayout shimmer
    ) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
