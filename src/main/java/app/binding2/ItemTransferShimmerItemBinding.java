/*
 * Holds a root ShimmerFrameLayout and a second one of the same type. Only root is exposed through
 * getRoot, while secondShimmer is read directly from its field.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemTransferShimmerItemBinding implements ViewBinding {

    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout secondShimmer;

    public ItemTransferShimmerItemBinding(ShimmerFrameLayout root, ShimmerFrameLayout secondShimmer) {
        this.root = root;
        this.secondShimmer = secondShimmer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
