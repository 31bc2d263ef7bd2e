/*
 * Holds the address selector sheet's clear button, search field and result list under a
 * RelativeLayout root. The search field is stored twice, as searchInputView and searchInput, from
 * one constructor argument.
 */
package binding;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomEditText;

public final class FragmentTransferAddressSelectorBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatImageButton searchClearButton;
    public final CustomEditText searchInputView;
    /** The search field, as the clear button's handler names it. */
    public final CustomEditText searchInput;
    public final RecyclerView selectorListView;
    public FragmentTransferAddressSelectorBottomSheetBinding(RelativeLayout rootView, AppCompatImageButton searchClearButton, CustomEditText searchInputView, RecyclerView selectorListView) {
        this.rootView = rootView;
        this.searchClearButton = searchClearButton;
        this.searchInputView = searchInputView;
        // Same reference as searchInputView, so both names always reach one view; there is no
        // separate argument that could make them differ.
        this.searchInput = searchInputView;
        this.selectorListView = selectorListView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
