/*
 * Holds typed references to every view of a segment row under a ConstraintLayout. These are
 * departure and arrival city, airport, time and schedule texts; carrier name, carrier image and
 * flight number; check-in, gateway and luggage texts, each with an icon; an action text; a
 * separator; and a TrackServiceView. The single public constructor stores its twenty-two view
 * arguments in the order the fields are declared.
 */
package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.global.ui.view.TrackServiceView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class ItemAviaTrackSegmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView arrivalImageView;
    public final CustomMaterialTextView btnAction;
    /**
     * Check-in, gateway and luggage each come as an icon field followed by its text field:
     * checkInIconView with checkInView, gatewayIconView with gatewayView, and luggageIconView with
     * luggageView.
     */
    public final AppCompatImageView checkInIconView;
    public final CustomMaterialTextView checkInView;
    public final AppCompatImageView departureImageView;
    public final AppCompatImageView gatewayIconView;
    public final CustomMaterialTextView gatewayView;
    public final AppCompatImageView luggageIconView;
    public final CustomMaterialTextView luggageView;
    /**
     * Declared as plain View, so it carries no text or image API without a cast.
     */
    public final View separator;
    /**
     * Fields and constructor parameters run in alphabetical order of name, so arrival views come
     * before carrier and departure views.
     */
    public final MaterialTextView serviceArrivalAirportView;
    public final MaterialTextView serviceArrivalCityView;
    public final MaterialTextView serviceArrivalScheduleView;
    public final MaterialTextView serviceArrivalTimeView;
    public final AppCompatImageView serviceCarrierImageView;
    public final MaterialTextView serviceCarrierView;
    public final MaterialTextView serviceDepartureAirportView;
    public final MaterialTextView serviceDepartureCityView;
    public final MaterialTextView serviceDepartureScheduleView;
    public final MaterialTextView serviceDepartureTimeView;
    public final MaterialTextView serviceFlightNumberView;
    public final TrackServiceView trackView;
    /**
     * Ten parameters are MaterialTextView, four are CustomMaterialTextView and six are
     * AppCompatImageView. Misordered arguments of the same type still compile, so match each
     * argument to the alphabetical parameter list.
     */
    public ItemAviaTrackSegmentBinding(ConstraintLayout rootView, AppCompatImageView arrivalImageView, CustomMaterialTextView btnAction, AppCompatImageView checkInIconView, CustomMaterialTextView checkInView, AppCompatImageView departureImageView, AppCompatImageView gatewayIconView, CustomMaterialTextView gatewayView, AppCompatImageView luggageIconView, CustomMaterialTextView luggageView, View separator, MaterialTextView serviceArrivalAirportView, MaterialTextView serviceArrivalCityView, MaterialTextView serviceArrivalScheduleView, MaterialTextView serviceArrivalTimeView, AppCompatImageView serviceCarrierImageView, MaterialTextView serviceCarrierView, MaterialTextView serviceDepartureAirportView, MaterialTextView serviceDepartureCityView, MaterialTextView serviceDepartureScheduleView, MaterialTextView serviceDepartureTimeView, MaterialTextView serviceFlightNumberView, TrackServiceView trackView) {
        this.rootView = rootView;
        this.arrivalImageView = arrivalImageView;
        this.btnAction = btnAction;
        this.checkInIconView = checkInIconView;
        this.checkInView = checkInView;
        this.departureImageView = departureImageView;
        this.gatewayIconView = gatewayIconView;
        this.gatewayView = gatewayView;
        this.luggageIconView = luggageIconView;
        this.luggageView = luggageView;
        this.separator = separator;
        this.serviceArrivalAirportView = serviceArrivalAirportView;
        this.serviceArrivalCityView = serviceArrivalCityView;
        this.serviceArrivalScheduleView = serviceArrivalScheduleView;
        this.serviceArrivalTimeView = serviceArrivalTimeView;
        this.serviceCarrierImageView = serviceCarrierImageView;
        this.serviceCarrierView = serviceCarrierView;
        this.serviceDepartureAirportView = serviceDepartureAirportView;
        this.serviceDepartureCityView = serviceDepartureCityView;
        this.serviceDepartureScheduleView = serviceDepartureScheduleView;
        this.serviceDepartureTimeView = serviceDepartureTimeView;
        this.serviceFlightNumberView = serviceFlightNumberView;
        this.trackView = trackView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
