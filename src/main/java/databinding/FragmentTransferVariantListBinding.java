/*
 * Holds a toolbar and a variant list under a ConstraintLayout root, passed into the constructor
 * and exposed as public final fields.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentTransferVariantListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView variantRecyclerView;
    /**
     * No lookup happens here; the caller supplies both views already resolved, and getRoot returns
     * the root as given.
     */
    public FragmentTransferVariantListBinding(ConstraintLayout rootView, Toolbar toolbar, RecyclerView variantRecyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.variantRecyclerView = variantRecyclerView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
