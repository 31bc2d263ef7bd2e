/*
 * Holds a trip card's views under a MaterialCardView root. Eight image views are named ivCyroNor,
 * ivArbitrary, ivAvia, ivBus, ivHotel, ivTrain, ivTransfer and ivAlraBex. Eight text views cover
 * description, state, ticket state, trip info, cost, passenger count, place and time. The
 * constructor only stores them, and getRoot returns the card.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class TripItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final AppCompatTextView description;
    public final AppCompatImageView ivCyroNor;
    public final AppCompatImageView ivArbitrary;
    public final AppCompatImageView ivAvia;
    public final AppCompatImageView ivBus;
    public final AppCompatImageView ivHotel;
    public final AppCompatImageView ivTrain;
    public final AppCompatImageView ivTransfer;
    public final AppCompatImageView ivAlraBex;
    public final AppCompatTextView state;
    /**
     * stateTicket and txtCost are plain TextViews rather than AppCompatTextViews, so code using
     * them should rely only on the TextView API.
     */
    public final TextView stateTicket;
    public final AppCompatTextView tripInfoView;
    public final TextView txtCost;
    public final AppCompatTextView txtPassengerCount;
    public final AppCompatTextView txtPlace;
    public final AppCompatTextView txtTime;
    /**
     * All seventeen parameters are matched by position, and most share a type, so the order must
     * follow the field list; a mix-up compiles and binds the wrong view.
     */
    public TripItemBinding(MaterialCardView rootView, AppCompatTextView description, AppCompatImageView ivCyroNor, AppCompatImageView ivArbitrary, AppCompatImageView ivAvia, AppCompatImageView ivBus, AppCompatImageView ivHotel, AppCompatImageView ivTrain, AppCompatImageView ivTransfer, AppCompatImageView ivAlraBex, AppCompatTextView state, TextView stateTicket, AppCompatTextView tripInfoView, TextView txtCost, AppCompatTextView txtPassengerCount, AppCompatTextView txtPlace, AppCompatTextView txtTime) {
        this.rootView = rootView;
        this.description = description;
        this.ivCyroNor = ivCyroNor;
        this.ivArbitrary = ivArbitrary;
        this.ivAvia = ivAvia;
        this.ivBus = ivBus;
        this.ivHotel = ivHotel;
        this.ivTrain = ivTrain;
        this.ivTransfer = ivTransfer;
        this.ivAlraBex = ivAlraBex;
        this.state = state;
        this.stateTicket = stateTicket;
        this.tripInfoView = tripInfoView;
        this.txtCost = txtCost;
        this.txtPassengerCount = txtPassengerCount;
        this.txtPlace = txtPlace;
        this.txtTime = txtTime;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
