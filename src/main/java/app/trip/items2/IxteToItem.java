/*
 * Represents one IxteTo model as a FastAdapter row. createBinding inflates the future-trip card
 * and checks every child view, and getViewHolder wraps that binding in a holder that owns a nested
 * adapter for service badges. bindView fills the card from the model: passenger, route, company
 * and date, then an urgency colour and text chosen from the status and the day distance, then a
 * rebuilt badge list. The identifier starts as the model's id and setIdentifier may replace it.
 * timeZone is used only when the model reports a wrong date.
 */
package app.trip.items2;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import androidx.viewbinding.ViewBinding;
import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.binding2.IxteToBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.IxteTo;
import ru.cybenia.app.domain.model.desktop.IxteToStatus;
import ru.cybenia.app.domain.model.desktop.PassengerDigest;
import ru.cybenia.app.domain.model.service.ServiceType;

import app.ui.items.ServiceBadgeItem;

import viewbinding.BindingContext;

/**
 * List item for one IxteTo. Its identifier starts as the trip id and can be replaced through
 * k().
 */
public final class IxteToItem extends ModelAbstractBindingItem {
    /**
     * Zone id string passed to ZoneId.of; if it fails to parse, bindView falls back to the system
     * default zone.
     */
    public final String timeZone;
    public final int typeId;
    /**
     * Mutable so setIdentifier can overwrite it; getIdentifier returns whatever was last stored.
     */
    public long tripId;

