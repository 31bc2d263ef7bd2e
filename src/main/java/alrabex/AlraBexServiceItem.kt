/*
 * Renders one VIP hall service as an item in a FastAdapter list: createBinding inflates the layout
 * and collects its views, and bindView fills them from the AlraBexService model on every bind.
 * bindView works out an approval label and its colour, the date and time, the cost with the
 * currency symbol, and a status line whose wording depends on whether the reservation's
 * cancellation deadline has passed. Up to three passengers go into a nested list driven by
 * passengerItemAdapter and passengerFastAdapter. Action buttons are built from the model's
 * actions, and a click reaches the onActionClick constructor callback through
 * AlraBexActionClickHandler with the model and the chosen action.
 */
package alrabex

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import viewbinding.context
import viewbinding.resources
import app.binding2.AlraBexServiceItemBinding
import delegates.ItemAdapterDelegate
import app.core.LazyDelegate
import app.update.formatDateTime
import app.update.formatDuration
import app.passenger.items.ServicePassengerItem
import app.passenger.items.ServiceActionButtons.populateActionButtons
import app.task.formatPrice
import app.task.getFormattedString
import app.task.getString
import app.ui.decoration.SpacingItemDecoration
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import java.time.LocalDateTime
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.CommonServiceItem
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.backgroundColor
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import ru.cybenia.app.global.ui.view.AlraBexPhotoLoadingView
import ru.cybenia.app.res.view.CustomMaterialTextView
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

/**
 * Представление размещения VIP зала в деталях поездки
 */
