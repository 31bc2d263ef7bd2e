/*
 * List item that renders one hotel booking in a trip's service list, along with its nested
 * passenger list and action buttons. The constructor stores display settings and callbacks and
 * sets up a passenger ItemAdapter and FastAdapter, keyed by passengerProperties. bindView fills
 * the card from the HotelService model: icon, name, date range with nights, price, approval label,
 * status with the cancellation countdown, up to three passenger chips and the action buttons.
 * Chips and buttons call back through RoomerRestrictionsAction and ServiceActionClickAction, which
 * reach onPassengersChanged and onActionClick stored here.
 */
package hotel.service.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import d.RecyclerAdapters;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.ui.decoration.SpacingItemDecoration;

import app.ui.clicks.ImageViewHelper;

import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import coil.request.ImageRequest;

import mi.StringJoiner;

import app.passenger.items.ServiceActionButtons;
import app.passenger.items.ServicePassengerItem;

import kotlin.Unit;

import app.binding2.ServiceItemBinding;

import app.ui.cyronor.StringResolver;

import kotlin.collections.CollectionsKt;

import app.update.CommonUtilsKt;

import app.locale.LocalizedStrings;
import app.locale.UiUtils;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.CommonServiceItem;
import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.ServiceStatusColorExtensionKt;
import ru.cybenia.app.domain.model.service.hotel.HotelRoomer;
import ru.cybenia.app.domain.model.service.hotel.HotelService;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import viewbinding.BindingContext;

import kotlin.text.StringsKt;

