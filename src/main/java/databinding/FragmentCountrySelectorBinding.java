/*
 * Holds the views of a country selector screen, passed in already resolved through the
 * constructor, and exposes its RelativeLayout root through getRoot for the ViewBinding contract.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding2.AddEmployeeSearchBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentCountrySelectorBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton selectButton;
    public final RecyclerView countryListView;
    public final ProgressView progressView;
    /**
     * Holds a binding object for the search input area, not a View.
     */
    public final AddEmployeeSearchBinding searchInputContainer;
    public FragmentCountrySelectorBinding(RelativeLayout rootView, CustomMaterialButton selectButton, RecyclerView countryListView, ProgressView progressView, AddEmployeeSearchBinding searchInputContainer) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.countryListView = countryListView;
        this.progressView = progressView;
        this.searchInputContainer = searchInputContainer;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
