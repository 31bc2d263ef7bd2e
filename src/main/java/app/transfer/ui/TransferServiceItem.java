/*
 * Binds one transfer service into a card. The constructor captures the model and display settings.
 * bindView fills the icon, approval label, status tint and title, cancellation countdown, trip
 * dates, price, up to three passenger avatars and the action buttons. The avatars live in a nested
 * adapter reached through two delegated-property descriptors, with PassengerItemAdapterProvider
 * feeding the nested item adapter to the fast adapter. Action button clicks travel through
 * ServiceActionClickHandler back to actionListener along with the current model.
 */
package app.transfer.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.binding2.ServiceItemBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.passenger.items.ServiceActionButtons;
import app.passenger.items.ServicePassengerItem;
import app.ui.cyronor.StringResolver;
import app.ui.bottomsheet.ReflectKt;
import app.ui.clicks.ImageViewHelper;
import app.ui.decoration.SpacingItemDecoration;
import app.locale.UiUtils;
import app.update.CommonUtilsKt;
import viewbinding.BindingContext;

import coil.ImageLoader;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import d.RecyclerAdapters;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import coil.request.ImageRequest;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.CommonServiceItem;
import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.ServiceStatusColorExtensionKt;
import ru.cybenia.app.domain.model.service.transfer.TransferCustomer;
import ru.cybenia.app.domain.model.service.transfer.TransferService;
import ru.cybenia.app.res.view.CustomMaterialTextView;


import com.mikepenz.fastadapter.IItemAdapter;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

/**
 * Элемент списка с информацией по услуге.
 * @param transferItem услуга
 * @param currencySymbol символ валюты
 * @param timeZone текущий часовой пояс
 * @param actionListener обработчик действий над услугой
 */
public final class TransferServiceItem extends ModelAbstractBindingItem<TransferService, ServiceItemBinding> implements CommonServiceItem {
    /**
     * Starts as the model id and can be replaced through setIdentifier.
     */
    public long identifier;

    /**
     * Property descriptors used as keys for the delegated state. Index 0 is passengerItemAdapter
     * and index 1 is passengerFastAdapter, and bindView and PassengerItemAdapterProvider depend on
     * this order.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ReflectKt.property(TransferServiceItem.class, "passengerItemAdapter", "getPassengerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.property(TransferServiceItem.class, "passengerFastAdapter", "getPassengerFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
    /**
     * Holds the nested item adapter for the passenger avatars. bindView replaces its contents on
     * every bind.
     */
    public final EventHolder passengerItemAdapter = new EventHolder<>();
    /**
     * Receives this during field initialisation, before the constructor body runs. The provider
     * only stores the reference.
     */
    public final InterceptorChain passengerFastAdapter = new InterceptorChain<>(new PassengerItemAdapterProvider(this));
    /**
     * Always TripDetailsScreen.INSTANCE, set in the constructor.
     */
    public final ServiceActionButtonBackground actionButtonBackground;
    public final Function2<TransferService, ServiceAction, Unit> actionListener;
    /**
     * Decides whether the NOT_STARTED approval status shows the approval-required label.
     */
    public final boolean approvalRequired;
    /**
     * Compared with "$" to choose the price format.
     */
    public final String currencySymbol;
    public final int itemType;
    /**
     * Zone passed to cancellationExpiresInDuration when computing the cancellation countdown.
     */
    public final String timeZone;

    public final long tripId;

    /**
     * transferItem becomes the model. Its id is read immediately, so a null model fails here.
     */
    public TransferServiceItem(TransferService transferItem, long tripId, String currencySymbol, boolean approvalRequired, String timeZone, Function2<TransferService, ServiceAction, Unit> actionListener) {
        super(transferItem);
        ServiceActionButtonBackground.TripDetailsScreen provider = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE;
        this.tripId = tripId;
        this.currencySymbol = currencySymbol;
        this.approvalRequired = approvalRequired;
        this.timeZone = timeZone;
        this.actionListener = actionListener;
        this.actionButtonBackground = provider;
        this.identifier = transferItem.getId();
        // Every instance shares this one view type.
        this.itemType = R.id.service_train_item_id;
    }

