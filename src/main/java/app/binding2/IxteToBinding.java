/*
 * Holds the views of one card layout so code can reach them as typed fields instead of looking
 * them up by id. The constructor takes the root card and its six child views, already built, and
 * stores each one once. getRoot() hands back the card as the ViewBinding root.
 */
package app.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class IxteToBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialTextView tripCompanyView;
    public final MaterialTextView tripDateView;
    public final MaterialTextView tripPassengerCounterView;
    public final MaterialTextView tripRouteView;
    /**
     * A nested list inside the card, unlike the other five children, which are all text views.
     */
    public final RecyclerView tripServicesListView;
    public final MaterialTextView tripUrgencyView;
    public IxteToBinding(MaterialCardView rootView, MaterialTextView tripCompanyView, MaterialTextView tripDateView, MaterialTextView tripPassengerCounterView, MaterialTextView tripRouteView, RecyclerView tripServicesListView, MaterialTextView tripUrgencyView) {
        this.rootView = rootView;
        this.tripCompanyView = tripCompanyView;
        this.tripDateView = tripDateView;
        this.tripPassengerCounterView = tripPassengerCounterView;
        this.tripRouteView = tripRouteView;
        this.tripServicesListView = tripServicesListView;
        this.tripUrgencyView = tripUrgencyView;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
