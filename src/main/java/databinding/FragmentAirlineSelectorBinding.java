/*
 * Holds the views of an airline selection screen, under a RelativeLayout root: a list, a select
 * button, a progress view and a search input. The search input comes as its own nested
 * AddEmployeeSearchBinding. The constructor stores all of them unchecked, and getRoot returns the
 * root.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding2.AddEmployeeSearchBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentAirlineSelectorBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView airlineListView;
    public final CustomMaterialButton btnSelect;
    /**
     * This is a binding, not a view, so the input's own views are reached through its fields.
     */
    public final AddEmployeeSearchBinding containerSearchInput;
    public final ProgressView progressView;
    public FragmentAirlineSelectorBinding(RelativeLayout rootView, RecyclerView airlineListView, CustomMaterialButton btnSelect, AddEmployeeSearchBinding containerSearchInput, ProgressView progressView) {
        this.rootView = rootView;
        this.airlineListView = airlineListView;
        this.btnSelect = btnSelect;
        this.containerSearchInput = containerSearchInput;
        this.progressView = progressView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
