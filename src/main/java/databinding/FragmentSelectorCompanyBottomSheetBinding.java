/*
 * Holds the views of a company selector bottom sheet, a list, a select button, a search input area
 * held as a nested binding and a progress view, all given to the constructor under a
 * RelativeLayout root.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding2.AddEmployeeSearchBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentSelectorCompanyBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton selectButton;
    public final RecyclerView companyListView;
    public final AddEmployeeSearchBinding containerSearchInput;
    public final ProgressView progressView;
    /**
     * The search binding comes third here, after the list, unlike FragmentCountrySelectorBinding
     * where it comes last; arguments are matched by position, not by name.
     */
    public FragmentSelectorCompanyBottomSheetBinding(RelativeLayout rootView, CustomMaterialButton selectButton, RecyclerView companyListView, AddEmployeeSearchBinding containerSearchInput, ProgressView progressView) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.companyListView = companyListView;
        this.containerSearchInput = containerSearchInput;
        this.progressView = progressView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
