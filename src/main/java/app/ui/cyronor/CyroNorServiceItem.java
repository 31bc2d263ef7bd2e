/*
 * Builds and binds one trip-details card for a booking model: title, tinted type icon, status with
 * a reserve countdown, approval banner, date, cost, a nested list of passenger rows and action
 * buttons. The constructor stores the callbacks and creates two holders; the fast adapter holder
 * gets a PassengerItemsProvider that reads the item adapter holder back through this class. Each
 * bindView call rebuilds the passenger rows and replaces the item adapter's list, attaches the
 * fast adapter to the nested RecyclerView, and wires the buttons. Taps leave through
 * ServiceActionClickListener into actionCallback; restriction lookups leave through
 * PassengerRestrictionsProvider into onRestrictionsChanged.
 */
package app.ui.cyronor;

import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding2.ServiceItemBinding;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.passenger.items.ServiceActionButtons;
import app.passenger.items.ServicePassengerItem;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.locale.UiUtils;

import app.update.CommonUtilsKt;

import app.ui.bottomsheet.ReflectKt;

import app.ui.clicks.ImageViewHelper;

import app.ui.decoration.SpacingItemDecoration;

import d.RecyclerAdapters;

import viewbinding.BindingContext;

import coil.ImageLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import coil.request.ImageRequest;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.CommonServiceItem;
import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.ServiceStatusColorExtensionKt;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

import androidx.viewbinding.ViewBinding;

/**
 * Service card for an cyronor booking. It shows the status, the approval banner, the cost and
 * up to three passenger rows.
 */
public final class CyroNorServiceItem extends ModelAbstractBindingItem implements CommonServiceItem {

    /**
     * The same object passed to super as the model; bindView reads it both here and through
     * getModel().
     */
    public final CyroNorService service;
    public final String currencySymbol;
    public final boolean approvalRequired;
    /**
     * Passed to cancellationExpiresInDuration, so the reserve countdown is measured in this zone.
     */
    public final String timeZone;
    /**
     * Invoked by ServiceActionClickListener with the model and the tapped action.
     */
    public final Function2<CyroNorService, ServiceAction, Unit> actionCallback;
    /**
     * Invoked by PassengerRestrictionsProvider with the restrictions that match one ticket's user.
     */
    public final Function1<List<AlleVoRestriction>, Unit> onRestrictionsChanged;
    public final ServiceActionButtonBackground buttonBackground;
    /**
     * Starts as the service id; setIdentifier replaces it.
     */
    public long identifier;
    /**
     * The same resource id for every instance, returned by getType as this card's view type.
     */
    public final int typeId;

