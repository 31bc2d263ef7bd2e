/*
 * Unlike the other bindings here, it exposes its root as a public field as well as through
 * getRoot. Next to the text and list it adds an AppCompatImageView named clearButton.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/** Binding of item_variant_avia_filter_route: one route point's city and its airport list. */
public final class ItemVariantAviaFilterRouteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView airportListView;
    public final MaterialTextView toCityView;
    public final AppCompatImageView clearButton;

    /**
     * Stores the four references as given. Because root is public and final, callers may read it
     * directly but never reassign it.
     */
    public ItemVariantAviaFilterRouteBinding(ConstraintLayout root, RecyclerView airportListView, MaterialTextView toCityView, AppCompatImageView clearButton) {
        this.root = root;
        this.airportListView = airportListView;
        this.toCityView = toCityView;
        this.clearButton = clearButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
