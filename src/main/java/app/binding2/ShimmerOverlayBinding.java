package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerOverlayBinding implements ViewBinding {

    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout secondShimmer;

    /**
     * Same shape as ItemTransferShimmerItemBinding: the first shimmer is the root, and the second is only a
     * field.
     */
    public ShimmerOverlayBinding(ShimmerFrameLayout root, ShimmerFrameLayout secondShimmer) {
        this.root = root;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
