/*
 * Keeps a ConstraintLayout root with one RecyclerView and an apply CustomButton, each stored as
 * passed. getRoot returns that root so the sheet or fragment can attach it.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomButton;

public final class GenderSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final CustomButton applyButton;
    public GenderSelectorBinding(ConstraintLayout rootView, RecyclerView recyclerView, CustomButton applyButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.applyButton = applyButton;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
