/*
 * Binds an expense type block: a ConstraintLayout root holding a FrameLayout action area, a nested
 * list, a price, a title and a CustomMaterialTextView subtitle. The constructor stores them, and
 * getRoot() returns the root, which is also a public field.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class TripExpenseTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout actionButton;
    /**
     * A list nested inside this block; its rows come from its own adapter, not from this binding.
     */
    public final RecyclerView recyclerView;
    public final MaterialTextView tvPrice;
    public final CustomMaterialTextView tvSubtitle;
    public final MaterialTextView tvTitle;
    public TripExpenseTypeBinding(ConstraintLayout rootView, FrameLayout actionButton, RecyclerView recyclerView, MaterialTextView tvPrice, CustomMaterialTextView tvSubtitle, MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
