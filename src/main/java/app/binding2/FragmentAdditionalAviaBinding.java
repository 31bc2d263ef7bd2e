/*
 * Holds the views of an additional avia service form inside a NestedScrollView: class, main and
 * return dates, departure and arrival points with descriptions, and two image buttons.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAdditionalAviaBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final MaterialTextView serviceAddClassAviaView;
    public final MaterialTextView serviceAddDateMainAviaView;
    /**
     * Two return date views exist, this one and serviceAddDateReturnAviaView; which one is shown
     * is left to the screen that fills them.
     */
    public final MaterialTextView serviceAddDateReturnAddAviaView;
    public final MaterialTextView serviceAddDateReturnAviaView;
    public final MaterialTextView serviceAddPointArrivalAviaView;
    public final MaterialTextView serviceAddPointArrivalDescriptionAviaView;
    public final MaterialTextView serviceAddPointDepartureAviaView;
    public final MaterialTextView serviceAddPointDepartureDescriptionAviaView;
    /**
     * The two AppCompatImageButton fields are the only button-typed views here; the other eight
     * are text views.
     */
    public final AppCompatImageButton serviceAddPointReverseAviaButton;
    public final AppCompatImageButton serviceAddReturnClearAviaButton;
    /**
     * Eight text view arguments share one type and are taken in field order, so a swapped
     * departure and arrival argument compiles and fills the wrong field.
     */
    public FragmentAdditionalAviaBinding(NestedScrollView rootView, MaterialTextView serviceAddClassAviaView, MaterialTextView serviceAddDateMainAviaView, MaterialTextView serviceAddDateReturnAddAviaView, MaterialTextView serviceAddDateReturnAviaView, MaterialTextView serviceAddPointArrivalAviaView, MaterialTextView serviceAddPointArrivalDescriptionAviaView, MaterialTextView serviceAddPointDepartureAviaView, MaterialTextView serviceAddPointDepartureDescriptionAviaView, AppCompatImageButton serviceAddPointReverseAviaButton, AppCompatImageButton serviceAddReturnClearAviaButton) {
        this.rootView = rootView;
        this.serviceAddClassAviaView = serviceAddClassAviaView;
        this.serviceAddDateMainAviaView = serviceAddDateMainAviaView;
        this.serviceAddDateReturnAddAviaView = serviceAddDateReturnAddAviaView;
        this.serviceAddDateReturnAviaView = serviceAddDateReturnAviaView;
        this.serviceAddPointArrivalAviaView = serviceAddPointArrivalAviaView;
        this.serviceAddPointArrivalDescriptionAviaView = serviceAddPointArrivalDescriptionAviaView;
        this.serviceAddPointDepartureAviaView = serviceAddPointDepartureAviaView;
        this.serviceAddPointDepartureDescriptionAviaView = serviceAddPointDepartureDescriptionAviaView;
        this.serviceAddPointReverseAviaButton = serviceAddPointReverseAviaButton;
        this.serviceAddReturnClearAviaButton = serviceAddReturnClearAviaButton;
    }
    /**
     * Returns the NestedScrollView, so the whole form scrolls as one view when it is taller than
     * its parent.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