    @Override
    public ServiceItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Uses the generated binding's inflate with the parent, so the row is sized against the
        // RecyclerView.
        return ServiceItemBinding.inflate(inflater, parent);
    }

    @Override
    public void bindView(ServiceItemBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        String string2;
        String trimmedText;
        super.bindView(binding, payloads);
        TransferService service = getModel();

        // The icon comes from the service type's drawable resource, loaded asynchronously through
        // Coil into the image view.
        final AppCompatImageView icon = binding.icon;
        Intrinsics.checkNotNull(icon);
        int imageRes = service.getType().getImageRes();
        ImageLoader imageLoader = ImageViewHelper.getImageLoader(icon, "context");
        Context context = icon.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(imageRes);
        builder.target(icon);
        imageLoader.enqueue(builder.build());
        // The icon is enlarged by half in both axes.
        icon.setScaleX(1.5f);
        icon.setScaleY(1.5f);
        TextView textView = binding.title;
        String string = ViewUtils.getString(R.string.service_transfer_title);
        textView.setText(string);

        ServiceApprovalStatus approvalStatus = service.getServiceApprovalStatus();
        // TIME_LIMIT, REJECT and NEEDED show approval required, ACCEPT shows agreed, and
        // IN_PROGRESS shows to be agreed. NOT_STARTED shows approval required only when
        // approvalRequired is true. Otherwise it falls through to default, as does any other
        // status, leaving the label null.
        switch (approvalStatus) {
            case APPROVE_STATUS_TIME_LIMIT:
            case APPROVE_STATUS_REJECT:
            case APPROVE_STATUS_NEEDED:
                string2 = StringResolver.getString2(binding, R.string.approval_required);
                break;
            case APPROVE_STATUS_ACCEPT:
                string2 = StringResolver.getString2(binding, R.string.agreed);
                break;
            case APPROVE_STATUS_IN_PROGRESS:
                string2 = StringResolver.getString2(binding, R.string.to_be_agreed);
                break;
            case APPROVE_STATUS_NOT_STARTED:
                if (approvalRequired) {
                    string2 = StringResolver.getString2(binding, R.string.approval_required);
                    break;
                }
            default:
                string2 = null;
                break;
        }
        // The label is trimmed. A null label stays null and hides the view below.
        if (string2 != null) {
            trimmedText = StringsKt.trim(string2).toString();
        } else {
            trimmedText = null;
        }

        TextView requireAcceptation = binding.requireAcceptation;
        int colorRes = R.color.acceptationColor;
        // Accepted services use the light blue colour. Every other status uses the acceptation
        // colour.
        if (service.getServiceApprovalStatus() == ServiceApprovalStatus.APPROVE_STATUS_ACCEPT) {
            colorRes = R.color.iconBlueLight;
        }

        requireAcceptation.setText(trimmedText);

        // The label is shown only when it has non-blank text, so NOT_STARTED without
        // approvalRequired hides it.
        UiUtils.setVisible(requireAcceptation, !(trimmedText == null || StringsKt.isBlank(trimmedText)));
        requireAcceptation.setTextColor(BindingContext.getResources(binding).getColor(colorRes, null));

        // The status colour is a hex string parsed into an int. It tints the status marker.
        String backgroundColor = ServiceStatusColorExtensionKt.getBackgroundColor(service.getStatus());
        int parsedColor = Color.parseColor(backgroundColor);

        binding.statusView.setBackgroundTintList(ColorStateList.valueOf(parsedColor));

        // A negative duration until cancellation expiry means the reservation's cancellation
        // window has passed.
        boolean isCancellationExpired = service.cancellationExpiresInDuration(this.timeZone).isNegative();

        TextView statusNameView = binding.statusName;
        String statusTitle;
        // Reserved services show expired or expires-in depending on that check. Every other status
        // shows its own title resource.
        if (service.getStatus() == ServiceStatus.RESERVED) {
            statusTitle = isCancellationExpired ? ViewUtils.getString(R.string.service_reserve_expired) : ViewUtils.getString(R.string.service_reserve_expires_in);
        } else {
            statusTitle = ViewUtils.getString(service.getStatus().getTitleRes());
        }
        statusNameView.setText(statusTitle);

        CustomMaterialTextView serviceTime = binding.time;
        Intrinsics.checkNotNullExpressionValue(serviceTime, "serviceTime");
        // The countdown is visible only for a reserved service whose window is still open.
        boolean isVisible = ((service.getStatus() == ServiceStatus.RESERVED) && !isCancellationExpired);

        UiUtils.setVisible(serviceTime, isVisible);

        // Text is also written when not reserved but still not expired, in which case the view is
        // hidden. When expired, the old text is left but the view is hidden.
        if (!isCancellationExpired) {
            TextView timeView = binding.time;
            String formattedDuration = CommonUtilsKt.formatDuration(service.cancellationExpiresInDuration(timeZone), BindingContext.getResources(binding));
            timeView.setText(formattedDuration);
        }
        binding.dates.setText(StringsKt.trim(getModel().getTripInfo()).toString());

        String currencySymbol = this.currencySymbol;
        String finalCost = PriceFormatter.format(service.getFinalCost(), false);
        // With "$" the symbol is passed first to the no-space format. Any other symbol goes after
        // the amount in the regular format. For example, "$" and "100" go in as ("$", "100"), and
        // a different symbol as ("100", symbol).
        String formattedString = (Intrinsics.areEqual(currencySymbol, "$")) ? ViewUtils.formatString(R.string.price_formatted_no_white_space, currencySymbol, finalCost) : ViewUtils.formatString(R.string.price_formatted, finalCost, currencySymbol);
        binding.cost.setText(formattedString);

        Iterable<TransferCustomer> poistions = service.getTransferCustomers();
        // Only the first three transfer customers get avatars. After the loop their items replace
        // the nested adapter's contents.
        Iterable customerItems = CollectionsKt.take(poistions, 3);
        ArrayList passengerItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(customerItems, 10));
        int index2 = 0;

        for (Object item : customerItems) {
            int itemIndex = index2 + 1;
            // Guards Kotlin's indexed iteration against int overflow, which three items cannot
            // reach.
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TransferCustomer customer = (TransferCustomer) item;
            DigestModel digestModel = new DigestModel(
                    customer.getId(),
                    customer.getPassengerLastNameAndFirstName(),
                    customer.getPassengerInitialsTwoLetters(),
                    null,
                    false,
                    null,
                    null,
                    customer.getGender(),
                    120,
                    null
            );
            // The third avatar (index 2) carries a count of the remaining common passengers when
            // there are more than three. For example, 5 common passengers put 2 on the third
            // avatar. Other avatars carry null.
            passengerItems.add(new ServicePassengerItem(
                    digestModel,
                    (service.getCommonPassengers().size() > 3 && index2 == 2) ? Integer.valueOf(service.getCommonPassengers().size() - 3) : null,
                    EmptyList.INSTANCE,
                    8
            ));
            index2 = itemIndex;
        }
        ((IItemAdapter) this.passengerItemAdapter.getState(delegatedProperties[0])).set(passengerItems);
        RecyclerView passengers = binding.passengers;
        // The spacing decoration is added only when attach returns 0. Any other result leaves the
        // RecyclerView's decorations as they are.
        if (RecyclerAdapters.attach(this.passengerFastAdapter, delegatedProperties[1], passengers) == 0) {
            Context context3 = BindingContext.getContext(binding);
            passengers.addItemDecoration(new SpacingItemDecoration(context3, R.dimen.baseline_grid_10dp, -1));
        }
        ServiceActionButtonBackground actionButtonBackground = this.actionButtonBackground;
        LinearLayout serviceActionButtons = binding.actionButtons;
        Intrinsics.checkNotNullExpressionValue(serviceActionButtons, "serviceActionButtons");
        // The buttons are rebuilt from the model's actions and approval status. Each click is
        // routed through a new ServiceActionClickHandler.
        ServiceActionButtons.populateActionButtons(actionButtonBackground, serviceActionButtons, getModel().getActions(), getModel().getServiceApprovalStatus(), false, new ServiceActionClickHandler(this));
    }

    @Override
    public int getType() {
        return this.itemType;
    }

    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    /**
     * Overwrites the model-derived id, which changes how the adapter matches this item.
     */
    @Override
    public void setIdentifier(long j) {
        this.identifier = j;
    }

    /**
     * The item's date, required by CommonServiceItem, is the model's arrival date.
     */
    @Override
    public LocalDateTime getDate() {
        return getModel().getArrivalDate();
    }
}
