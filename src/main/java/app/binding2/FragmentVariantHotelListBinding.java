/*
 * Pairs a ConstraintLayout root with one RecyclerView, giving callers typed access to both.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentVariantHotelListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView variantListView;
    /**
     * No lookup or null check happens here; the caller supplies both views.
     */
    public FragmentVariantHotelListBinding(ConstraintLayout rootView, RecyclerView variantListView) {
        this.rootView = rootView;
        this.variantListView = variantListView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
