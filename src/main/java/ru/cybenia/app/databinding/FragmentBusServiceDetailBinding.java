/*
 * Holds typed references to a screen rooted at a ConstraintLayout: departure and arrival places
 * and times, bus info, status views, a passenger list, action buttons, two progress views and a
 * toolbar. The file defines no bind or inflate method, so its public constructor is the only way
 * to create one. Whoever calls the constructor must find and supply every view. The constructor
 * stores each argument as given and checks none of them for null.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class FragmentBusServiceDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView arrivalPlace;
    public final BookingProgressView bookingProgressView;
    public final CustomMaterialTextView busArrivalTime;
    public final CustomMaterialTextView busDepartureTime;
    public final CustomMaterialTextView busInfoView;
    public final AppCompatTextView departurePlace;
    public final ProgressView progressView;
    public final RecyclerView recyclerViewPassengers;
    public final LinearLayout serviceActionButtons;
    /**
     * Typed as plain View, so callers get only View methods here unless they cast it.
     */
    public final View serviceStatus;
    public final CustomMaterialTextView serviceStatusName;
    public final CustomMaterialTextView serviceStatusReservationTimeView;
    public final CustomMaterialTextView serviceTitleDateView;
    public final Toolbar toolbar;
    /**
     * Public, unlike the private constructors of the other bindings here. Arguments are stored
     * strictly by position. Several parameters share the type CustomMaterialTextView, so passing
     * two of them in swapped order still compiles but binds the wrong views.
     */
    public FragmentBusServiceDetailBinding(ConstraintLayout rootView, AppCompatTextView arrivalPlace, BookingProgressView bookingProgressView, CustomMaterialTextView busArrivalTime, CustomMaterialTextView busDepartureTime, CustomMaterialTextView busInfoView, AppCompatTextView departurePlace, ProgressView progressView, RecyclerView recyclerViewPassengers, LinearLayout serviceActionButtons, View serviceStatus, CustomMaterialTextView serviceStatusName, CustomMaterialTextView serviceStatusReservationTimeView, CustomMaterialTextView serviceTitleDateView, Toolbar toolbar) {
        this.rootView = rootView;
        this.arrivalPlace = arrivalPlace;
        this.bookingProgressView = bookingProgressView;
        this.busArrivalTime = busArrivalTime;
        this.busDepartureTime = busDepartureTime;
        this.busInfoView = busInfoView;
        this.departurePlace = departurePlace;
        this.progressView = progressView;
        this.recyclerViewPassengers = recyclerViewPassengers;
        this.serviceActionButtons = serviceActionButtons;
        this.serviceStatus = serviceStatus;
        this.serviceStatusName = serviceStatusName;
        this.serviceStatusReservationTimeView = serviceStatusReservationTimeView;
        this.serviceTitleDateView = serviceTitleDateView;
        this.toolbar = toolbar;
    }
    /**
     * Returns the ConstraintLayout given to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
