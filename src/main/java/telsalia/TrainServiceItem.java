/*
 * A recycler item for one train service. It binds a ServiceItemBinding with the route, dates,
 * status, approval label, price, up to three passenger rows and action buttons. Its model is the
 * TrainService passed in, and that service's id becomes the item identifier. Passenger rows live
 * in a nested FastAdapter reached through two property delegates, whose metadata sits in
 * passengerAdapterProperties. User input leaves through helper lambdas:
 * ServiceActionSelectionHandler forwards button presses to actionHandler, and
 * TicketRestrictionsFilter sends one passenger's restrictions to restrictionsCallback.
 */
package telsalia;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemAdapter;

import viewbinding.BindingContext;

import coil.Coil;
import coil.ImageLoader;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import collections.CollectionUtils;

import app.locale.LocalizedStrings;
import app.locale.UiUtils;


import app.binding2.ServiceItemBinding;

import app.ui.decoration.SpacingItemDecoration;

import delegates.FastAdapterDelegate;
import delegates.ItemAdapterDelegate;

import app.update.CommonUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import recycler.AdapterBinding;

import kotlin.reflect.KProperty;

import coil.request.ImageRequest;

import app.ui.cyronor.StringResolver;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.CommonServiceItem;
import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.ServiceStatusColorExtensionKt;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import kotlin.Unit;

import app.passenger.items.ServiceActionButtons;
import app.passenger.items.ServicePassengerItem;

import strings.StringUtils;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import coil.transform.CircleCropTransformation;


import androidx.viewbinding.ViewBinding;

public final class TrainServiceItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem implements CommonServiceItem {
    /**
     * Property metadata handed to the delegates: index 0 describes passengerItemAdapter and index
     * 1 describes passengerFastAdapter. Both bindView and PassengerItemAdapterProvider depend on
     * this order.
     */
    public static final KProperty[] passengerAdapterProperties = {
            Reflection.property1(new PropertyReference1Impl(TrainServiceItem.class, "passengerItemAdapter", "getPassengerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(TrainServiceItem.class, "passengerFastAdapter", "getPassengerFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))};
    /**
     * Called with the model and the chosen action when an action button is pressed.
     */
    public final Function2<TrainService, ServiceAction, Unit> actionHandler;
    public final ServiceActionButtonBackground actionButtonBackground;
    public final boolean approvalRequired;
    public final String currencySymbol;
    public final DateTimeFormatter dateFormatter;
    public long identifier;
    /**
     * Receives the restrictions of a single passenger, already narrowed by
     * TicketRestrictionsFilter.
     */
    public final Function1<List<AlleVoRestriction>, Unit> restrictionsCallback;
    public final long tripId;
    /**
     * Passed to cancellationExpiresInDuration to work out how long a reservation remains.
     */
    public final String timeZone;
    public final int typeId;

    /**
     * The button background is fixed to the trip-details style instead of coming from a parameter.
     * The identifier starts as the service id.
     */
    public TrainServiceItem(TrainService trainService, long tripId, String currencySymbol, String timeZone, boolean approvalRequired, Function2 actionHandler, Function1 restrictionsCallback) {
        super(trainService);
        ServiceActionButtonBackground.TripDetailsScreen serviceActionButtonBackground = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE;
        Intrinsics.checkNotNullParameter(trainService, "linkedService");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(serviceActionButtonBackground, "serviceActionButtonBackgroundProvider");
        this.tripId = tripId;
        this.currencySymbol = currencySymbol;
        this.timeZone = timeZone;
        this.approvalRequired = approvalRequired;
        this.actionHandler = actionHandler;
        this.actionButtonBackground = serviceActionButtonBackground;
        this.restrictionsCallback = restrictionsCallback;
        this.identifier = trainService.getId();
        this.typeId = R.id.service_train_item_id;
        // Formats day and month with two digits each, so 5 March becomes "05.03".
        this.dateFormatter = DateTimeFormatter.ofPattern("dd.MM", LocalizedStrings.INSTANCE.getCurrentLocale());
    }

    public final ItemAdapterDelegate passengerItemAdapter = new ItemAdapterDelegate();
    /**
     * This fast adapter is produced from the item adapter above through
     * PassengerItemAdapterProvider.
     */
    public final FastAdapterDelegate passengerFastAdapter = new FastAdapterDelegate(new PassengerItemAdapterProvider(this));

    /**
     * Never returns null: a service without a departure date reports LocalDateTime.MIN.
     */
    @Override
    public LocalDateTime getDate() {
        LocalDateTime departureDate = ((TrainService) getModel()).getDepartureDate();
        if (departureDate != null) {
            return departureDate;
        }
        LocalDateTime minDate = LocalDateTime.MIN;
        Intrinsics.checkNotNullExpressionValue(minDate, "MIN");
        return minDate;
    }

