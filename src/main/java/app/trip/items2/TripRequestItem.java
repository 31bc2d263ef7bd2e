/*
 * Renders one trip request as a list row with a title, a description, timer text and a service
 * badge. bindView branches on the request's subtype: acceptance and time-limit requests show the
 * time left until expiry, and cancellation requests show the time elapsed since cancellation. Each
 * duration is measured against the current time in the item's time zone and spelled out by
 * formatRemainingTime. The row's holder, created by getViewHolder, owns a badge adapter that
 * bindView refills on every bind. createBinding requires three text views in the inflated layout
 * and reports the first one it cannot find.
 */
package app.trip.items2;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import com.mikepenz.fastadapter.IItemAdapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.items.ServiceBadgeItem;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import com.google.android.material.textview.MaterialTextView;

import app.binding2.ItemTripRequestBinding;

import delegates.AdapterDelegate;

import app.update.CommonUtilsKt;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.List;



import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.AcceptationTripRequest;
import ru.cybenia.app.domain.model.desktop.CancellationTripRequest;
import ru.cybenia.app.domain.model.desktop.TimelimitTripRequest;
import ru.cybenia.app.domain.model.desktop.TripRequest;
import ru.cybenia.app.domain.model.service.ServiceType;

import kotlin.jvm.internal.Intrinsics;


import app.task.ViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Item for a single TripRequest. Its identifier, returned by getIdentifier, is derived from the
 * request's trip and service ids unless setIdentifier replaces it.
 */
public final class TripRequestItem extends AbstractBindingItem {
    public long identifier;
    public final TripRequest request;
    /**
     * Zone id string passed to ZoneId.of on every bind. An unknown or malformed id makes ZoneId.of
     * throw, so the failure shows up when the row is bound, not in the constructor.
     */
    public final String timeZone;
    public final int type;

