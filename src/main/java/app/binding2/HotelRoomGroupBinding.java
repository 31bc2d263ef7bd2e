/*
 * Holds a RelativeLayout root with a title text and a RecyclerView, exposing the root through
 * getRoot as a RelativeLayout.
 */
package app.binding2;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class HotelRoomGroupBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleView;
    /**
     * Arguments are stored without checks, and the list comes before the title in the parameter
     * order.
     */
    public HotelRoomGroupBinding(RelativeLayout rootView, RecyclerView recyclerView, MaterialTextView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
