/*
 * Holds a selector bottom sheet's list and apply button, passed into the constructor, under a
 * ConstraintLayout root returned by getRoot.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentPreApprovedTripSelectorBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final CustomMaterialButton selectorApplyButton;
    /**
     * Stores both references as given; no lookup or null check happens here.
     */
    public FragmentPreApprovedTripSelectorBottomSheetBinding(ConstraintLayout rootView, RecyclerView recyclerView, CustomMaterialButton selectorApplyButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.selectorApplyButton = selectorApplyButton;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
