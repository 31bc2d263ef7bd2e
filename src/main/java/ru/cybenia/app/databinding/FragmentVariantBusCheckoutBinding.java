/*
 * Maps a bus checkout layout under a LinearLayout root to fifteen public view fields plus the
 * private root. The fields are text views for the route, company and trip details, three lists for
 * seat rows, passengers and facilities, two loading indicators, a toolbar and the book button. The
 * facilities list has its own ProgressBar, separate from the screen's ProgressView. The
 * constructor is private, so bind is the only way in. bind casts the root, finds every child by id
 * and passes them on in constructor order. Nothing is looked up after that.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

/** Binding of fragment_variant_bus_checkout: the chosen bus ride, its seat map, its travellers, trip fields and the book button. */
public final class FragmentVariantBusCheckoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final MaterialTextView routeView;
    public final MaterialTextView companyView;
    public final MaterialTextView preApprovedTripView;
    public final MaterialTextView tripStartDateView;
    public final MaterialTextView tripDatesView;
    public final MaterialTextView responsiblePersonView;
    public final MaterialTextView seatsView;
    public final RecyclerView seatRowsRecyclerView;
    public final RecyclerView passengersRecyclerView;
    public final MaterialTextView analyticsView;
    /**
     * A plain ProgressBar that is a separate view from progressView. Toggling one does not affect
     * the other.
     */
    public final ProgressBar facilitiesProgress;
    public final RecyclerView facilitiesRecyclerView;
    public final ProgressView progressView;
    public final MaterialButton bookButton;

    /**
     * Eight of these parameters are MaterialTextView and three are RecyclerView, and bind fills
     * them by position. Swapping two of the same type still compiles but binds the wrong view.
     * Keep this list and bind's argument list in the same order.
     */
    private FragmentVariantBusCheckoutBinding(LinearLayout rootView, Toolbar toolbar, MaterialTextView routeView, MaterialTextView companyView, MaterialTextView preApprovedTripView, MaterialTextView tripStartDateView, MaterialTextView tripDatesView, MaterialTextView responsiblePersonView, MaterialTextView seatsView, RecyclerView seatRowsRecyclerView, RecyclerView passengersRecyclerView, MaterialTextView analyticsView, ProgressBar facilitiesProgress, RecyclerView facilitiesRecyclerView, ProgressView progressView, MaterialButton bookButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.routeView = routeView;
        this.companyView = companyView;
        this.preApprovedTripView = preApprovedTripView;
        this.tripStartDateView = tripStartDateView;
        this.tripDatesView = tripDatesView;
        this.responsiblePersonView = responsiblePersonView;
        this.seatsView = seatsView;
        this.seatRowsRecyclerView = seatRowsRecyclerView;
        this.passengersRecyclerView = passengersRecyclerView;
        this.analyticsView = analyticsView;
        this.facilitiesProgress = facilitiesProgress;
        this.facilitiesRecyclerView = facilitiesRecyclerView;
        this.progressView = progressView;
        this.bookButton = bookButton;
    }

    /**
     * The return type is LinearLayout rather than View, so callers reach LinearLayout methods
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each child is searched for by id among the root's descendants. findChildViewById returns
     * null for an id the layout lacks, and that null goes into the field unchecked, so any field
     * can be null on a layout without that view. Casting to LinearLayout throws ClassCastException
     * for any other root type.
     */
    public static FragmentVariantBusCheckoutBinding bind(View view) {
        return new FragmentVariantBusCheckoutBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.toolbar),
                ViewBindings.findChildViewById(view, R.id.routeView),
                ViewBindings.findChildViewById(view, R.id.companyView),
                ViewBindings.findChildViewById(view, R.id.preApprovedTripView),
                ViewBindings.findChildViewById(view, R.id.tripStartDateView),
                ViewBindings.findChildViewById(view, R.id.tripDatesView),
                ViewBindings.findChildViewById(view, R.id.responsiblePersonView),
                ViewBindings.findChildViewById(view, R.id.seatsView),
                ViewBindings.findChildViewById(view, R.id.seatRowsRecyclerView),
                ViewBindings.findChildViewById(view, R.id.passengersRecyclerView),
                ViewBindings.findChildViewById(view, R.id.analyticsView),
                ViewBindings.findChildViewById(view, R.id.facilitiesProgress),
                ViewBindings.findChildViewById(view, R.id.facilitiesRecyclerView),
                ViewBindings.findChildViewById(view, R.id.progressView),
                ViewBindings.findChildViewById(view, R.id.bookButton));
    }
}
