/*
 * Holds a ConstraintLayout root with a car image and four CustomMaterialTextView texts for car,
 * fare capacity, fare and price.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class ItemTransferVariantBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView carImageView;
    public final CustomMaterialTextView transferCarTextView;
    public final CustomMaterialTextView transferFareCapacityTextView;
    public final CustomMaterialTextView transferFareTextView;
    public final CustomMaterialTextView transferPriceTextView;
    /**
     * transferFareCapacityTextView comes before transferFareTextView, following alphabetical
     * order. All four texts share one type, so a swapped argument compiles silently.
     */
    public ItemTransferVariantBinding(ConstraintLayout rootView, AppCompatImageView carImageView, CustomMaterialTextView transferCarTextView, CustomMaterialTextView transferFareCapacityTextView, CustomMaterialTextView transferFareTextView, CustomMaterialTextView transferPriceTextView) {
        this.rootView = rootView;
        this.carImageView = carImageView;
        this.transferCarTextView = transferCarTextView;
        this.transferFareCapacityTextView = transferFareCapacityTextView;
        this.transferFareTextView = transferFareTextView;
        this.transferPriceTextView = transferPriceTextView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
