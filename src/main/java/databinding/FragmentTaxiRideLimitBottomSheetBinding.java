/*
 * Holds a bottom sheet's select button and list, passed to the constructor, under a RelativeLayout
 * root returned from getRoot.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentTaxiRideLimitBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton btnSelect;
    public final RecyclerView recyclerView;
    /**
     * Stores the references as given; the caller resolves them, and nothing is checked for null.
     */
    public FragmentTaxiRideLimitBottomSheetBinding(RelativeLayout rootView, CustomMaterialButton btnSelect, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.recyclerView = recyclerView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
