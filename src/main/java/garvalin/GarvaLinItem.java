/*
 * Binds one GarvaLin model to a service card in a FastAdapter list and feeds a nested passenger
 * list inside that card. The constructor stores trip-level settings and callbacks and creates the
 * passenger adapter delegates, which bindView later reads through propertyDelegates. Each bindView
 * sets the card views from the current model: airline icon, route title, approval label, status
 * and reservation countdown, dates, cost, up to three passenger avatars, the tracking indicator
 * and the remaining action buttons. Delayed show and hide runnables for the tracking indicator are
 * kept in an array stored as a tag on that view, so a later bind of the same recycled view can
 * cancel what an earlier bind posted.
 */
package garvalin;

import coil.Coil;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import coil.transform.CircleCropTransformation;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;

import viewbinding.BindingContext;


import app.ui.clicks.ClickHandler;

import app.binding2.ServiceItemBinding;

import app.ui.decoration.SpacingItemDecoration;

import delegates.FastAdapterDelegate;
import delegates.ItemAdapterDelegate;

import durations.DurationUtils;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import recycler.RecyclerBindings;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.CommonServiceItem;
import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground;
import ru.cybenia.app.domain.model.service.ServiceActionType;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.ServiceStatusColorExtensionKt;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.service.avia.AviaTicket;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.global.ui.view.TrackServiceView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import runnables.RunnableAction;

import app.passenger.items.ServiceActionButtons;
import app.passenger.items.ServicePassengerItem;

import app.ui.cyronor.StringResolver;

import kotlin.text.StringsKt;

import viewactions.ProgressViewActionRunnable;
import viewactions.TrackServiceViewHide;
import viewactions.TrackServiceViewShow;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.locale.UiUtils;

public final class GarvaLinItem extends ModelAbstractBindingItem implements CommonServiceItem {
    /**
     * Property references used only as keys for the two delegates: index 0 resolves
     * passengerItemAdapter and index 1 resolves passengerFastAdapter, so the array order must
     * match the reads in bindView.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(GarvaLinItem.class, "passengerItemAdapter", "getPassengerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(GarvaLinItem.class, "passengerFastAdapter", "getPassengerFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))};
    public final long tripId;
    public final String currencySymbol;
    /**
     * Affects only the NOT_STARTED approval case, where it decides between the approval-required
     * label and no label at all.
     */
    public final boolean canApprove;
    /**
     * Passed to cancellationExpiresInDuration each time the reservation deadline is computed.
     */
    public final String timeZone;
    public final Function2<GarvaLin, ServiceAction, Unit> onActionClick;
    public final Function2<Long, GarvaLin, Unit> onPassengerRemoved;
    public final ServiceActionButtonBackground actionBackground;
    /**
     * Called by each passenger's PassengerRestrictionFilter with the restrictions that belong to
     * that passenger.
     */
    public final Function1<List<AlleVoRestriction>, Unit> onAlleVoChanged;
    /**
     * Starts as the model's id and, unlike the other fields, can be changed later through
     * setIdentifier.
     */
    public long identifier;
    /**
     * The same for every instance, so all items of this class share one view type and one layout.
     */
    public final int typeId;
    public final ItemAdapterDelegate passengerItemAdapter;
    public final FastAdapterDelegate passengerFastAdapter;

