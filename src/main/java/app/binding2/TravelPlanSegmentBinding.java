/*
 * Typed access to the views of one travel plan segment under a ConstraintLayout: five text views,
 * a progress bar, and a map view wrapped in a card. The constructor receives all eight children
 * ready-made and keeps them in final fields; getRoot() returns the layout.
 */
package app.binding2;

import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mapbox.maps.MapView;

public final class TravelPlanSegmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The card that wraps the map, so hiding this card hides the map with it.
     */
    public final MaterialCardView containerMap;
    /**
     * A Mapbox MapView has its own lifecycle calls; this binding only holds the view and forwards
     * none of them.
     */
    public final MapView hotelLocationMapView;
    public final ProgressBar progressBar;
    public final MaterialTextView travelCommentInfo;
    public final MaterialTextView travelPlanDescriptionView;
    public final MaterialTextView travelPlanNoteLabelView;
    public final MaterialTextView travelPlanTimeView;
    public final MaterialTextView travelPlanTitleView;
    public TravelPlanSegmentBinding(ConstraintLayout rootView, MaterialCardView containerMap, MapView hotelLocationMapView, ProgressBar progressBar, MaterialTextView travelCommentInfo, MaterialTextView travelPlanDescriptionView, MaterialTextView travelPlanNoteLabelView, MaterialTextView travelPlanTimeView, MaterialTextView travelPlanTitleView) {
        this.rootView = rootView;
        this.containerMap = containerMap;
        this.hotelLocationMapView = hotelLocationMapView;
        this.progressBar = progressBar;
        this.travelCommentInfo = travelCommentInfo;
        this.travelPlanDescriptionView = travelPlanDescriptionView;
        this.travelPlanNoteLabelView = travelPlanNoteLabelView;
        this.travelPlanTimeView = travelPlanTimeView;
        this.travelPlanTitleView = travelPlanTitleView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