class AlraBexServiceItem(
    service: AlraBexService,
    val currencySymbol: String,
    val timeZone: String,
    val requiresApproval: Boolean,
    val onActionClick: (AlraBexService, ServiceAction) -> Unit
) : ModelAbstractBindingItem<CommonService, AlraBexServiceItemBinding>(service), CommonServiceItem {

    /**
     * Screen marker handed to populateActionButtons as its first argument when the action buttons
     * are built.
     */
    val screen = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE

    /**
     * Holds the ServicePassengerItem entries for the nested list; bindView replaces its whole list
     * with setNewList on each bind.
     */
    val passengerItemAdapter by ItemAdapterDelegate<ServicePassengerItem>()
    /**
     * FastAdapter wrapping passengerItemAdapter, created through LazyDelegate and attached to the
     * passengers RecyclerView in bindView.
     */
    val passengerFastAdapter by LazyDelegate { FastAdapter.with(passengerItemAdapter) }

    /**
     * Reports the service's date through CommonServiceItem, reading it from the model cast to
     * AlraBexService.
     */
    override fun getDate(): LocalDateTime =
        (model as AlraBexService).date

    /**
     * Runs on every bind after the base class's bindView and fills the views from the model; model
     * is cast to AlraBexService, so any other CommonService subtype here would throw
     * ClassCastException.
     */
    override fun bindView(binding: AlraBexServiceItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        val item = model as AlraBexService
        // Only the first photo's link is loaded with Coil; with no photos the image view is not
        // touched and the loading view is shown further down instead.
        if (item.photos.isNotEmpty()) {
            binding.alraBexImageView.let { imageView ->
                imageView.load(item.photos.firstOrNull()?.link)
            }
        }
        val approvalStatus =
            item.serviceApprovalStatus
        // Maps the approval status to a label resource, or null for no label. NOT_STARTED shows
        // approval_required only when requiresApproval is true; TIME_LIMIT, REJECT and NEEDED all
        // share approval_required; any status not listed yields null.
        val approvalStatusResId =
            when (approvalStatus) {
                ServiceApprovalStatus.APPROVE_STATUS_NOT_STARTED -> {
                    if (requiresApproval)
                        R.string.approval_required
                    else
                        null
                }
                ServiceApprovalStatus.APPROVE_STATUS_IN_PROGRESS -> R.string.to_be_agreed
                ServiceApprovalStatus.APPROVE_STATUS_ACCEPT -> R.string.agreed
                ServiceApprovalStatus.APPROVE_STATUS_TIME_LIMIT ->
                    R.string.approval_required

                ServiceApprovalStatus.APPROVE_STATUS_REJECT ->
                    R.string.approval_required

                ServiceApprovalStatus.APPROVE_STATUS_NEEDED ->
                    R.string.approval_required

                else -> null
            }

        // Resolves and trims the label text; a null resource id stays null, which hides the label
        // below.
        val approvalStatusString = approvalStatusResId?.let { binding.context.resources.getString(it) }?.trim()
        // Only ACCEPT uses iconBlueLight; every other status, including ones that produce no
        // label, uses acceptationColor, which is applied even when the label is hidden.
        val colorResId =
            when (item.serviceApprovalStatus) {
                ServiceApprovalStatus.APPROVE_STATUS_ACCEPT -> R.color.iconBlueLight
                else -> R.color.acceptationColor
            }
        // Example: NOT_STARTED with requiresApproval false gives a null string, so isNullOrBlank
        // is true and the label is hidden.
        binding.serviceRequireAcceptation.apply {
            text = approvalStatusString
            isVisible = !approvalStatusString.isNullOrBlank()
            setTextColor(binding.resources.getColor(colorResId, null))
        }
        // The loading placeholder appears exactly when there is no photo to load.
        binding.imageLoadingView.isVisible = item.photos.isEmpty()

        binding.dateView.text = item.date.formatDateTime("dd.MM.yyyy")
        binding.timeView.text = item.date.formatDateTime("HH:mm")
        binding.nameView.text = item.serviceName
        // listOfNotNull drops a null airport, so with no airport only the direction name is shown
        // and no leading comma appears.
        binding.descriptionView.text =
            listOfNotNull(item.airport, item.direction.nameRes.getString()).joinToString(", ")
        // True only when a time limit exists and the cancellation deadline, measured in timeZone,
        // already lies in the past as a negative duration; without a time limit it is false.
        val durationExpired =
            if (item.serviceTimeLimit != null) {
                val durationExpired = item.cancellationExpiresInDuration(timeZone).isNegative
                binding.serviceTime.text = item.cancellationExpiresInDuration(timeZone)
                    .formatDuration(binding.resources)
                binding.serviceTime.isVisible = item.status == ServiceStatus.RESERVED
                durationExpired
            } else {
                false
            }
        binding.serviceCost.apply {
            // Annulled services still show their cost, but with the view disabled.
            isEnabled = item.status != ServiceStatus.ANNULLED
            // Example: with currencySymbol "$" the symbol is passed before the price into the
            // no-space format; any other symbol is passed after the price into price_formatted.
            text =
                item.finalCost.formatPrice(false).let { price ->
                    if (currencySymbol == "$") {
                        R.string.price_formatted_no_white_space.getFormattedString(currencySymbol, price)
                    } else {
                        R.string.price_formatted.getFormattedString(price, currencySymbol)
                    }
                }
        }
        // RESERVED with a passed deadline reads service_reserve_expired; RESERVED with time left
        // reads service_reserve_expires_in; any other status shows its own title.
        binding.serviceStatusName.text =
            when {
                item.status != ServiceStatus.RESERVED -> item.status.titleRes.getString()
                durationExpired -> R.string.service_reserve_expired.getString()
                else -> R.string.service_reserve_expires_in.getString()
            }
        // Final visibility of the countdown: only a RESERVED service whose deadline has not passed
        // shows it, and this overrides the value set in the time-limit branch.
        binding.serviceTime.isVisible = item.status == ServiceStatus.RESERVED && !durationExpired
        // The countdown text is refreshed whenever the deadline has not passed; an expired one
        // keeps the text set earlier, though it is hidden by then.
        if (!durationExpired) {
            binding.serviceTime.text = item.cancellationExpiresInDuration(timeZone)
                .formatDuration(binding.resources)
        }
        // Color.parseColor throws IllegalArgumentException if the status colour string cannot be
        // parsed; the result tints the status badge.
        val color = Color.parseColor(item.status.backgroundColor)
        val backgroundColorStateList =
            ColorStateList.valueOf(color)
        binding.serviceStatus.backgroundTintList = backgroundColorStateList

        // At most three passengers are shown. Example: with five customers, indexes 0 and 1 get
        // null and index 2 carries 5 - 3 = 2 as the count of customers left out; with three or
        // fewer customers every entry gets null.
        passengerItemAdapter.setNewList(
            item.customers.take(3).mapIndexed { index, passenger ->
                ServicePassengerItem(
                        DigestModel(
                            id = passenger.id,
                            name = passenger.userLastNameAndFirstName,
                            description = passenger.passengerInitialsTwoLetters,
                            gender = passenger.gender
                        ),
                        if (item.customers.size > 3 && index == 2) {
                            item.customers.size - 3
                        } else {
                            null
                        },
                    emptyList(), null
                )
            }
        )
        // The passenger adapter is attached on every bind, whatever the RecyclerView held before.
        binding.servicePassengers.also {
            it.adapter = passengerFastAdapter
            // The decoration is added only once, on the first bind
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(
                    SpacingItemDecoration(
                        binding.context,
                        R.dimen.baseline_grid_10dp,
                        -1
                    )
                )
            }
        }
        // Builds the buttons from the model's actions into serviceActionButtons; a click is routed
        // through AlraBexActionClickHandler to onActionClick with this item's model.
        populateActionButtons(
            screen,
            binding.serviceActionButtons,
            model.actions,
            null,
            false,
            AlraBexActionClickHandler(this)
        )
    }

    /**
     * Inflates the VIP hall layout and looks up each required view in a fixed order, returning the
     * binding only if all of them are found.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AlraBexServiceItemBinding {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it, leaving the list to add it.
        val view = inflater.inflate(R.layout.item_vip_hall_service, parent, false)
        // Id of the view that is checked next; reported if it is missing from the layout
        var missingId = R.id.barrierServiceStatus
        // Each lookup sets missingId before its check, so when one fails missingId names the first
        // view not found. barrierServiceStatus and imageContainer are checked for presence but not
        // passed to the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrierServiceStatus) != null) {
            missingId = R.id.dateView
            val dateView = ViewBindings.findChildViewById<CustomMaterialTextView>(view, R.id.dateView)
            if (dateView != null) {
                missingId = R.id.descriptionView
                val descriptionView = ViewBindings.findChildViewById<CustomMaterialTextView>(view, R.id.descriptionView)
                if (descriptionView != null) {
                    missingId = R.id.imageContainer
                    if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.imageContainer) != null) {
                        missingId = R.id.imageLoadingView
                        val imageLoadingView = ViewBindings.findChildViewById<AlraBexPhotoLoadingView>(view, R.id.imageLoadingView)
                        if (imageLoadingView != null) {
                            missingId = R.id.nameView
                            val nameView = ViewBindings.findChildViewById<CustomMaterialTextView>(view, R.id.nameView)
                            if (nameView != null) {
                                missingId = R.id.serviceActionButtons
                                val serviceActionButtons = ViewBindings.findChildViewById<LinearLayout>(view, R.id.serviceActionButtons)
                                if (serviceActionButtons != null) {
                                    missingId = R.id.service_cost
                                    val serviceCost = ViewBindings.findChildViewById<CustomMaterialTextView>(view, R.id.service_cost)
                                    if (serviceCost != null) {
                                        missingId = R.id.service_passengers
                                        val servicePassengers = ViewBindings.findChildViewById<RecyclerView>(view, R.id.service_passengers)
                                        if (servicePassengers != null) {
                                            missingId = R.id.serviceRequireAcceptation
                                            val serviceRequireAcceptation =
                                                ViewBindings.findChildViewById<CustomMaterialTextView>(view, R.id.serviceRequireAcceptation)
                                            if (serviceRequireAcceptation != null) {
                                                missingId = R.id.service_status
                                                val serviceStatus = ViewBindings.findChildViewById<View>(view, R.id.service_status)
                                                if (serviceStatus != null) {
                                                    missingId = R.id.service_status_name
                                                    val serviceStatusName =
                                                        ViewBindings.findChildViewById<CustomMaterialTextView>(view, R.id.service_status_name)
                                                    if (serviceStatusName != null) {
                                                        missingId = R.id.service_time
                                                        val serviceTime =
                                                            ViewBindings.findChildViewById<CustomMaterialTextView>(view, R.id.service_time)
                                                        if (serviceTime != null) {
                                                            missingId = R.id.timeView
                                                            val timeView =
                                                                ViewBindings.findChildViewById<CustomMaterialTextView>(view, R.id.timeView)
                                                            if (timeView != null) {
                                                                missingId = R.id.alraBexImageView
                                                                val alraBexImageView =
                                                                    ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.alraBexImageView)
                                                                if (alraBexImageView != null) {
                                                                    // The root is cast to ConstraintLayout, so a layout
                                                                    // with a different root type fails here with
                                                                    // ClassCastException.
                                                                    return AlraBexServiceItemBinding(
                                                                        view as ConstraintLayout,
                                                                        dateView,
                                                                        descriptionView,
                                                                        imageLoadingView,
                                                                        nameView,
                                                                        serviceActionButtons,
                                                                        serviceCost,
                                                                        servicePassengers,
                                                                        serviceRequireAcceptation,
                                                                        serviceStatus,
                                                                        serviceStatusName,
                                                                        serviceTime,
                                                                        timeView,
                                                                        alraBexImageView
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the error message name
        // the missing id rather than a bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * FastAdapter uses this id as the item's view type, so views are reused only between items
     * that report the same type.
     */
    override val type: Int = R.id.service_vip_hall_item_id
}
