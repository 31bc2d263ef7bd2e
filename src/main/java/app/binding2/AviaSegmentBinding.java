/*
 * Holds the views of one flight segment: departure and arrival each get airport, city, date and
 * time text views, with carrier, operating carrier, travel time and a separator view.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class AviaSegmentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * A separate ConstraintLayout, not the root: getRoot returns the RelativeLayout, so code that
     * needs this container must use this field.
     */
    public final ConstraintLayout aviaSegmentContainer;
    /**
     * The operating carrier has both this logo and serviceOperatingCarrierView, mirroring the
     * image and text pair kept for the main carrier.
     */
    public final AppCompatImageView aviaVariantOperatingCarrierLogoView;
    public final MaterialTextView serviceArrivalAirportView;
    public final MaterialTextView serviceArrivalCityView;
    public final MaterialTextView serviceArrivalDateView;
    public final MaterialTextView serviceArrivalTimeView;
    public final AppCompatImageView serviceCarrierImageView;
    public final MaterialTextView serviceCarrierView;
    public final MaterialTextView serviceDepartureAirportView;
    public final MaterialTextView serviceDepartureCityView;
    public final MaterialTextView serviceDepartureDateView;
    public final MaterialTextView serviceDepartureTimeView;
    public final MaterialTextView serviceOperatingCarrierView;
    /**
     * A plain View with no content of its own, so only properties such as visibility or background
     * can be changed on it.
     */
    public final View servicePointsSeparator;
    public final MaterialTextView serviceTravelTimeView;
    /**
     * Thirteen of the fifteen arguments after the root are text or image views of two types, so a
     * departure and arrival argument swapped by mistake compiles and shows the wrong point.
     */
    public AviaSegmentBinding(RelativeLayout rootView, ConstraintLayout aviaSegmentContainer, AppCompatImageView aviaVariantOperatingCarrierLogoView, MaterialTextView serviceArrivalAirportView, MaterialTextView serviceArrivalCityView, MaterialTextView serviceArrivalDateView, MaterialTextView serviceArrivalTimeView, AppCompatImageView serviceCarrierImageView, MaterialTextView serviceCarrierView, MaterialTextView serviceDepartureAirportView, MaterialTextView serviceDepartureCityView, MaterialTextView serviceDepartureDateView, MaterialTextView serviceDepartureTimeView, MaterialTextView serviceOperatingCarrierView, View servicePointsSeparator, MaterialTextView serviceTravelTimeView) {
        this.rootView = rootView;
        this.aviaSegmentContainer = aviaSegmentContainer;
        this.aviaVariantOperatingCarrierLogoView = aviaVariantOperatingCarrierLogoView;
        this.serviceArrivalAirportView = serviceArrivalAirportView;
        this.serviceArrivalCityView = serviceArrivalCityView;
        this.serviceArrivalDateView = serviceArrivalDateView;
        this.serviceArrivalTimeView = serviceArrivalTimeView;
        this.serviceCarrierImageView = serviceCarrierImageView;
        this.serviceCarrierView = serviceCarrierView;
        this.serviceDepartureAirportView = serviceDepartureAirportView;
        this.serviceDepartureCityView = serviceDepartureCityView;
        this.serviceDepartureDateView = serviceDepartureDateView;
        this.serviceDepartureTimeView = serviceDepartureTimeView;
        this.serviceOperatingCarrierView = serviceOperatingCarrierView;
        this.servicePointsSeparator = servicePointsSeparator;
        this.serviceTravelTimeView = serviceTravelTimeView;
    }
    /**
     * Returns the RelativeLayout root, not aviaSegmentContainer.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
