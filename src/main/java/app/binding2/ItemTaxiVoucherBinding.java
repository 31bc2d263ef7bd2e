/*
 * Holds a ConstraintLayout root with a profile label and four texts for dates, fare, fare price
 * and state.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class ItemTaxiVoucherBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The only CustomMaterialTextView here. The four tv* fields are all MaterialTextView, so those
     * constructor arguments can be swapped without a compile error.
     */
    public final CustomMaterialTextView profileLabel;
    public final MaterialTextView tvDates;
    public final MaterialTextView tvFareInfo;
    public final MaterialTextView tvFarePriceInfo;
    public final MaterialTextView tvStateInfo;
    public ItemTaxiVoucherBinding(ConstraintLayout rootView, CustomMaterialTextView profileLabel, MaterialTextView tvDates, MaterialTextView tvFareInfo, MaterialTextView tvFarePriceInfo, MaterialTextView tvStateInfo) {
        this.rootView = rootView;
        this.profileLabel = profileLabel;
        this.tvDates = tvDates;
        this.tvFareInfo = tvFareInfo;
        this.tvFarePriceInfo = tvFarePriceInfo;
        this.tvStateInfo = tvStateInfo;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
