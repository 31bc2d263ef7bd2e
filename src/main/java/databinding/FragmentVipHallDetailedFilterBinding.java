/*
 * Holds the views of a detailed filter screen: a proceed button, a toolbar and four separate
 * RecyclerViews for category, direction, flight type and terminal, each of which needs its own
 * adapter. The constructor only stores what it receives, and getRoot returns the ConstraintLayout
 * root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentVipHallDetailedFilterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomMaterialButton btnProceed;
    public final RecyclerView categoryRecyclerView;
    public final RecyclerView directionRecyclerView;
    public final RecyclerView flightTypeRecyclerView;
    public final RecyclerView terminalRecyclerView;
    public final Toolbar toolbar;
    /**
     * The four RecyclerView arguments share one type and are matched by position, so swapping two
     * still compiles but binds the wrong list.
     */
    public FragmentVipHallDetailedFilterBinding(ConstraintLayout rootView, CustomMaterialButton btnProceed, RecyclerView categoryRecyclerView, RecyclerView directionRecyclerView, RecyclerView flightTypeRecyclerView, RecyclerView terminalRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.categoryRecyclerView = categoryRecyclerView;
        this.directionRecyclerView = directionRecyclerView;
        this.flightTypeRecyclerView = flightTypeRecyclerView;
        this.terminalRecyclerView = terminalRecyclerView;
        this.toolbar = toolbar;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