    /**
     * Returns the service id unless setIdentifier has replaced it.
     */
    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    /**
     * The type is a fixed resource id, so all train service items share one view type.
     */
    @Override
    public int getType() {
        return this.typeId;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        ServiceItemBinding binding = (ServiceItemBinding) viewBinding;
        String approvalText;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        TrainService trainService = (TrainService) getModel();
        // The status background colour arrives as a colour string and is parsed by
        // Color.parseColor, which throws IllegalArgumentException if the format is not recognised.
        int statusColor = Color.parseColor(ServiceStatusColorExtensionKt.getBackgroundColor(trainService.getStatus()));
        String[] dateParts = new String[2];
        LocalDateTime departureDate = trainService.getDepartureDate();
        dateParts[0] = departureDate != null ? departureDate.format(this.dateFormatter) : null;
        dateParts[1] = ViewUtils.getString(trainService.getServiceClass().getTitleRes());
        // Null parts are dropped before joining. A service departing 5 March in a class titled
        // "Coupe" shows "05.03, Coupe"; one without a departure date shows only the class title.
        String datesText = CollectionsKt.joinToString(ArraysKt.filterNotNull(dateParts), ", ", "", "", -1, "...", null);
        AppCompatImageView serviceIcon = binding.icon;
        Intrinsics.checkNotNullExpressionValue(serviceIcon, "serviceIcon");
        Context context = serviceIcon.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The icon is always the same logo, loaded asynchronously through Coil's image loader into
        // the icon view with a circular crop.
        ImageLoader imageLoader = Coil.imageLoader(context);
        Integer logo = R.drawable.ic_rzhd_logo;
        Context builderContext = serviceIcon.getContext();
        Intrinsics.checkNotNullExpressionValue(builderContext, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
        builder.data(logo);
        builder.target(serviceIcon);
        builder.transformations(new CircleCropTransformation());
        imageLoader.enqueue(builder.build());
        // The title joins origin and destination with an arrow, for example "A ➝ B".
        binding.title.setText(CollectionsKt.joinToString(ArraysKt.asList(new String[]{trainService.getFrom(), trainService.getTo()}), " \u279d ", "", "", -1, "...", null));
        // Chooses the approval label. In-progress, accepted and the three statuses that need
        // approval each get fixed text. Not-started shows "approval required" only when
        // approvalRequired is set. Every other status gets no text.
        switch (trainService.getServiceApprovalStatus()) {
            case APPROVE_STATUS_IN_PROGRESS:
                approvalText = StringResolver.getString(binding, R.string.to_be_agreed);
                break;
            case APPROVE_STATUS_NOT_STARTED:
                if (this.approvalRequired) {
                    approvalText = StringResolver.getString(binding, R.string.approval_required);
                    break;
                }
                // no approval required: falls through to no text
            default:
                approvalText = null;
                break;
            case APPROVE_STATUS_ACCEPT:
                approvalText = StringResolver.getString(binding, R.string.agreed);
                break;
            case APPROVE_STATUS_TIME_LIMIT:
            case APPROVE_STATUS_REJECT:
            case APPROVE_STATUS_NEEDED:
                approvalText = StringResolver.getString(binding, R.string.approval_required);
                break;
        }
        String trimmedApprovalText;
        // Trimming makes whitespace-only text count as blank below, so the label is hidden in that
        // case.
        if (approvalText != null) {
            trimmedApprovalText = StringsKt.trim(approvalText).toString();
        } else {
            trimmedApprovalText = null;
        }
        TextView requireAcceptation = binding.requireAcceptation;
        // Accepted approvals use the light blue colour; every other status uses the acceptation
        // colour, even when no label is shown.
        int approvalColor = trainService.getServiceApprovalStatus() == ServiceApprovalStatus.APPROVE_STATUS_ACCEPT ? R.color.iconBlueLight : R.color.acceptationColor;
        requireAcceptation.setText(trimmedApprovalText);
        UiUtils.setVisible(requireAcceptation, !(trimmedApprovalText == null || StringUtils.isBlank(trimmedApprovalText)));
        requireAcceptation.setTextColor(BindingContext.getResources(binding).getColor(approvalColor, null));
        // A negative remaining cancellation duration means the reservation window has passed.
        boolean reserveExpired = trainService.cancellationExpiresInDuration(this.timeZone).isNegative();
        TextView statusName = binding.statusName;
        // Reserved services show either the expired text or the expires-in text; any other status
        // shows its own title.
        statusName.setText(trainService.getStatus() != ServiceStatus.RESERVED ? ViewUtils.getString(trainService.getStatus().getTitleRes()) : ViewUtils.getString(reserveExpired ? R.string.service_reserve_expired : R.string.service_reserve_expires_in));
        CustomMaterialTextView serviceTime = binding.time;
        Intrinsics.checkNotNullExpressionValue(serviceTime, "serviceTime");
        // XOR with true negates the condition, so the time is visible only for reserved services
        // whose window has not expired.
        UiUtils.setVisible(serviceTime, (trainService.getStatus() != ServiceStatus.RESERVED || reserveExpired) ^ true);
        // The remaining time is also formatted for non-reserved services with a non-negative
        // duration, although the view is hidden in that case.
        if (!reserveExpired) {
            binding.time.setText(CommonUtilsKt.formatDuration(trainService.cancellationExpiresInDuration(this.timeZone), BindingContext.getResources(binding)));
        }
        binding.statusView.setBackgroundTintList(ColorStateList.valueOf(statusColor));
        binding.dates.setText(datesText);
        TextView cost = binding.cost;
        String symbol = this.currencySymbol;
        String price = PriceFormatter.format(trainService.getFinalCost(), false);
        Intrinsics.checkNotNullParameter(symbol, "currencySymbol");
        // For "$" the no-space format is used, with the symbol passed before the price. Any other
        // symbol uses the standard format, with the price passed before the symbol.
        cost.setText(Intrinsics.areEqual(symbol, "$") ? ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, symbol, price) : ViewUtils.getFormattedString(R.string.price_formatted, price, symbol));
        // At most three passengers are shown, taken in ticket order.
        Iterable shownTickets = CollectionsKt.take(trainService.getTickets(), 3);
        ArrayList passengerItems = new ArrayList(CollectionUtils.sizeOf(shownTickets));
        int index = 0;
        for (Object ticketObject : shownTickets) {
            int nextIndex = index + 1;
            // Guard from Kotlin's indexed iteration: the index only becomes negative after an int
            // overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TrainTicket trainTicket = (TrainTicket) ticketObject;
            DigestModel digestModel = new DigestModel(trainTicket.getUserId(), trainTicket.getPassengerLastNameAndFirstName(),
                    trainTicket.getPassengerInitialsTwoLetters(), null, false, null, null, trainTicket.getPassengerGender(), 120,
                    null);
            // Each passenger row gets the service's full restriction list plus a filter that, when
            // invoked, narrows the list to this ticket's user. The hidden count follows the common
            // passengers: with 5 of them the third row carries 2, and with 3 or fewer every row
            // carries null.
            List<AlleVoRestriction> restrictions = ((TrainService) getModel()).getAlleVoRestrictions();
            // the third shown passenger carries the count of the passengers not shown
            Integer hiddenPassengers = trainService.getCommonPassengers().size() > 3 && index == 2
                    ? Integer.valueOf(trainService.getCommonPassengers().size() - 3) : null;
            TicketRestrictionsFilter restrictionsFilter = new TicketRestrictionsFilter(this, trainTicket);
            passengerItems.add(new ServicePassengerItem(digestModel, hiddenPassengers, restrictions, restrictionsFilter));
            index = nextIndex;
        }
        ItemAdapterDelegate itemAdapterDelegate = this.passengerItemAdapter;
        // The passenger adapter's contents are replaced on every bind, so a recycled view shows
        // only this item's passengers.
        KProperty[] properties = passengerAdapterProperties;
        ((IItemAdapter) itemAdapterDelegate.getValue(properties[0])).set(passengerItems);
        RecyclerView passengers = binding.passengers;
        // the spacing decoration is added only while the list has none
        if (AdapterBinding.attach(this.passengerFastAdapter, properties[1], passengers) == 0) {
            Context decorationContext = BindingContext.getContext(binding);
            passengers.addItemDecoration(new SpacingItemDecoration(decorationContext, R.dimen.baseline_grid_10dp, -1));
        }
        ServiceActionButtonBackground serviceActionButtonBackground = this.actionButtonBackground;
        LinearLayout serviceActionButtons = binding.actionButtons;
        Intrinsics.checkNotNullExpressionValue(serviceActionButtons, "serviceActionButtons");
        // Buttons come from the model's actions and its approval status. A press reaches
        // actionHandler, together with the current model, through ServiceActionSelectionHandler.
        ServiceActionButtons.populateActionButtons(serviceActionButtonBackground, serviceActionButtons, ((TrainService) getModel()).getActions(), trainService.getServiceApprovalStatus(), false, new ServiceActionSelectionHandler(this));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the ServiceItemBinding that bindView casts its argument to.
        return ServiceItemBinding.inflate(inflater, parent);
    }
}
