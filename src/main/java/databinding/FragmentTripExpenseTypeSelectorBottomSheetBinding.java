/*
 * Holds a bottom sheet's choose button and list, passed into the constructor, under a
 * RelativeLayout root returned from getRoot.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentTripExpenseTypeSelectorBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton btnChoose;
    public final RecyclerView recyclerView;
    /**
     * Stores the two references as given; no lookup or null check is done here.
     */
    public FragmentTripExpenseTypeSelectorBottomSheetBinding(RelativeLayout rootView, CustomMaterialButton btnChoose, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnChoose = btnChoose;
        this.recyclerView = recyclerView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
