/*
 * Holds a sort picker bottom sheet's select button and sort type list, passed to the constructor,
 * under a RelativeLayout root.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class FragmentHotelSortBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final MaterialButton btnSelect;
    public final RecyclerView sortTypeRecyclerView;
    /**
     * Stores the three references as given; no view is looked up or checked for null here.
     */
    public FragmentHotelSortBottomSheetBinding(RelativeLayout rootView, MaterialButton btnSelect, RecyclerView sortTypeRecyclerView) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.sortTypeRecyclerView = sortTypeRecyclerView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