    public GarvaLinItem(GarvaLin garvaLin, long tripId, String currencySymbol, boolean canApprove, String timeZone, Function2 onActionClick, Function2 onPassengerRemoved, Function1 onAlleVoChanged) {
        super(garvaLin);
        // The action button background is not a constructor parameter; every item uses the trip
        // details screen variant.
        ServiceActionButtonBackground.TripDetailsScreen serviceActionButtonBackgroundProvider = ru.cybenia.app.domain.model.service.ServiceActionButtonBackground.TripDetailsScreen.INSTANCE;
        Intrinsics.checkNotNullParameter(garvaLin, "linkedService");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(serviceActionButtonBackgroundProvider, "serviceActionButtonBackgroundProvider");
        this.tripId = tripId;
        this.currencySymbol = currencySymbol;
        this.canApprove = canApprove;
        this.timeZone = timeZone;
        this.onActionClick = onActionClick;
        this.onPassengerRemoved = onPassengerRemoved;
        this.actionBackground = serviceActionButtonBackgroundProvider;
        this.onAlleVoChanged = onAlleVoChanged;
        this.identifier = garvaLin.getId();
        this.typeId = R.id.service_avia_item_id;
        this.passengerItemAdapter = new ItemAdapterDelegate<>();
        PassengerProvider passengerProvider = new PassengerProvider(this);
        this.passengerFastAdapter = new FastAdapterDelegate<>(passengerProvider);
    }

