/*
 * Holds the views of a service filter bottom sheet, a RadioGroup of filter options and an apply
 * button, given to the constructor under a LinearLayout root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomButton;

public final class FragmentFilterServiceBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CustomButton servicesFilterApplyButton;
    /**
     * A RadioGroup, so at most one option in it is checked at a time.
     */
    public final RadioGroup servicesFilterGroup;
    public FragmentFilterServiceBottomSheetBinding(LinearLayout rootView, CustomButton servicesFilterApplyButton, RadioGroup servicesFilterGroup) {
        this.rootView = rootView;
        this.servicesFilterApplyButton = servicesFilterApplyButton;
        this.servicesFilterGroup = servicesFilterGroup;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
