/*
 * Gives typed access to the views of a travel plan screen. A ConstraintLayout root holds a
 * progress indicator, a toolbar, a calendar button built from a FrameLayout, a list of plan
 * segments and a button to show the PDF. Callers construct it from views they already hold and
 * read the final public fields.
 */
package ru.cybenia.app.databinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentTripTravelPlanBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    public final FrameLayout travelPlanCalendarButton;
    public final RecyclerView travelPlanSegmentListView;
    public final CustomMaterialButton travelPlanShowPdfButton;
    public FragmentTripTravelPlanBinding(ConstraintLayout rootView, ProgressView progressView, Toolbar toolbar, FrameLayout travelPlanCalendarButton, RecyclerView travelPlanSegmentListView, CustomMaterialButton travelPlanShowPdfButton) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.travelPlanCalendarButton = travelPlanCalendarButton;
        this.travelPlanSegmentListView = travelPlanSegmentListView;
        this.travelPlanShowPdfButton = travelPlanShowPdfButton;
    }
    /**
     * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
