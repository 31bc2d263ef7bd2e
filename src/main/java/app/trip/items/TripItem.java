/*
 * Shows one trip as a card row in a list, filling in price, trip number and date, city, travel
 * dates, service icons, an acceptation label, a passenger summary and the company name from a Trip
 * model. createBinding inflates the card and checks every required child in a fixed order,
 * throwing on the first one absent. bindView then reads the model kept by the base
 * ModelBindingItem and sets each view's text and visibility. The row's identifier starts as the
 * trip id, and getViewHolder wraps the binding in a TripHolder.
 */
package app.trip.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import viewbinding.BindingContext;


import com.google.android.material.card.MaterialCardView;

import databinding.TripItemBinding;

import app.update.CommonUtilsKt;

import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Trip;
import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.locale.UiUtils;

public final class TripItem extends ModelBindingItem {
    /**
     * Starts as the trip's id and is the value getIdentifier reports; setIdentifier replaces it.
     */
    public long tripId;
    /**
     * Currency symbol shown with the price; it is compared with "$" to pick which price format is
     * used.
     */
    public final String currency;
    /**
     * View type id returned by getType, shared by every TripItem.
     */
    public final int itemType = R.id.trip_item_id;

    /**
     * Typed holder for a TripItemBinding that adds nothing beyond the base holder.
     */
    public final class TripHolder extends BindingViewHolder<TripItemBinding> {
        public TripHolder(TripItemBinding b) {
            super(b);
        }
    }

    /**
     * The trip is handed to the base class as the model that bindView reads later, and its id is
     * read here, so trip must not be null.
     */
    public TripItem(Trip trip, String currency) {
        super(trip);
        this.currency = currency;
        this.tripId = trip.getId();
    }

    @Override
    public void setIdentifier(long identifier) {
        this.tripId = identifier;
    }

    @Override
    public long getIdentifier() {
        return tripId;
    }

    @Override
    public int getType() {
        return itemType;
    }