    @Override
    public final LocalDateTime getDate() {
        // The departure day becomes a date-time by fixing the time of day at 10:00:00, so every
        // item departing on the same day reports the same moment.
        LocalDateTime atTime = ((GarvaLin) getModel()).getDepartureDate().atTime(10, 0, 0);
        Intrinsics.checkNotNullExpressionValue(atTime, "atTime(...)");
        return atTime;
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ServiceItemBinding serviceItemBinding = (ServiceItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(serviceItemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The base binding runs first, then the card views are set from this item's model.
        super.bindView(serviceItemBinding, list);
        GarvaLin garvaLin = (GarvaLin) getModel();
        // The status color string goes through Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse; the result tints statusView
        // further down.
        int parseColor = Color.parseColor(ServiceStatusColorExtensionKt.getBackgroundColor(garvaLin.getStatus()));
        GarvaLin.Direction directionMain = garvaLin.getDirectionMain();
        GarvaLin.Segment firstSegment;
        GarvaLinClass serviceClass;
        String serviceClassTitle;
        // The class title exists only when the main direction, its first segment and that
        // segment's service class are all non-null; any missing link leaves it null and it drops
        // out of the dates line.
        if (directionMain != null && (firstSegment = directionMain.getFirstSegment()) != null
                && (serviceClass = firstSegment.getServiceClass()) != null) {
            serviceClassTitle = ViewUtils.getString(serviceClass.getTitleRes());
        } else {
            serviceClassTitle = null;
        }
        // Joins the non-null parts with ", " and no length limit: dates "A" with class "B" give
        // "A, B", a missing class gives "A", and two nulls give an empty string.
        String datesText = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{garvaLin.getServiceDates(), serviceClassTitle}), ", ", "", "", -1, "...", null);
        GarvaLin.Direction directionMain2 = ((GarvaLin) getModel()).getDirectionMain();
        // Like the title above, the airline icon gets no image URL when the main direction or its
        // first segment is missing.
        GarvaLin.Segment firstSegment2 = directionMain2 != null ? directionMain2.getFirstSegment() : null;
        Uri airlineSquareImageUrl = firstSegment2 != null ? firstSegment2.getAirlineSquareImageUrl() : null;
        AppCompatImageView appCompatImageView = serviceItemBinding.icon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "serviceIcon");
        Context context = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context1 = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context1);
        // The request is built and enqueued even when the URL is null; Coil loads it
        // asynchronously into the icon view with a circular crop.
        requestBuilder.data(airlineSquareImageUrl);
        requestBuilder.target(appCompatImageView);
        requestBuilder.transformations(new CircleCropTransformation());
        if (Build.VERSION.SDK_INT < 28) {
            requestBuilder.allowHardware(Boolean.FALSE);
        }
        imageLoader.enqueue(requestBuilder.build());
        serviceItemBinding.title.setText(garvaLin.getFullDirections());
        ServiceApprovalStatus serviceApprovalStatus = garvaLin.getServiceApprovalStatus();
        String approvalText;
        // IN_PROGRESS shows to-be-agreed, ACCEPT shows agreed, TIME_LIMIT, REJECT and NEEDED show
        // approval-required, NOT_STARTED shows approval-required only with canApprove, and any
        // other status shows nothing. Switching on a null status throws NullPointerException.
        switch (serviceApprovalStatus) {
            case APPROVE_STATUS_IN_PROGRESS:
                approvalText = StringResolver.getString(serviceItemBinding, R.string.to_be_agreed);
                break;
            case APPROVE_STATUS_NOT_STARTED:
                if (canApprove) {
                    approvalText = StringResolver.getString(serviceItemBinding, R.string.approval_required);
                    break;
                }
                // Without approval rights a not started approval shows no label
            default:
                approvalText = null;
                break;
            case APPROVE_STATUS_ACCEPT:
                approvalText = StringResolver.getString(serviceItemBinding, R.string.agreed);
                break;
            case APPROVE_STATUS_TIME_LIMIT:
            case APPROVE_STATUS_REJECT:
            case APPROVE_STATUS_NEEDED:
                approvalText = StringResolver.getString(serviceItemBinding, R.string.approval_required);
                break;
        }
        String trim = approvalText != null ? StringsKt.trim(approvalText).toString() : null;
        TextView textView = serviceItemBinding.requireAcceptation;
        // Only ACCEPT gets iconBlueLight; every other status, including those with no label, uses
        // acceptationColor.
        int colorRes = garvaLin.getServiceApprovalStatus() == ServiceApprovalStatus.APPROVE_STATUS_ACCEPT ? R.color.iconBlueLight
                : R.color.acceptationColor;
        textView.setText(trim);
        // The label is hidden when it is null or blank after trimming.
        UiUtils.setVisible(textView, !(trim == null || StringsKt.isBlank(trim)));
        textView.setTextColor(BindingContext.getResources(serviceItemBinding).getColor(colorRes, null));
        // A negative duration means the cancellation deadline, evaluated in timeZone, has already
        // passed; this one flag drives both the status text and the countdown.
        boolean isNegative = garvaLin.cancellationExpiresInDuration(this.timeZone).isNegative();
        TextView textView2 = serviceItemBinding.statusName;
        ServiceStatus status = garvaLin.getStatus();
        ServiceStatus serviceStatus = ServiceStatus.RESERVED;
        // Any status other than RESERVED shows its own title; RESERVED shows reserve-expired once
        // the deadline has passed and reserve-expires-in before that.
        textView2.setText(status != serviceStatus ? ViewUtils.getString(garvaLin.getStatus().getTitleRes()) : ViewUtils.getString(isNegative ? R.string.service_reserve_expired : R.string.service_reserve_expires_in));
        CustomMaterialTextView customMaterialTextView = serviceItemBinding.time;
        Intrinsics.checkNotNullExpressionValue(customMaterialTextView, "serviceTime");
        // The countdown is visible only for a RESERVED item whose deadline has not passed.
        UiUtils.setVisible(customMaterialTextView, garvaLin.getStatus() == serviceStatus && !isNegative);
        if (!isNegative) {
            // The text is set for any status while the deadline lies ahead, including cases where
            // the view is hidden; the duration is computed again from timeZone.
            serviceItemBinding.time.setText(DurationUtils.formatDuration(garvaLin.cancellationExpiresInDuration(this.timeZone), BindingContext.getResources(serviceItemBinding)));
        }
        serviceItemBinding.statusView.setBackgroundTintList(ColorStateList.valueOf(parseColor));
        serviceItemBinding.dates.setText(datesText);
        TextView textView3 = serviceItemBinding.cost;
        String currency = this.currencySymbol;
        String format = PriceFormatter.format(garvaLin.getFinalCost(), false);
        Intrinsics.checkNotNullParameter(currency, "currencySymbol");
        // A "$" symbol goes first into price_formatted_no_white_space as (symbol, amount); any
        // other symbol goes into price_formatted as (amount, symbol). For amount text "100", "$"
        // passes ("$", "100") and "€" passes ("100", "€").
        textView3.setText(Intrinsics.areEqual(currency, "$") ? ViewUtils.formatString(R.string.price_formatted_no_white_space, currency, format) : ViewUtils.formatString(R.string.price_formatted, format, currency));
        // At most the first three tickets become passenger avatars, in ticket order.
        Iterable iterable = CollectionsKt.take(garvaLin.getTickets(), 3);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object next : iterable) {
            int nextIndex = index + 1;
            // The index can only go negative after int overflow, in which case throwIndexOverflow
            // throws and the following throw is never reached.
            if (index >= 0) {
                AviaTicket aviaTicket = (AviaTicket) next;
                DigestModel digestModel = new DigestModel(aviaTicket.getUserId(), aviaTicket.getPassengerLastNameAndFirstName(), aviaTicket.getPassengerInitialsTwoLetters(), null, false, null, null, aviaTicket.getPassengerGender(), 120, null);
                List alleVoRestrictions = ((GarvaLin) getModel()).getAlleVoRestrictions();
                Integer num = null;
                // The third passenger shows how many more passengers are hidden
                if (!(garvaLin.getCommonPassengers().size() <= 3 || index != 2)) {
                    // The hidden count uses getCommonPassengers, not the tickets: with 5 common
                    // passengers the third avatar (index 2) carries 2, and with 3 or fewer no
                    // avatar carries a count.
                    num = Integer.valueOf(garvaLin.getCommonPassengers().size() - 3);
                }
                // Each avatar gets a PassengerRestrictionFilter for its own ticket, so invoking it
                // reports only that ticket user's restrictions through onAlleVoChanged.
                arrayList.add(new ServicePassengerItem(digestModel, num, alleVoRestrictions, new PassengerRestrictionFilter(this, aviaTicket)));
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        ((IItemAdapter) this.passengerItemAdapter.getValue(propertyDelegates[0])).setNewList(arrayList, false);
        RecyclerView recyclerView = serviceItemBinding.passengers;
        // addItemDecoration appends one more decoration on each call, so the spacing is added only
        // when bindAdapter returns 0 rather than on every bind.
        if (RecyclerBindings.bindAdapter(this.passengerFastAdapter, propertyDelegates[1], recyclerView) == 0) {
            Context context4 = BindingContext.getContext(serviceItemBinding);
            recyclerView.addItemDecoration(new SpacingItemDecoration(context4, R.dimen.baseline_grid_10dp, -1));
        }
        TrackServiceView trackServiceView = serviceItemBinding.trackView;
        Iterable<ServiceAction> actions = ((GarvaLin) getModel()).getActions();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (ServiceAction action : actions) {
            arrayList2.add(action.getActionType());
        }
        // Tracking is shown when the actions include TRACK_SERVICE or the model is subscribed; a
        // subscribed model without a TRACK_SERVICE action still gives 1.
        int showTracking = !arrayList2.contains(ServiceActionType.TRACK_SERVICE) && !((GarvaLin) getModel()).isSubscribed() ? 0 : 1;
        Intrinsics.checkNotNull(trackServiceView);
        // The tracking indicator is shown with a delay and stays visible for at least 500 ms
        if (showTracking != 0) {
            // Show path: clears the hide state (lastTrackTime back to -1, the pending hide in slot
            // 0 cancelled, the isAttachedToWindow flag cleared) and posts one show 500 ms later;
            // isIconPending keeps a second show from being posted while one is waiting.
            trackServiceView.setVisibility(0);
            trackServiceView.lastTrackTime = -1L;
            trackServiceView.isTitlePending = false;
            TrackServiceViewHide hideAction = trackServiceView.hideRunnable;
            trackServiceView.removeCallbacks(new RunnableAction(hideAction, 8));
            trackServiceView.removeCallbacks(pendingActions(trackServiceView)[0]);
            trackServiceView.isAttachedToWindow = false;
            if (!trackServiceView.isIconPending) {
                TrackServiceViewShow showAction = trackServiceView.refreshRunnable;
                Runnable show = new ProgressViewActionRunnable(showAction, 7);
                pendingActions(trackServiceView)[1] = show;
                trackServiceView.postDelayed(show, 500L);
                trackServiceView.isIconPending = true;
            }
        } else {
            // Hide path: cancels a waiting show in slot 1 and clears isIconPending, then either
            // hides right away or, when lastTrackTime is set and less than 500 ms old, waits out
            // the rest.
            trackServiceView.isTitlePending = true;
            TrackServiceViewShow showAction2 = trackServiceView.refreshRunnable;
            trackServiceView.removeCallbacks(new RunnableAction(showAction2, 9));
            trackServiceView.removeCallbacks(pendingActions(trackServiceView)[1]);
            trackServiceView.isIconPending = false;
            long currentTimeMillis = System.currentTimeMillis();
            long lastTrackTime = trackServiceView.lastTrackTime;
            long elapsed = currentTimeMillis - lastTrackTime;
            // Example: elapsed 200 ms posts the hide 300 ms later; isAttachedToWindow serves here
            // as the flag that a delayed hide is already posted, so repeated binds within that
            // window post it once.
            if (elapsed < 500L && lastTrackTime != -1L) {
                if (!trackServiceView.isAttachedToWindow) {
                    TrackServiceViewHide hideAction2 = trackServiceView.hideRunnable;
                    Runnable hide = new RunnableAction(hideAction2, 10);
                    pendingActions(trackServiceView)[0] = hide;
                    trackServiceView.postDelayed(hide, 500L - elapsed);
                    trackServiceView.isAttachedToWindow = true;
                }
            } else {
                TrackServiceViewHide hideAction3 = trackServiceView.hideRunnable;
                // With lastTrackTime at -1, or 500 ms or more elapsed, the hide is posted at once
                // to run on a later turn of the message loop instead of being called directly.
                trackServiceView.post(new ProgressViewActionRunnable(hideAction3, 8));
            }
        }
        // Text, icon and click listener are set after both paths, so even a hidden indicator
        // carries the current track state.
        trackServiceView.setText(garvaLin.getTrackState().getDescrRes());
        trackServiceView.setIcon(garvaLin.getTrackState());
        trackServiceView.setOnClickListener(new ClickHandler(this, garvaLin, 4));
        ServiceActionButtonBackground serviceActionButtonBackground = this.actionBackground;
        LinearLayout linearLayout = serviceItemBinding.actionButtons;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "serviceActionButtons");
        Iterable actions2 = ((GarvaLin) getModel()).getActions();
        // TRACK_SERVICE is left out of the buttons because the tracking indicator above handles
        // it; the other actions keep their order.
        ArrayList arrayList3 = new ArrayList();
        for (Object next2 : actions2) {
            if (((ServiceAction) next2).getActionType() != ServiceActionType.TRACK_SERVICE) {
                arrayList3.add(next2);
            }
        }
        ServiceActionButtons.populateActionButtons(serviceActionButtonBackground, linearLayout, arrayList3, garvaLin.getServiceApprovalStatus(), false, new ActionClickHandler(this));
    }

    // Index 0 holds the posted delayed hide, index 1 the posted delayed show.
    private static Runnable[] pendingActions(TrackServiceView view) {
        // The array is stored on the view under the same id used as this item's type, so it
        // survives rebinds of a recycled view; a tag that is not a Runnable array is replaced by a
        // fresh two-slot array with both slots null.
        Object tag = view.getTag(R.id.service_avia_item_id);
        if (tag instanceof Runnable[]) {
            return (Runnable[]) tag;
        }
        Runnable[] actions = new Runnable[2];
        view.setTag(R.id.service_avia_item_id, actions);
        return actions;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ServiceItemBinding.inflate(layoutInflater, viewGroup);
    }
}
