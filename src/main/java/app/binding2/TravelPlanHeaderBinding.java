/*
 * Binds a header in a ConstraintLayout with four text views for company name, date, passenger name
 * and route. The constructor stores each one and getRoot() returns the layout; no other behaviour
 * lives here.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class TravelPlanHeaderBinding implements ViewBinding {
    /**
     * Private, so getRoot() is the only access to the layout.
     */
    private final ConstraintLayout rootView;
    public final MaterialTextView companyNameView;
    public final MaterialTextView dateView;
    public final MaterialTextView passengerNameView;
    public final MaterialTextView routeView;
    public TravelPlanHeaderBinding(ConstraintLayout rootView, MaterialTextView companyNameView, MaterialTextView dateView, MaterialTextView passengerNameView, MaterialTextView routeView) {
        this.rootView = rootView;
        this.companyNameView = companyNameView;
        this.dateView = dateView;
        this.passengerNameView = passengerNameView;
        this.routeView = routeView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
