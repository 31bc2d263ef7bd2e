/*
 * Keeps references to the views of an airport layout, a recycler view plus title and subtitle text
 * views, so code fills them without id lookups.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AlraBexAirportBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final CustomMaterialTextView subtitleView;
    public final CustomMaterialTextView titleView;
    /**
     * Each reference is stored as given; the recycler view still needs an adapter from the caller
     * before it shows rows.
     */
    public AlraBexAirportBinding(ConstraintLayout rootView, RecyclerView recyclerView, CustomMaterialTextView subtitleView, CustomMaterialTextView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * Returns the ConstraintLayout passed in as rootView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
