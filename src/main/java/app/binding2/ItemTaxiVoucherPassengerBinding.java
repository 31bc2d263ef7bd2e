/*
 * Holds the views of a passenger row under a ConstraintLayout: a FrameLayout named actionButton,
 * an icon, initials and name texts, a voucher sum text and a nested RecyclerView. Callers build it
 * through the public constructor.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class ItemTaxiVoucherPassengerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A FrameLayout rather than a button type, so click handling is set on the container view
     * itself.
     */
    public final FrameLayout actionButton;
    public final AppCompatImageView ivIcon;
    public final RecyclerView recyclerView;
    /**
     * tvInitials and tvName share a type and sit next to each other in the constructor, so
     * swapping them still compiles.
     */
    public final MaterialTextView tvInitials;
    public final MaterialTextView tvName;
    public final CustomMaterialTextView voucherSumView;
    public ItemTaxiVoucherPassengerBinding(ConstraintLayout rootView, FrameLayout actionButton, AppCompatImageView ivIcon, RecyclerView recyclerView, MaterialTextView tvInitials, MaterialTextView tvName, CustomMaterialTextView voucherSumView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tvInitials = tvInitials;
        this.tvName = tvName;
        this.voucherSumView = voucherSumView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