    /**
     * Holds the passenger item adapter, read with the key at index 0 of $$delegatedProperties.
     */
    public final EventHolder passengerItemAdapterHolder;
    /**
     * Holds the passenger fast adapter, read with the key at index 1; it is built from a
     * PassengerItemsProvider.
     */
    public final InterceptorChain passengerFastAdapterHolder;
    /**
     * PassengerItemsProvider and bindView pick these keys by index, so the order of the two
     * entries must not change.
     */
    public static final KProperty[] $$delegatedProperties = {
            ReflectKt.createProperty(CyroNorServiceItem.class, "passengerItemAdapter", "getPassengerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.createProperty(CyroNorServiceItem.class, "passengerFastAdapter", "getPassengerFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    public CyroNorServiceItem(CyroNorService service,
                                  String currencySymbol,
                                  boolean approvalRequired,
                                  String timeZone,
                                  Function2<CyroNorService, ServiceAction, Unit> actionCallback,
                                  Function1<List<AlleVoRestriction>, Unit> onRestrictionsChanged
    ) {
        super(service);
        // The background is fixed to the trip-details variant and is not a constructor argument.
        final ServiceActionButtonBackground serviceActionButtonBackgroundProvider =
                ServiceActionButtonBackground.TripDetailsScreen.INSTANCE;
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(serviceActionButtonBackgroundProvider, "serviceActionButtonBackgroundProvider");
        this.service = service;
        this.currencySymbol = currencySymbol;
        this.approvalRequired = approvalRequired;
        this.timeZone = timeZone;
        this.actionCallback = actionCallback;
        this.buttonBackground = serviceActionButtonBackgroundProvider;
        this.onRestrictionsChanged = onRestrictionsChanged;
        this.identifier = service.getId();
        this.typeId = R.id.service_cyronor_item_id;
        this.passengerItemAdapterHolder = new EventHolder<>();

        // The provider reads passengerItemAdapterHolder only when it is invoked, so that field is
        // assigned on the line before the chain is built from it.
        PassengerItemsProvider itemsProvider = new PassengerItemsProvider(this);
        this.passengerFastAdapterHolder = new InterceptorChain<>(itemsProvider);
    }

    @Override
    public LocalDateTime getDate() {
        // Supplies the date this card exposes through CommonServiceItem.
        return ((CyroNorService) getModel()).getTripDate();
    }

    @Override
    public void bindView(ViewBinding viewBinding, List list) {
        final ServiceItemBinding binding = (ServiceItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        CyroNorService u = (CyroNorService) this.getModel();
        // The title is one fixed string resource, whatever the service type.
        final String string = BindingContext.getContext(binding).getResources().getString(R.string.title_aero_express);
        binding.title.setText(string);
        final var icon = binding.icon;
        final int imageRes = u.getType().getImageRes();
        // Coil loads the type's drawable resource into the icon asynchronously through enqueue;
        // the scale and tint below are set without waiting for the load.
        final ImageLoader imageLoader = ImageViewHelper.getImageLoader(icon, "context");
        final Integer data = imageRes;
        final Context iconContext = icon.getContext();
        Intrinsics.checkNotNullExpressionValue(iconContext, "context");
        final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(iconContext);
        requestBuilder.data(data);
        requestBuilder.target(icon);
        imageLoader.enqueue(requestBuilder.build());
        icon.setScaleX(1.5f);
        icon.setScaleY(1.5f);
        // SRC_IN keeps the icon's shape and replaces its colors with the error color.
        icon.setColorFilter(ContextCompat.getColor(BindingContext.getContext(binding), R.color.errorColor), PorterDuff.Mode.SRC_IN);
        final var cancellationDuration = u.cancellationExpiresInDuration(timeZone);
        // A negative duration means the cancellation deadline has passed. For example, a deadline
        // of 10:00 with a current time of 10:05 in timeZone gives −5 minutes, so the card shows
        // the expired title.
        final var isServiceReserveExpired = cancellationDuration.isNegative();
        final var statusName = binding.statusName;
        // Only RESERVED bookings choose between the expired and expires-in titles; every other
        // status uses its own title resource.
        final var title = (u.getStatus() == ServiceStatus.RESERVED) ?
                ViewUtils.getString(isServiceReserveExpired ? R.string.service_reserve_expired : R.string.service_reserve_expires_in) :
                ViewUtils.getString(u.getStatus().getTitleRes());
        statusName.setText(title);
        final var time = binding.time;
        // The countdown is shown only for a RESERVED booking that has not expired.
        UiUtils.setVisible(time, u.getStatus() == ServiceStatus.RESERVED && !isServiceReserveExpired);
        // The text is also set for statuses other than RESERVED while the view stays hidden; the
        // duration is computed a second time here.
        if (!isServiceReserveExpired) {
            time.setText(CommonUtilsKt.formatDuration(u.cancellationExpiresInDuration(timeZone),
                    BindingContext.getResources(binding)));
        }

        final String banner;
        // Example trace: NOT_STARTED with approvalRequired false falls through into default and
        // leaves the banner null. NOT_STARTED with approvalRequired true shows the same text as
        // NEEDED.
        switch (service.getServiceApprovalStatus()) {
            case APPROVE_STATUS_IN_PROGRESS:
                banner = StringResolver.getString2(binding, R.string.to_be_agreed);
                break;
            case APPROVE_STATUS_NOT_STARTED:
                if (approvalRequired) {
                    banner = StringResolver.getString2(binding, R.string.approval_required);
                    break;
                }
                // no banner when approval isn't required
            default:
                banner = null;
                break;
            case APPROVE_STATUS_ACCEPT:
                banner = StringResolver.getString2(binding, R.string.agreed);
                break;
            case APPROVE_STATUS_TIME_LIMIT:
            case APPROVE_STATUS_REJECT:
            case APPROVE_STATUS_NEEDED:
                banner = StringResolver.getString2(binding, R.string.approval_required);
                break;
        }
        // Trimming makes a resource that holds only whitespace count as blank, so the banner is
        // hidden below.
        final String requireAcceptationText = banner != null ? StringsKt.trim(banner).toString() : null;
        final var requireAcceptation = binding.requireAcceptation;
        // Blue marks an accepted approval; every other status, including no banner, uses the
        // acceptation color.
        final var color = (service.getServiceApprovalStatus() == ServiceApprovalStatus.APPROVE_STATUS_ACCEPT ?
                R.color.iconBlueLight : R.color.acceptationColor);
        requireAcceptation.setText(requireAcceptationText);
        boolean requireVisible = !(requireAcceptationText == null || StringsKt.isBlank(requireAcceptationText));
        UiUtils.setVisible(requireAcceptation, requireVisible);
        requireAcceptation.setTextColor(BindingContext.getResources(binding).getColor(color, null));

        // Color.parseColor throws IllegalArgumentException if the status color string cannot be
        // parsed.
        final var statusColor = Color.parseColor(ServiceStatusColorExtensionKt.getBackgroundColor(u.getStatus()));
        binding.statusView.setBackgroundTintList(ColorStateList.valueOf(statusColor));

        // For example, 5 March is shown as "05.03".
        binding.dates.setText(CommonUtilsKt.formatTemporal(u.getTripDate(), "dd.MM"));
        final var cost = binding.cost;
        // The final cost is formatted once, and the currency symbol is then placed by the resource
        // chosen below.
        final String formattedCost = PriceFormatter.formatPrice(u.getFinalCost(), false);
        // "$" has its own format without white space
        cost.setText(Intrinsics.areEqual(currencySymbol, "$")
                ? ViewUtils.formatString(R.string.price_formatted_no_white_space, currencySymbol, formattedCost)
                : ViewUtils.formatString(R.string.price_formatted, formattedCost, currencySymbol));

        // Builds at most three passenger rows from the tickets, and the list they form then
        // replaces the passenger item adapter's contents on every bind.
        var passengerCount = 0;
        final Iterable threeTickets = CollectionsKt.take(u.getTickets(), 3);
        // Because take returns a List, its size sets the capacity; 10 is used only for an iterable
        // that is not a collection.
        final ArrayList passengerItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(threeTickets, 10));
        for (final Object item : threeTickets) {
            final var index = passengerCount++;
            // The counter goes below zero only if the int wraps, and throwIndexOverflow then
            // throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CyroNorTicket passenger = (CyroNorTicket) item;
            // Builds the row's avatar model from the ticket's user id, full name, two-letter
            // initials and gender.
            DigestModel model = new DigestModel(
                    passenger.getUserId(),
                    passenger.getPassengersLastNameAndFirstName(),
                    passenger.getPassengerInitialsTwoLetters(),
                    null, false, null,
                    null,
                    passenger.getGender(),
                    120,
                    null);
            final EmptyList restrictions = EmptyList.INSTANCE;
            // The overflow count comes from the common passengers, not the tickets. With 5 common
            // passengers the third row (index 2) gets 5 − 3 = 2, and the other rows get null.
            int passengersCount = u.getCommonPassengers().size();
            boolean hasExtraPassengers = (passengersCount > 3);
            Integer extraPassengersCount = null;
            if (hasExtraPassengers && index == 2) {
                extraPassengersCount = passengersCount - 3;
            }
            // Each row gets a provider bound to its own ticket, so the lookup filters restrictions
            // by that passenger's user id.
            final var restrictionsProvider = new PassengerRestrictionsProvider(this, passenger);
            var passengerItem = new ServicePassengerItem(model,
                    extraPassengersCount,
                    restrictions,
                    restrictionsProvider);
            passengerItems.add(passengerItem);
        }

        ((IItemAdapter) passengerItemAdapterHolder.getState($$delegatedProperties[0])).setNewList(passengerItems, false);
        final var passengerList = binding.passengers;
        // the spacing decoration is added only once
        if (RecyclerAdapters.attach(passengerFastAdapterHolder, $$delegatedProperties[1],
                passengerList) == 0) {
            // The decoration spacing comes from the baseline grid dimension resolved in the
            // binding's context.
            final var context = BindingContext.getContext(binding);
            passengerList.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1));
        }

        ServiceActionButtonBackground background = this.buttonBackground;
        final var root = binding.actionButtons;
        Intrinsics.checkNotNullExpressionValue(root, "serviceActionButtons");
        // The actions are read from the model; the approval status, a false flag and a click
        // listener that forwards taps to actionCallback go with them.
        ServiceActionButtons.populateActionButtons(background, root, ((CyroNorService) getModel()).getActions(),
                u.getServiceApprovalStatus(), false, new ServiceActionClickListener(this));
    }

    @Override
    public long getIdentifier() {
        // Returns the service id unless setIdentifier replaced it.
        return identifier;
    }

    @Override
    public int getType() {
        return typeId;
    }

    @Override
    public void setIdentifier(long j) {
        this.identifier = j;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates the service card layout that bindView casts the binding to.
        return ServiceItemBinding.inflate(layoutInflater, viewGroup);
    }
}
