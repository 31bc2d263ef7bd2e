/*
 * Has the same shape as GenderSelectorBinding, but its apply button is a CustomMaterialButton
 * instead of a CustomButton. The constructor stores the root, list and button as given, and
 * getRoot returns the ConstraintLayout root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class GuestSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final CustomMaterialButton applyButton;
    public GuestSelectorBinding(ConstraintLayout rootView, RecyclerView recyclerView, CustomMaterialButton applyButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.applyButton = applyButton;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
