/*
 * Holds a bottom sheet's single description text view under a RelativeLayout root.
 */
package app.binding2;

import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class BusFacilityDescriptionBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialTextView descriptionView;
    /**
     * Stores both views as given; the description text is set by whoever shows the sheet.
     */
    public BusFacilityDescriptionBottomSheetBinding(RelativeLayout rootView, CustomMaterialTextView descriptionView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
