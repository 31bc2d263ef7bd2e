/*
 * Binds a ShimmerFrameLayout placeholder with three FrameLayout shapes inside it. The constructor
 * stores each view and getRoot() returns the root.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class TripFileShimmerBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final FrameLayout btnDelete;
    public final FrameLayout container;
    public final FrameLayout fileName;
    /**
     * Typed like the root but held in its own field; whether it is the root itself depends on what
     * the caller passes to the constructor.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public TripFileShimmerBinding(ShimmerFrameLayout rootView, FrameLayout btnDelete, FrameLayout container, FrameLayout fileName, ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.container = container;
        this.fileName = fileName;
        this.shimmerLayout = shimmerLayout;
    }
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