import com.mikepenz.fastadapter.IItemAdapter;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class HotelServiceItem extends ModelAbstractBindingItem<HotelService, ServiceItemBinding> implements CommonServiceItem {

    /**
     * Mutable because setIdentifier can replace it. It starts as the hotel service id.
     */
    public long identifier;

    public final String currencySymbol;

    /**
     * When true, a service whose approval has not started is labelled as needing approval.
     */
    public final boolean approvalRequired;

    /**
     * Time zone used to work out how long remains before the reservation's cancellation deadline.
     */
    public final String timeZone;

    /**
     * Receives the model and the chosen action when an action button is clicked.
     */
    public final Function2<HotelService, ServiceAction, Unit> onActionClick;

    public final ServiceActionButtonBackground actionBackground;

    /**
     * Receives the restrictions of one roomer when that roomer's passenger chip fires.
     */
    public final Function1<List<AlleVoRestriction>, Unit> onPassengersChanged;
    public final DateTimeFormatter dateFormatter;
    public final int itemId;

    public final EventHolder passengerItemAdapter;

    public final delegates.FastAdapterDelegate passengerFastAdapter;

    /**
     * Keys for the two holders. Index 0 names passengerItemAdapter and index 1 names
     * passengerFastAdapter, and PassengerAdapterAction and bindView depend on this order.
     */
    public static final KProperty[] passengerProperties = {ReflectKt.createProperty(HotelServiceItem.class, "passengerItemAdapter", "getPassengerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(HotelServiceItem.class, "passengerFastAdapter", "getPassengerFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};

    public HotelServiceItem(HotelService hotelService, String currencySymbol, boolean approvalRequired, String timeZone, Function2<HotelService, ServiceAction, Unit> onActionClick, Function1<List<AlleVoRestriction>, Unit> onPassengersChanged) {
        super(hotelService);
        // The button background is always the trip-details style. It is not taken as a constructor
        // argument.
        ServiceActionButtonBackground.TripDetailsScreen screen = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE;
        Intrinsics.checkNotNullParameter(hotelService, "linkedService");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(screen, "serviceActionButtonBackgroundProvider");
        this.currencySymbol = currencySymbol;
        this.approvalRequired = approvalRequired;
        this.timeZone = timeZone;
        this.onActionClick = onActionClick;
        this.actionBackground = screen;
        this.onPassengersChanged = onPassengersChanged;
        this.identifier = hotelService.getHotelServiceId();
        this.itemId = R.id.service_hotel_item_id;
        // The pattern "dd.MM" turns 5 March into "05.03". The locale is read once here, so a later
        // locale change reaches only items created after it.
        this.dateFormatter = DateTimeFormatter.ofPattern("dd.MM", LocalizedStrings.INSTANCE.getCurrentLocale());
        this.passengerItemAdapter = new EventHolder<>();
        // The FastAdapter is built from PassengerAdapterAction, which wraps the ItemAdapter held
        // by passengerItemAdapter, so both fields work on one passenger list.
        PassengerAdapterAction passengerAdapterAction = new PassengerAdapterAction(this);
        this.passengerFastAdapter = new delegates.FastAdapterDelegate<>(passengerAdapterAction);
    }

    @Override
    public LocalDateTime getDate() {
        // This item reports the booking's check-in date through CommonServiceItem.
        return ((HotelService) getModel()).getCheckInDate();
    }

    @Override
    public void bindView(ServiceItemBinding binding, List<? extends Object> payloads) {
        String str;
        String strTrim;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        HotelService hotelService = (HotelService) getModel();
        AppCompatImageView ivService = binding.icon;
        Intrinsics.checkNotNull(ivService);
        int imageRes = hotelService.getType().getImageRes();
        // The icon is the service type's drawable resource, loaded through Coil with the resource
        // id as the request data.
        ImageLoader imageLoader = ImageViewHelper.getImageLoader(ivService, "context");
        Integer imageData = imageRes;
        Context context = ivService.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(imageData);
        builder.target(ivService);
        imageLoader.enqueue(builder.build());
        // The icon is scaled 1.5 times and tinted iconBlueLight with SRC_IN, so the tint replaces
        // the drawable's own colours.
        ivService.setScaleX(1.5f);
        ivService.setScaleY(1.5f);
        Context bindingContext = BindingContext.getContext(binding);
        int iconColor = R.color.iconBlueLight;
        ivService.setColorFilter(ContextCompat.getColor(bindingContext, R.color.iconBlueLight), PorterDuff.Mode.SRC_IN);
        binding.title.setText(hotelService.getInfo().getName());
        // For check-in 05.03 and check-out 08.03, DateFormatAction and the " – " separator give
        // "05.03 – 08.03". That text is then joined by a single space with the nights text from
        // StringJoiner.join. A limit of -1 means neither join is truncated.
        binding.dates.setText(CollectionsKt.joinToString(ArraysKt.asList(new String[]{CollectionsKt.joinToString(ArraysKt.asList(new LocalDateTime[]{hotelService.getCheckInDate(), hotelService.getCheckOutDate()}), " – ", "", "", -1, "...", new DateFormatAction(this)), StringJoiner.join("(", hotelService.nightsTotal(BindingContext.getResources(binding)), ")")}), " ", "", "", -1, "...", null));
        TextView textView = binding.cost;
        String currency = this.currencySymbol;
        String price = PriceFormatter.format(hotelService.getFinalCost(), false);
        Intrinsics.checkNotNullParameter(currency, "currencySymbol");
        // With "$", the no-space format gets the symbol first (symbol, price). Any other symbol
        // uses the spaced format with the price first (price, symbol).
        if (Intrinsics.areEqual(currency, "$")) {
            int formatRes = R.string.price_formatted_no_white_space;
            Object[] formatArgs = {currency, price};
            str = ViewUtils.getString(formatRes, formatArgs);
        } else {
            int formatRes = R.string.price_formatted;
            Object[] formatArgs = {price, currency};
            str = ViewUtils.getString(formatRes, formatArgs);
        }
        textView.setText(str);
        ServiceApprovalStatus approvalStatus = hotelService.getServiceApprovalStatus();
        String string;
        // The default label sits between cases but only catches statuses without a case of their
        // own, plus the fall-through from NOT_STARTED.
        switch (approvalStatus) {
            case APPROVE_STATUS_IN_PROGRESS:
                string = StringResolver.getString(binding, R.string.to_be_agreed);
                break;
            // NOT_STARTED shows the approval-required text only when approvalRequired is set.
            case APPROVE_STATUS_NOT_STARTED:
                if (this.approvalRequired) {
                    string = StringResolver.getString(binding, R.string.approval_required);
                    break;
                }
                // no approval required: falls through to the default
            default:
                string = null;
                break;
            case APPROVE_STATUS_ACCEPT:
                string = StringResolver.getString(binding, R.string.agreed);
                break;
            // Time limit, reject and needed all share the approval-required label.
            case APPROVE_STATUS_TIME_LIMIT:
            case APPROVE_STATUS_REJECT:
            case APPROVE_STATUS_NEEDED:
                string = StringResolver.getString(binding, R.string.approval_required);
                break;
        }
        if (string == null) {
            strTrim = null;
        } else {
            // The text is trimmed so that padding in a resource string does not affect the blank
            // check below.
            strTrim = StringsKt.trim(string).toString();
        }
        TextView textView2 = binding.requireAcceptation;
        // An accepted approval is tinted iconBlueLight. Every other status gets acceptationColor,
        // including statuses that show no label.
        int colorRes = hotelService.getServiceApprovalStatus() != ServiceApprovalStatus.APPROVE_STATUS_ACCEPT ? R.color.acceptationColor : iconColor;
        textView2.setText(strTrim);
        // The label is hidden when it has no text or only whitespace.
        UiUtils.setVisible(textView2, !(strTrim == null || StringsKt.isBlank(strTrim)));
        textView2.setTextColor(BindingContext.getResources(binding).getColor(colorRes, null));
        // A negative duration means the cancellation deadline has already passed in timeZone.
        boolean negative = hotelService.cancellationExpiresInDuration(this.timeZone).isNegative();
        TextView statusNameTextView = binding.statusName;
        ServiceStatus status = hotelService.getStatus();
        ServiceStatus reserved = ServiceStatus.RESERVED;
        // Only RESERVED services change title with the deadline: the expired title when it has
        // passed, the expires-in title otherwise. Other statuses show their own title.
        statusNameTextView.setText(status != reserved ? ViewUtils.getString(hotelService.getStatus().getTitleRes()) : ViewUtils.getString(negative ? R.string.service_reserve_expired : R.string.service_reserve_expires_in));
        CustomMaterialTextView serviceTime = binding.time;
        Intrinsics.checkNotNullExpressionValue(serviceTime, "serviceTime");
        // The countdown is visible only for a reserved service whose deadline is still ahead.
        UiUtils.setVisible(serviceTime, hotelService.getStatus() == reserved && !negative);
        if (!negative) {
            // The duration is computed again here. The text is set whenever the deadline is ahead,
            // even when the view was just hidden because the status is not RESERVED.
            binding.time.setText(CommonUtilsKt.formatDuration(hotelService.cancellationExpiresInDuration(this.timeZone), BindingContext.getResources(binding)));
        }
        // parseColor throws IllegalArgumentException if the status colour string cannot be parsed.
        int color = Color.parseColor(ServiceStatusColorExtensionKt.getBackgroundColor(hotelService.getStatus()));
        binding.statusView.setBackgroundTintList(ColorStateList.valueOf(color));
        // At most the first three roomers get chips, so the list built below holds zero to three
        // items.
        Iterable iterableTake = CollectionsKt.take(hotelService.getRoomers(), 3);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableTake, 10));
        int index = 0;
        for (Object obj : iterableTake) {
            int nextIndex = index + 1;
            // The index can only turn negative after an int overflow. throwIndexOverflow throws in
            // that case, so the throw null line is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HotelRoomer hotelRoomer = (HotelRoomer) obj;
            DigestModel digestModel = new DigestModel(hotelRoomer.getRoomerId(), hotelRoomer.getRoomerLastNameAndFirstName(), hotelRoomer.getPassengerInitialsTwoLetters(), null, false, null, null, hotelRoomer.getUserGender(), 120, null);
            List<AlleVoRestriction> alleVoRestrictions = ((HotelService) getModel()).getAlleVoRestrictions();
            // Only the third chip (index 2) carries an overflow count, worked out from the common
            // passengers. With 5 common passengers it shows 2 extra; with 3 or fewer it shows
            // none.
            Integer extraPassengers = hotelService.getCommonPassengers().size() > 3 && index == 2 ? Integer.valueOf(hotelService.getCommonPassengers().size() - 3) : null;
            // Each chip gets its own RoomerRestrictionsAction, bound to that chip's roomer.
            arrayList.add(new ServicePassengerItem(digestModel, extraPassengers, alleVoRestrictions, new RoomerRestrictionsAction(this, hotelRoomer)));
            index = nextIndex;
        }
        ((IItemAdapter) this.passengerItemAdapter.getState(passengerProperties[0])).setNewList(arrayList, false);
        RecyclerView recyclerView = binding.passengers;
        // The spacing decoration is added only when attach returns 0. Any other result leaves the
        // RecyclerView's decorations as they are.
        if (RecyclerAdapters.attach(this.passengerFastAdapter, passengerProperties[1], recyclerView) == 0) {
            Context context2 = BindingContext.getContext(binding);
            recyclerView.addItemDecoration(new SpacingItemDecoration(context2, R.dimen.baseline_grid_10dp, -1));
        }
        ServiceActionButtonBackground serviceActionButtonBackground = this.actionBackground;
        LinearLayout serviceActionButtons = binding.actionButtons;
        Intrinsics.checkNotNullExpressionValue(serviceActionButtons, "serviceActionButtons");
        // The buttons come from the model's actions and approval status. Each click goes through
        // ServiceActionClickAction to onActionClick.
        ServiceActionButtons.populateActionButtons(serviceActionButtonBackground, serviceActionButtons, ((HotelService) getModel()).getActions(), hotelService.getServiceApprovalStatus(), false, new ServiceActionClickAction(this));
    }

    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    @Override
    public int getType() {
        return this.itemId;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public ServiceItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ServiceItemBinding.inflate(inflater, parent);
    }
}
