/*
 * Pairs a RelativeLayout root with a CustomMaterialButton and a RecyclerView from one layout. The
 * constructor stores the three views in final fields as given, and getRoot returns the root so the
 * whole layout can be attached or shown.
 */
package app.binding2;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentSelectorCyronorFareBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton btnSelectFare;
    public final RecyclerView selectorListView;
    public FragmentSelectorCyronorFareBottomSheetBinding(RelativeLayout rootView, CustomMaterialButton btnSelectFare, RecyclerView selectorListView) {
        this.rootView = rootView;
        this.btnSelectFare = btnSelectFare;
        this.selectorListView = selectorListView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
