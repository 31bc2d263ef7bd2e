/*
 * Holds the views of a bus variant card: departure and arrival city, date and time, the trip
 * duration, a description, the maximum capacity and the price.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class BusVariantBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView arrivalCity;
    public final MaterialTextView arrivalDate;
    public final MaterialTextView arrivalTime;
    public final MaterialTextView departureCity;
    public final MaterialTextView departureDate;
    public final MaterialTextView departureTime;
    public final MaterialTextView duration;
    /**
     * The description, capacity and price fields use CustomMaterialTextView while the route and
     * duration fields are plain MaterialTextView; a caller needing the custom type's own methods
     * can use only these three.
     */
    public final CustomMaterialTextView description;
    public final CustomMaterialTextView maxCapacity;
    public final CustomMaterialTextView price;
    /**
     * Ten child views are taken in field order, arrival before departure; seven share one type, so
     * a swapped route argument compiles and shows the wrong end of the trip.
     */
    public BusVariantBinding(ConstraintLayout rootView, MaterialTextView arrivalCity, MaterialTextView arrivalDate, MaterialTextView arrivalTime, MaterialTextView departureCity, MaterialTextView departureDate, MaterialTextView departureTime, MaterialTextView duration, CustomMaterialTextView description, CustomMaterialTextView maxCapacity, CustomMaterialTextView price) {
        this.rootView = rootView;
        this.arrivalCity = arrivalCity;
        this.arrivalDate = arrivalDate;
        this.arrivalTime = arrivalTime;
        this.departureCity = departureCity;
        this.departureDate = departureDate;
        this.departureTime = departureTime;
        this.duration = duration;
        this.description = description;
        this.maxCapacity = maxCapacity;
        this.price = price;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