    /**
     * Holder that keeps one badge adapter for its lifetime, so bindView replaces that adapter's
     * contents on each bind.
     */
    public final class TripRequestViewHolder extends BindingViewHolder<ItemTripRequestBinding> {
        /**
         * Kotlin property metadata for the badgeAdapter delegate. Entry 0 is the key that
         * getBadgeAdapter passes to the delegate.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(TripRequestViewHolder.class, "badgeAdapter", "getBadgeAdapter$app_release()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;", 0))};
        public final AdapterDelegate badgeAdapterDelegate = new AdapterDelegate<>();

        public TripRequestViewHolder(ItemTripRequestBinding vb) {
            super(vb);
            Intrinsics.checkNotNullParameter(vb, "vb");
            // Obtains the adapter from the delegate as soon as the holder exists and turns on the
            // attaching of FastAdapter's default listeners for it.
            getBadgeAdapter().setAttachDefaultListeners(true);
        }

        public final FastItemAdapter getBadgeAdapter() {
            return (FastItemAdapter) this.badgeAdapterDelegate.getValue($$delegatedProperties[0]);
        }
    }

    public TripRequestItem(TripRequest tripRequest, String timeZone) {
        Intrinsics.checkNotNullParameter(tripRequest, "request");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.request = tripRequest;
        this.timeZone = timeZone;
        // The identifier packs the trip id into the high 32 bits and the service id into the low
        // 32 bits. setIdentifier may replace it later.
        this.identifier = ((long) tripRequest.getTripId() << 32) | (tripRequest.getServiceId() & 0xFFFFFFFFL);
        this.type = R.id.trip_request_item_id;
    }

    /**
     * Builds a space-separated text of days, hours and minutes. Each part is formatted with its
     * plural resource and dropped when its count is zero or negative. Example: 2 days, 5 hours and
     * 0 minutes keeps only the first two parts, joined by one space. If all three counts are zero
     * or negative, the result is an empty string, which the callers in bindView replace with a
     * fallback.
     */
    public final String formatRemainingTime(Duration duration, Resources resources) {
        String[] parts = new String[3];
        // toDays counts whole days, so any duration shorter than one day, or a negative one such
        // as a passed deadline, gives at most zero here and the day part is dropped.
        Number days = duration.toDays();
        if (days.longValue() <= 0L) {
            days = null;
        }
        String dayText = null;
        if (days != null) {
            int dayCount = (int) days.longValue();
            dayText = ViewUtils.formatPluralWith(resources, R.plurals.duration_days, dayCount, dayCount);
        }
        parts[0] = dayText;
        // The hour and minute counts from CommonUtilsKt are handled like the day count and are
        // omitted unless positive.
        Number hours = CommonUtilsKt.hoursOfDay(duration);
        if (hours.intValue() <= 0) {
            hours = null;
        }
        String hourText = null;
        if (hours != null) {
            int hourCount = hours.intValue();
            hourText = ViewUtils.formatPluralWith(resources, R.plurals.duration_hours, hourCount, hourCount);
        }
        parts[1] = hourText;
        Number minutes = CommonUtilsKt.minutesOfDay(duration);
        if (minutes.intValue() <= 0) {
            minutes = null;
        }
        String minuteText = null;
        if (minutes != null) {
            int minuteCount = minutes.intValue();
            minuteText = ViewUtils.formatPluralWith(resources, R.plurals.duration_minutes, minuteCount, minuteCount);
        }
        parts[2] = minuteText;
        // Null entries are filtered out before joining with a single space. A limit of -1 means no
        // truncation, so the ellipsis argument never takes effect.
        return CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), " ", "", "", -1, "...", null);
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    /**
     * Replaces the derived id; getIdentifier returns the last value set.
     */
    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    /**
     * Fills the three text views according to the request subtype, then refreshes the badge. The
     * holder cast relies on getViewHolder having created it. A request of any other subtype skips
     * the text updates, and only the badge is refreshed.
     */
    @Override
    public final void bindView(BindingViewHolder holder, List payloads) {
        String string;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(holder, payloads);
        final TripRequestViewHolder tripRequestViewHolder = (TripRequestViewHolder) holder;
        ItemTripRequestBinding binding = (ItemTripRequestBinding) holder.getBinding();
        TripRequest tripRequest = this.request;
        if (tripRequest instanceof AcceptationTripRequest) {
            AcceptationTripRequest acceptationTripRequest = (AcceptationTripRequest) tripRequest;
            // Time left, from now in the item's zone to the expiry. Once expiry has passed, the
            // duration is negative, every part is dropped, and the fallback text below is used.
            Duration durationBetween = Duration.between(LocalDateTime.now(ZoneId.of(this.timeZone)), acceptationTripRequest.getExpiresAt());
            Intrinsics.checkNotNullExpressionValue(durationBetween, "between(...)");
            Resources resources = BindingContext.getResources(binding);
            String strFormatRemainingTime = formatRemainingTime(durationBetween, resources);
            String timeText = strFormatRemainingTime;
            // The text is blank when every count was zero or negative, as after expiry. The
            // within_minutes plural is then shown with a count of 0.
            if (StringsKt.isBlank(strFormatRemainingTime)) {
                timeText = ViewUtils.formatPlural(R.plurals.within_minutes, 0, 0);
            }
            String timerText = ViewUtils.formatString(R.string.trip_request_approve_time_remain, timeText);
            // The title is the trip id prefixed with a hash sign, so trip 1234 shows as #1234.
            binding.titleView.setText("#" + acceptationTripRequest.getTripId());
            binding.descriptionView.setText(acceptationTripRequest.getCompanyName());
            binding.timerView.setText(timerText);
        } else if (tripRequest instanceof CancellationTripRequest) {
            CancellationTripRequest cancellationTripRequest = (CancellationTripRequest) tripRequest;
            binding.titleView.setText("#" + cancellationTripRequest.getTripId());
            binding.descriptionView.setText(cancellationTripRequest.getCompanyName());
            // The arguments are in the reverse order of the other branches. This measures the time
            // since cancellation, which grows as the cancellation moves further into the past.
            Duration durationBetween2 = Duration.between(cancellationTripRequest.getCancellationAt(), LocalDateTime.now(ZoneId.of(this.timeZone)));
            Intrinsics.checkNotNullExpressionValue(durationBetween2, "between(...)");
            Resources resources = BindingContext.getResources(binding);
            String strFormatRemainingTime2 = formatRemainingTime(durationBetween2, resources);
            String timeText = strFormatRemainingTime2;
            if (StringsKt.isBlank(strFormatRemainingTime2)) {
                timeText = ViewUtils.formatPlural(R.plurals.within_minutes, 0, 0);
            }
            binding.timerView.setText(ViewUtils.formatString(R.string.trip_request_cancel_elapsed, timeText));
        } else if (tripRequest instanceof TimelimitTripRequest) {
            TimelimitTripRequest timelimitTripRequest = (TimelimitTripRequest) tripRequest;
            Resources resources = BindingContext.getResources(binding);
            // Same time-left measurement as for acceptance requests, against this request's own
            // expiry.
            Duration durationBetween3 = Duration.between(LocalDateTime.now(ZoneId.of(this.timeZone)), timelimitTripRequest.getExpiresAt());
            Intrinsics.checkNotNullExpressionValue(durationBetween3, "between(...)");
            String strFormatRemainingTime3 = formatRemainingTime(durationBetween3, resources);
            String timeText = strFormatRemainingTime3;
            if (StringsKt.isBlank(strFormatRemainingTime3)) {
                timeText = ViewUtils.formatPlural(R.plurals.within_minutes, 0, 0);
            }
            String timerText = ViewUtils.formatString(R.string.trip_request_reserve_time_remain, timeText);
            // With more than one passenger, the description shows the first name plus the number
            // of others. For example, Ann, Bob and Cy give "Ann + 2". The call to first throws
            // NoSuchElementException when the list is empty.
            if (timelimitTripRequest.getPassengerNames().size() > 1) {
                string = CollectionsKt.joinToString(ArraysKt.filterNotNull(new Object[]{CollectionsKt.first(timelimitTripRequest.getPassengerNames()), Integer.valueOf(timelimitTripRequest.getPassengerNames().size() - 1)}), " + ", "", "", -1, "...", null);
            } else {
                string = CollectionsKt.first(timelimitTripRequest.getPassengerNames());
            }
            // For time-limit requests, the company name becomes the title instead of the trip
            // number.
            binding.titleView.setText(timelimitTripRequest.getCompanyName());
            binding.descriptionView.setText(string);
            binding.timerView.setText(timerText);
        }
        ServiceType serviceType = this.request.getServiceType();
        // The badge list is rewritten on every bind because holders are reused. A concrete service
        // type gets a single badge, and ARBITRARY clears the list so that a badge left from an
        // earlier row is removed.
        if (serviceType != ServiceType.ARBITRARY) {
            ((IItemAdapter) tripRequestViewHolder.getBadgeAdapter()).setNewList(CollectionsKt.listOf(new ServiceBadgeItem(serviceType, null)), false);
        } else {
            tripRequestViewHolder.getBadgeAdapter().clear();
        }
    }

    @Override
    public final ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Three text views are required, looked up as description, then timer, then title.
        // missingId tracks the lookup in progress, so the error names the first absent view.
        View viewInflate = layoutInflater.inflate(R.layout.item_trip_request, viewGroup, false);
        int missingId = R.id.tripRequestDescriptionView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, missingId);
        if (materialTextView != null) {
            missingId = R.id.tripRequestTimerView;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, missingId);
            if (materialTextView2 != null) {
                missingId = R.id.tripRequestTitleView;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, missingId);
                if (materialTextView3 != null) {
                    // The root must be a ConstraintLayout, and the three views are passed in
                    // lookup order.
                    return new ItemTripRequestBinding((ConstraintLayout) viewInflate, materialTextView, materialTextView2, materialTextView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the custom holder that bindView casts to. With the base holder, that cast in
     * bindView would throw ClassCastException.
     */
    @Override
    public final BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        ItemTripRequestBinding itemTripRequestBinding = (ItemTripRequestBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemTripRequestBinding, "viewBinding");
        return new TripRequestViewHolder(itemTripRequestBinding);
    }
}
