/*
 * Holds the views of a row: departure and arrival airport and time texts, duration and transfer
 * label texts, a carrier logo, an operating carrier logo, and a ConstraintLayout named itemLayout.
 * root and itemLayout are stored as separate fields, and getRoot returns only root.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTripsServiceDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView aviaVariantArrivalAirportView;
    public final MaterialTextView aviaVariantArrivalTimeView;
    public final AppCompatImageView aviaVariantCarrierLogoView;
    public final MaterialTextView aviaVariantDepartureAirportView;
    public final MaterialTextView aviaVariantDepartureTimeView;
    public final MaterialTextView aviaVariantDurationView;
    /**
     * aviaVariantCarrierLogoView and this field share a type, so swapping their constructor
     * arguments compiles.
     */
    public final AppCompatImageView aviaVariantOperatingCarrierLogoView;
    public final MaterialTextView aviaVariantTransferLabelView;
    public final ConstraintLayout itemLayout;
    /**
     * Six text parameters are MaterialTextView, and the order is alphabetical, with arrival before
     * departure.
     */
    public ItemTripsServiceDetailsBinding(ConstraintLayout rootView, MaterialTextView aviaVariantArrivalAirportView, MaterialTextView aviaVariantArrivalTimeView, AppCompatImageView aviaVariantCarrierLogoView, MaterialTextView aviaVariantDepartureAirportView, MaterialTextView aviaVariantDepartureTimeView, MaterialTextView aviaVariantDurationView, AppCompatImageView aviaVariantOperatingCarrierLogoView, MaterialTextView aviaVariantTransferLabelView, ConstraintLayout itemLayout) {
        this.rootView = rootView;
        this.aviaVariantArrivalAirportView = aviaVariantArrivalAirportView;
        this.aviaVariantArrivalTimeView = aviaVariantArrivalTimeView;
        this.aviaVariantCarrierLogoView = aviaVariantCarrierLogoView;
        this.aviaVariantDepartureAirportView = aviaVariantDepartureAirportView;
        this.aviaVariantDepartureTimeView = aviaVariantDepartureTimeView;
        this.aviaVariantDurationView = aviaVariantDurationView;
        this.aviaVariantOperatingCarrierLogoView = aviaVariantOperatingCarrierLogoView;
        this.aviaVariantTransferLabelView = aviaVariantTransferLabelView;
        this.itemLayout = itemLayout;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
