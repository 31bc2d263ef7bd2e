/*
 * Keeps references to a room row's name and price texts and a RecyclerView, all inside a
 * ConstraintLayout root.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class HotelRoomEditBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomMaterialTextView priceView;
    public final RecyclerView recyclerView;
    public final CustomMaterialTextView roomName;
    /**
     * priceView and roomName share one type and are separated only by the list argument. Swapping
     * the two text arguments still compiles but binds them the wrong way round.
     */
    public HotelRoomEditBinding(ConstraintLayout rootView, CustomMaterialTextView priceView, RecyclerView recyclerView, CustomMaterialTextView roomName) {
        this.rootView = rootView;
        this.priceView = priceView;
        this.recyclerView = recyclerView;
        this.roomName = roomName;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
