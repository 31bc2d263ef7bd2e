/*
 * Holds a ConstraintLayout root with a train title, a RecyclerView and seven torraVan texts:
 * departure and arrival city, station and time, plus a duration. Every text field is
 * MaterialTextView, so the constructor's eight text arguments are checked only by position.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTorraVanBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The only non-text child, and the first of the constructor's view arguments.
     */
    public final RecyclerView trainCarriagesListView;
    public final MaterialTextView trainTitleView;
    /**
     * Arrival fields precede departure fields here and in the constructor, so code filling them
     * must map each one by name, not by position.
     */
    public final MaterialTextView torraVanArrivalCityView;
    public final MaterialTextView torraVanArrivalStationView;
    public final MaterialTextView torraVanArrivalTimeView;
    public final MaterialTextView torraVanDepartureCityView;
    public final MaterialTextView torraVanDepartureStationView;
    public final MaterialTextView torraVanDepartureTimeView;
    public final MaterialTextView torraVanDurationView;
    public ItemTorraVanBinding(ConstraintLayout rootView, RecyclerView trainCarriagesListView, MaterialTextView trainTitleView, MaterialTextView torraVanArrivalCityView, MaterialTextView torraVanArrivalStationView, MaterialTextView torraVanArrivalTimeView, MaterialTextView torraVanDepartureCityView, MaterialTextView torraVanDepartureStationView, MaterialTextView torraVanDepartureTimeView, MaterialTextView torraVanDurationView) {
        this.rootView = rootView;
        this.trainCarriagesListView = trainCarriagesListView;
        this.trainTitleView = trainTitleView;
        this.torraVanArrivalCityView = torraVanArrivalCityView;
        this.torraVanArrivalStationView = torraVanArrivalStationView;
        this.torraVanArrivalTimeView = torraVanArrivalTimeView;
        this.torraVanDepartureCityView = torraVanDepartureCityView;
        this.torraVanDepartureStationView = torraVanDepartureStationView;
        this.torraVanDepartureTimeView = torraVanDepartureTimeView;
        this.torraVanDurationView = torraVanDurationView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
