/*
 * Holds a RelativeLayout root, a nested AddEmployeeSearchBinding, a RecyclerView, a
 * ConstraintLayout and a ProgressView. It adds a shortcut field to one view inside the nested
 * binding. getRoot returns the root.
 */
package app.binding2;

import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class FragmentSelectorEmployeeBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AddEmployeeSearchBinding containerSearchInput;
    /** The search field inside containerSearchInput. */
    public final com.google.android.material.textfield.TextInputEditText searchInput;
    public final RecyclerView employeeListView;
    public final ConstraintLayout emptyContainer;
    public final ProgressView progressView;
    public FragmentSelectorEmployeeBottomSheetBinding(RelativeLayout rootView, AddEmployeeSearchBinding containerSearchInput, RecyclerView employeeListView, ConstraintLayout emptyContainer, ProgressView progressView) {
        this.rootView = rootView;
        this.containerSearchInput = containerSearchInput;
        // Reads searchInputView from the nested binding during construction, so
        // containerSearchInput must be non-null or this line throws NullPointerException.
        // Afterwards searchInput and containerSearchInput.searchInputView give the same view
        // object.
        this.searchInput = containerSearchInput.searchInputView;
        this.employeeListView = employeeListView;
        this.emptyContainer = emptyContainer;
        this.progressView = progressView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