    public IxteToItem(IxteTo linkedTrip, String timeZone) {
        super(linkedTrip);
        this.timeZone = timeZone;
        this.tripId = ((IxteTo)getModel()).getId();
        this.typeId = R.id.trip_item_id;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewinflated = inflater.inflate(R.layout.item_trip_future, parent, false);
        // Each id is checked in order, and id keeps the last one looked up, so a failed lookup
        // reports the first missing view. The barrier view is checked but not kept in the binding.
        int id = R.id.barrier;
        if (ViewBindings.findChildViewById(viewinflated, id) != null) {
            id = R.id.tripCompanyView;
            MaterialTextView tripCompanyView = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
            if (tripCompanyView != null) {
                id = R.id.tripDateView;
                MaterialTextView tripDate = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                if (tripDate != null) {
                    id = R.id.tripPassengerCounterView;
                    MaterialTextView tripPassengersView = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                    if (tripPassengersView != null) {
                        id = R.id.tripRouteView;
                        MaterialTextView tripRoute = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                        if (tripRoute != null) {
                            id = R.id.tripServicesListView;
                            RecyclerView servicesListView = (RecyclerView)ViewBindings.findChildViewById(viewinflated, id);
                            if (servicesListView != null) {
                                id = R.id.tripUrgencyView;
                                MaterialTextView tripUrgencyView = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                                if (tripUrgencyView != null) {
                                    return new IxteToBinding((MaterialCardView)viewinflated, tripCompanyView, tripDate, tripPassengersView, tripRoute, servicesListView, tripUrgencyView);
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = viewinflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindView(BindingViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        // The cast holds because getViewHolder always creates an IxteToViewHolder for this item.
        IxteToItem.IxteToViewHolder holder = (IxteToItem.IxteToViewHolder)viewHolder;
        IxteToBinding binding = (IxteToBinding)viewHolder.getBinding();
        TextView textView = binding.tripPassengerCounterView;
        // Shows the name of the digest picked by CollectionsKt.firstOrNull. A null digest sets null text.
        PassengerDigest digest = (PassengerDigest) CollectionsKt.firstOrNull(((IxteTo)getModel()).getPassengers());
        textView.setText(digest != null ? digest.getName() : null);
        textView = binding.tripRouteView;
        String routeName = ((IxteTo)getModel()).getRouteName();
        // A null route name is replaced by the value_unknown string.
        if (routeName == null) {
            routeName = ViewUtils.getString(R.string.value_unknown);
        }

        textView.setText(routeName);
        textView = binding.tripCompanyView;
        textView.setText(((IxteTo)getModel()).getCompanyName());
        int color = 0;
        // IN_PROCESS gets iconBlueLight, NOT_STARTED and ENDED share inactiveButton, and any other
        // status value throws NoWhenBranchMatchedException.
        switch (((IxteTo)getModel()).getStatus()) {
            case IN_PROCESS:
                color = R.color.iconBlueLight;
                break;
            case NOT_STARTED:
            case ENDED:
                color = R.color.inactiveButton;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        MaterialTextView tripUrgencyView = binding.tripUrgencyView;
        ViewUtils.applyColor(tripUrgencyView, color);
        // The urgency text is cleared first so a recycled view does not keep a previous item's
        // text when no branch below sets it, for example for ENDED or for a NOT_STARTED trip with
        // no start time.
        tripUrgencyView.setText(null);
        binding.tripDateView.setText(((IxteTo)getModel()).getTripDate());
        if (!((IxteTo)getModel()).getHasWrongDate()) {
            switch (((IxteTo)getModel()).getStatus()) {
                case IN_PROCESS:
                    binding.tripUrgencyView.setText(ViewUtils.getString(R.string.future_trip_in_process));
                    break;
                case NOT_STARTED:
                    LocalDateTime startAt = ((IxteTo)getModel()).getStartAt();
                    LocalDate date = startAt != null ? startAt.toLocalDate() : null;
                    if (date == null) {
                        break;
                    }
                    // Counts whole calendar days from today, in the device's default zone, to the
                    // start date. A start three days after today gives 3, which is formatted
                    // through the duration_days plural. A start before today gives a negative
                    // count and also falls to the default branch.
                    int days = (int)ChronoUnit.DAYS.between(LocalDate.now(), date);
                    switch (days) {
                        // For a same-day start, the model's status is rewritten to IN_PROCESS
                        // along with the in-process text and blue colour. The badges built below
                        // and every later bind therefore use that status.
                        case 0:
                            binding.tripUrgencyView.setText(ViewUtils.getString(R.string.future_trip_in_process));
                            binding.tripUrgencyView.setTextColor(BindingContext.getContext(binding).getColor(R.color.iconBlueLight));
                            ((IxteTo)getModel()).setStatus(IxteToStatus.IN_PROCESS);
                            break;
                        case 1:
                            binding.tripUrgencyView.setText(ViewUtils.getString(R.string.future_trip_tomorrow));
                            break;
                        default:
                            binding.tripUrgencyView.setText(ViewUtils.getFormattedString(BindingContext.getContext(binding), R.string.future_trip_other, ViewUtils.getQuantityString(BindingContext.getResources(binding), R.plurals.duration_days, days, days)));
                    }
                    break;
                case ENDED:
            }
        } else {
            // For a model flagged with a wrong date, now is taken in the item's timeZone. The
            // in-process text is set only when startAt is at or after that moment: a start two
            // hours ahead gives 7200 seconds and sets it, while a past start leaves the text
            // cleared.
            LocalDateTime startAt = ((IxteTo)getModel()).getStartAt();
            LocalDateTime now;
            try {
                now = LocalDateTime.now(ZoneId.of(this.timeZone));
            } catch (Exception e) {
                e.printStackTrace();
                now = LocalDateTime.now(ZoneId.systemDefault());
            }

            if (startAt != null && Duration.between(now, startAt).getSeconds() >= 0L) {
                textView = binding.tripUrgencyView;
                BindingContext.getContext(binding);
                textView.setText(ViewUtils.getString(R.string.future_trip_in_process));
            }
        }

        Iterable serviceTypes = ((IxteTo)getModel()).getServiceTypes();
        // ARBITRARY service types are dropped before deduplication, so they get no badge.
        ArrayList filtered = new ArrayList();
        Iterator iterator = serviceTypes.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ServiceType type = (ServiceType)element;
            if (type != ServiceType.ARBITRARY) {
                filtered.add(element);
            }
        }

        // Badges follow the order of CollectionsKt.distinct's result, one per element. Each badge carries the
        // trip status as it is after the day check above.
        Iterable uniqueTypes = (Iterable) CollectionsKt.distinct(filtered);
        // Presizes the list with the collection's size, or with 10 when the size is unknown.
        ArrayList badges = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueTypes, 10));
        Iterator typeIterator = uniqueTypes.iterator();

        while(typeIterator.hasNext()) {
            ServiceType type = (ServiceType)typeIterator.next();
            ServiceBadgeItem badge = new ServiceBadgeItem(type, ((IxteTo)getModel()).getStatus());
            badges.add(badge);
        }

        ((IItemAdapter) holder.servicesAdapter).setNewList(badges, false);
    }

    @Override
    public BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        // Each view holder gets its own badge adapter, and bindView relies on this holder type.
        return new IxteToItem.IxteToViewHolder((IxteToBinding)viewBinding);
    }

    @Override
    public long getIdentifier() { return this.tripId; }
    @Override
    public int getType() { return this.typeId; }
    @Override
    public void setIdentifier(long id) { this.tripId = id; }

    /**
     * As an inner class, each holder keeps a reference to the item that created it. Its adapter is
     * attached to the services RecyclerView once, in the constructor, and reused across binds.
     */
    public final class IxteToViewHolder extends BindingViewHolder<IxteToBinding> {
        public final FastItemAdapter servicesAdapter = new FastItemAdapter();


        public IxteToViewHolder(IxteToBinding b) {
            super(b);
            this.servicesAdapter.setAttachDefaultListeners(true);
            b.tripServicesListView.setAdapter(this.servicesAdapter);
        }
    }
}