    @Override
    public void bindView(BindingViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // The holder comes from getViewHolder, so its binding is a TripItemBinding and the cast
        // holds.
        TripItemBinding binding = (TripItemBinding) holder.getBinding();
        Trip trip = (Trip) this.model;

        // The dollar sign goes before the amount without a space; other currencies follow it.
        String price = PriceFormatter.format(trip.getTotalSum(), false);
        // The two branches pass their arguments in opposite order: the "$" branch passes currency
        // then price, and any other currency passes price then currency to the spaced format.
        binding.txtCost.setText(Intrinsics.areEqual(currency, "$")
                ? ViewUtils.formatString(ru.cybenia.app.R.string.price_formatted_no_white_space, currency, price)
                : ViewUtils.formatString(ru.cybenia.app.R.string.price_formatted, price, currency));
        // The trip line is built from the trip id and the trip date, rendered as day, month and
        // four-digit year separated by dots.
        binding.tripInfoView.setText(ViewUtils.formatString(BindingContext.contextOf(binding), ru.cybenia.app.R.string.trip_date_formatted, trip.getId(), CommonUtilsKt.formatTemporal(trip.getDate(), "dd.MM.yyyy")));

        TextView txtPlace = binding.txtPlace;
        Intrinsics.checkNotNull(txtPlace);

        // An empty city hides the place text, and the text is still written on every bind, so the
        // view always holds the current trip's city.
        UiUtils.setVisible(txtPlace, ((Trip) this.model).getCity().length() > 0);
        txtPlace.setText(trip.getCity());

        TextView txtTime = binding.txtTime;
        Intrinsics.checkNotNull(txtTime);
        // Visibility needs the trip to have services and both a start and an end; the text is
        // refreshed only when both ends are non-null.
        UiUtils.setVisible(txtTime, ((Trip) this.model).getHasServices() && trip.getStartAt() != null && trip.getEndAt() != null);
        if (trip.getStartAt() != null && trip.getEndAt() != null) {
            txtTime.setText(trip.getTripDates());
        }

        // Each service icon shows when its digest list has at least one element; CollectionsKt.any
        // on an empty list is false, so that icon is hidden.
        UiUtils.setVisible(binding.ivCyroNor,  CollectionsKt.any(trip.getCyroNorServicesDigest()));
        UiUtils.setVisible(binding.ivTrain, CollectionsKt.any(trip.getTrainServicesDigest()));
        UiUtils.setVisible(binding.ivAvia, CollectionsKt.any(trip.getAviaServicesDigest()));
        UiUtils.setVisible(binding.ivHotel, CollectionsKt.any(trip.getHotelServicesDigest()));
        // A single transfer icon covers both transfer and taxi services, and either non-empty
        // digest shows it.
        UiUtils.setVisible(binding.ivTransfer, CollectionsKt.any(trip.getTransferServicesDigest()) || CollectionsKt.any(trip.getTaxiServiceDigest()));
        UiUtils.setVisible(binding.ivBus, CollectionsKt.any(trip.getBusServiceDigest()));
        UiUtils.setVisible(binding.ivAlraBex, CollectionsKt.any(trip.getAlraBexServiceDigest()));
        UiUtils.setVisible(binding.ivArbitrary, CollectionsKt.any(trip.getArbitraryServiceDigest()));

        TextView stateTicket = binding.stateTicket;
        Trip trip2 = (Trip) this.model;
        Acceptation acceptationInfo = ((Trip) this.model).getAcceptationInfo();
        // Without acceptation info, the ticket state view is hidden.
        if (acceptationInfo != null) {
            // Only the WAITING and REQUIRED states show a label; every other state hides it.
            boolean isStateVisible = (acceptationInfo.getState() == AcceptationState.WAITING || acceptationInfo.getState() == AcceptationState.REQUIRED);
            Intrinsics.checkNotNull(stateTicket);
            UiUtils.setVisible(stateTicket, isStateVisible);
            if (isStateVisible) {
                TextView stateTicketText = binding.stateTicket;
                Acceptation acceptationInfo2 = ((Trip) this.model).getAcceptationInfo();
                Intrinsics.checkNotNull(acceptationInfo2);
                // The label is the state's name resource lowercased with Locale.ROOT, so the
                // result does not follow the device locale's casing rules; its colour then comes
                // from the same state's colour resource.
                String stateName = ViewUtils.getString(acceptationInfo2.getState().getNameRes());
                String lowerCase = stateName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

                stateTicketText.setText(lowerCase);
                binding.stateTicket.setTextColor(holder.itemView.getContext().getColor(trip2.getAcceptationInfo().getState().getColorState()));
            }
        } else {
            UiUtils.setVisible(stateTicket, false);
        }

        AppCompatTextView state = binding.state;

        // The state label is visible exactly when the trip has no services.
        UiUtils.setVisible(state, !((Trip) this.model).getHasServices());

        AppCompatTextView txtPassengerCount = binding.txtPassengerCount;
        Intrinsics.checkNotNull(txtPassengerCount);
        // 0 and 8 are View.VISIBLE and View.GONE, so the passenger line disappears entirely when
        // the list is empty.
        txtPassengerCount.setVisibility(!((Trip) this.model).getPassengers().isEmpty() ? 0 : 8);
        if (!((Trip) this.model).getPassengers().isEmpty()) {
            // With one passenger the text is just getPassengersData(); with three it joins that
            // text and the remaining count 2 as "<data> + 2". A limit of -1 means no truncation,
            // so the "..." marker is never used.
            binding.txtPassengerCount.setText(((Trip) this.model).getPassengers().size() - 1 > 0 ? CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{trip.getPassengersData(), String.valueOf(((Trip) this.model).getPassengers().size() - 1)}), " + ", "", "", -1, "...", null) : trip.getPassengersData());
        }
        binding.description.setText((trip.getCompanyName()));

    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent; the root is later cast to MaterialCardView, so
        // the layout's root must be one.
        View view = layoutInflater.inflate(R.layout.item_trip_new, viewGroup, false);

        int id;
        int id3 = R.id.barrier;
        // The barrier, the service container and the route separator are only checked for presence
        // and are not passed into the binding.
        if (((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, id3)) != null) {
            int id4 = R.id.description;
            AppCompatTextView description = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id4);
            if (description != null) {
                int id5 = R.id.ivCyroNor;
                AppCompatImageView ivCyroNor = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id5);
                if (ivCyroNor != null) {
                    int id6 = R.id.ivArbitrary;
                    AppCompatImageView ivArbitrary = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id6);
                    if (ivArbitrary != null) {
                        int id7 = R.id.ivAvia;
                        AppCompatImageView ivAvia = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id7);
                        if (ivAvia != null) {
                            int id8 = R.id.ivBus;
                            AppCompatImageView ivBus = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id8);
                            if (ivBus != null) {
                                int id9 = R.id.ivHotel;
                                AppCompatImageView ivHotel = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id9);
                                if (ivHotel != null) {
                                    int id10 = R.id.ivTrain;
                                    AppCompatImageView ivTrain = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id10);
                                    if (ivTrain != null) {
                                        int id11 = R.id.ivTransfer;
                                        AppCompatImageView ivTransfer = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id11);
                                        if (ivTransfer != null) {
                                            int id12 = R.id.ivAlraBex;
                                            AppCompatImageView ivAlraBex = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id12);
                                            if (ivAlraBex != null) {
                                                int id13 = R.id.service_container;
                                                if (((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id13)) != null) {
                                                    int id14 = R.id.state;
                                                    AppCompatTextView state = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id14);
                                                    if (state != null) {
                                                        int id15 = R.id.stateTicket;
                                                        TextView stateTicket = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id15);
                                                        if (stateTicket != null) {
                                                            int id16 = R.id.tripInfoView;
                                                            AppCompatTextView tripInfoView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id16);
                                                            if (tripInfoView != null) {
                                                                int id17 = R.id.tripRouteSeparator;
                                                                if (((View) androidx.viewbinding.ViewBindings.findChildViewById(view, id17)) != null) {
                                                                    int id18 = R.id.txt_cost;
                                                                    TextView txtCost = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id18);
                                                                    if (txtCost != null) {
                                                                        int id19 = R.id.txtPassengerCount;
                                                                        AppCompatTextView txtPassengerCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id19);
                                                                        if (txtPassengerCount != null) {
                                                                            int id20 = R.id.txt_place;
                                                                            AppCompatTextView txtPlace = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id20);
                                                                            if (txtPlace != null) {
                                                                                int id21 = R.id.txtTime;
                                                                                AppCompatTextView txtTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id21);
                                                                                if (txtTime != null) {
                                                                                    // Arguments must follow the TripItemBinding
                                                                                    // constructor's parameter order, since several views
                                                                                    // share a type and a swapped pair would still
                                                                                    // compile.
                                                                                    return new TripItemBinding((MaterialCardView) view, description,
                                                                                            ivCyroNor, ivArbitrary, ivAvia, ivBus, ivHotel,
                                                                                            ivTrain, ivTransfer, ivAlraBex, state, stateTicket,
                                                                                            tripInfoView, txtCost, txtPassengerCount, txtPlace, txtTime);
                                                                                }
                                                                                id = id21;
                                                                            } else {
                                                                                id = id20;
                                                                            }
                                                                        } else {
                                                                            id = id19;
                                                                        }
                                                                    } else {
                                                                        id = id18;
                                                                    }
                                                                } else {
                                                                    id = id17;
                                                                }
                                                            } else {
                                                                id = id16;
                                                            }
                                                        } else {
                                                            id = id15;
                                                        }
                                                    } else {
                                                        id = id14;
                                                    }
                                                } else {
                                                    id = id13;
                                                }
                                            } else {
                                                id = id12;
                                            }
                                        } else {
                                            id = id11;
                                        }
                                    } else {
                                        id = id10;
                                    }
                                } else {
                                    id = id9;
                                }
                            } else {
                                id = id8;
                            }
                        } else {
                            id = id7;
                        }
                    } else {
                        id = id6;
                    }
                } else {
                    id = id5;
                }
            } else {
                id = id4;
            }
        } else {
            id = id3;
        }
        // id is the first missing view along the chain, turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        // Accepts only the binding made by createBinding; a binding of any other type fails the
        // cast.
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        return new TripHolder((TripItemBinding) viewBinding);
    }

}
