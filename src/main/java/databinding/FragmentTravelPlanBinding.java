/*
 * Holds a travel plan screen's progress view, toolbar, segment list and show-trip button, given to
 * the constructor under a ConstraintLayout root that getRoot returns.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentTravelPlanBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    /**
     * Only a reference; this binding sets no adapter or layout manager on the list.
     */
    public final RecyclerView travelPlanSegmentListView;
    /**
     * Only a reference; no click listener is attached by this binding.
     */
    public final CustomMaterialButton travelPlanShowTripButton;
    /**
     * Arguments are stored as given, with no lookup or null check.
     */
    public FragmentTravelPlanBinding(ConstraintLayout rootView, ProgressView progressView, Toolbar toolbar, RecyclerView travelPlanSegmentListView, CustomMaterialButton travelPlanShowTripButton) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.travelPlanSegmentListView = travelPlanSegmentListView;
        this.travelPlanShowTripButton = travelPlanShowTripButton;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
