/*
 * Renders one bus booking as a FastAdapter list item. bindView casts the model to BusService and
 * fills the card with title, trip text, price, approval label, reservation status with a
 * countdown, a status colour tint, a strip of up to three passenger avatars and action buttons.
 * Button clicks go to actionCallback together with the bus service. The nested passenger adapter
 * belongs to the item instance and is reused across binds, so each bind only replaces its list.
 */
package qq

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.task.clearChildren
import app.task.formatPrice
import app.task.formatString
import app.task.string
import app.ui.decoration.SpacingItemDecoration
import delegates.ItemAdapterDelegate
import app.core.InterceptorChain
import java.time.LocalDateTime
import app.passenger.items.ServicePassengerItem
import app.passenger.items.ServiceActionButtons.populateActionButtons
import app.binding2.ServiceItemBinding
import app.task.getString
import app.update.formatDuration
import extensions.setVisible
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.CommonServiceItem
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.getBackgroundColor
import viewbinding.context
import viewbinding.resources
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

class BusServiceItem(
    service: BusService,
    private val currencySymbol: String,
    private val timeZone: String,
    // если approvalRequired = false, то статус APPROVE_STATUS_NOT_STARTED не будет отображаться
    private val approvalRequired: Boolean,
    private val actionCallback: (BusService, ServiceAction) -> Unit
) : ModelAbstractBindingItem<CommonService, ServiceItemBinding>(service), CommonServiceItem {

    /**
     * Passed as the first argument to populateActionButtons on every bind.
     */
    val detailsScreen = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE
    /**
     * The cast assumes the model is a BusService, as the constructor requires.
     */
    override fun getDate(): LocalDateTime =
        (model as BusService).departureDate
    override val type: Int = R.id.service_misc_item_id

    private val passengerItemAdapter by ItemAdapterDelegate<ServicePassengerItem>()
    /**
     * Created on first use and then kept, so repeated binds reuse the same FastAdapter around
     * passengerItemAdapter.
     */
    private val passengerFastAdapter by lazy { FastAdapter.with(passengerItemAdapter) }

    override fun bindView(binding: ServiceItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val service = model
        val serviceBus = model as BusService

        with(binding) {
            title.setText(R.string.bus.string)
            dates.text = serviceBus.tripInfo
            icon.load(service.type.imageRes)
            icon.scaleX = 1.5f
            icon.scaleY = 1.5f
            cost.isEnabled = service.status != ServiceStatus.ANNULLED
            val price = service.finalCost.formatPrice(false)
            // For "$" the symbol goes to the no-whitespace pattern ahead of the price. Any other
            // symbol goes to price_formatted after the price.
            cost.text = if (currencySymbol == "$") {
                R.string.price_formatted_no_white_space.formatString(currencySymbol, price)
            } else {
                R.string.price_formatted.formatString(price, currencySymbol)
            }

            // IN_PROGRESS gives to_be_agreed and ACCEPT gives agreed. TIME_LIMIT, REJECT and
            // NEEDED give approval_required, and any other status gives null. The trimmed result
            // drives the label's visibility just below.
            val approvalText = when (serviceBus.serviceApprovalStatus) {
                ServiceApprovalStatus.APPROVE_STATUS_IN_PROGRESS -> getString(R.string.to_be_agreed)
                ServiceApprovalStatus.APPROVE_STATUS_NOT_STARTED -> {
                    if (approvalRequired) getString(R.string.approval_required)
                    else null
                }
                ServiceApprovalStatus.APPROVE_STATUS_ACCEPT -> getString(R.string.agreed)
                ServiceApprovalStatus.APPROVE_STATUS_TIME_LIMIT,
                ServiceApprovalStatus.APPROVE_STATUS_REJECT,
                ServiceApprovalStatus.APPROVE_STATUS_NEEDED -> getString(R.string.approval_required)
                else -> null
            }?.trim()

            requireAcceptation.text = approvalText
            requireAcceptation.setVisible(!approvalText.isNullOrBlank())
            // Blue only for an accepted approval. Every other status, including ones whose label
            // is hidden, gets acceptationColor.
            requireAcceptation.setTextColor(
                resources.getColor(
                    if (serviceBus.serviceApprovalStatus == ServiceApprovalStatus.APPROVE_STATUS_ACCEPT) {
                        R.color.iconBlueLight
                    } else {
                        R.color.acceptationColor
                    },
                    null
                )
            )

            // isReservedExpired is true when the remaining cancellation duration is negative.
            // isReserved is true when the formatted duration comes out blank. Either flag makes a
            // RESERVED service show service_reserve_expired.
            val isReserved: Boolean
            val isReservedExpired: Boolean
            if (serviceBus.confirmationUntil != null) {
                isReservedExpired = serviceBus.cancellationExpiresInDuration(timeZone).isNegative
                val durationText = serviceBus.cancellationExpiresInDuration(timeZone)
                    .formatDuration(resources)
                    .trim()
                    .toString()
                isReserved = durationText.isBlank()

                time.setVisible(service.status == ServiceStatus.RESERVED)
                // An expired or blank duration clears the text. The visibility set
                // below hides the field once it has expired.
                time.text = if (!isReservedExpired && !durationText.isBlank()) durationText else ""
            } else {
                // Without confirmationUntil both flags are false. A RESERVED service then shows
                // service_reserve_expires_in, with the time field visible but empty.
                isReserved = false
                isReservedExpired = false
                time.text = ""
            }

            // Statuses other than RESERVED show their own titleRes text.
            statusName.text = if (service.status != ServiceStatus.RESERVED) service.status.titleRes.string else {
                if (isReservedExpired || isReserved) {
                    R.string.service_reserve_expired.string
                } else {
                    R.string.service_reserve_expires_in.string
                }
            }

            // This final visibility overrides the one set inside the confirmationUntil branch.
            time.setVisible(service.status == ServiceStatus.RESERVED && !isReservedExpired)

            statusView.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(getBackgroundColor(service.status))
            )

            passengerItemAdapter.setNewList(
                serviceBus.busPassengers.take(3).mapIndexed { index, busPassenger ->
                    ServicePassengerItem(
                        DigestModel(
                            id = busPassenger.id,
                            name = busPassenger.userLastNameAndFirstName,
                            description = busPassenger.passengerInitialsTwoLetters,
                            gender = busPassenger.gender,
                        ),
                        if (service.commonPassengers.size > 3 && index == 2)
                            service.commonPassengers.size - 3 else null,
                        emptyList(), null
                    )
                }
            )

            // The adapter is assigned on every bind. The decoration is added only when none is
            // present, because the view is recycled and each extra decoration would add more
            // spacing.
            passengers.adapter = passengerFastAdapter
            if (passengers.itemDecorationCount == 0)
                passengers.addItemDecoration(
                    SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1)
                )

            // Buttons from a previous bind of this recycled view are removed before new ones are
            // added.
            actionButtons.clearChildren()

            populateActionButtons(detailsScreen,
                actionButtons,
                model.actions,
                null,
                false
            ) {
                // The model is read when a button is clicked, not when it was bound.
                actionCallback(model as BusService, it)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ServiceItemBinding {
        return ServiceItemBinding.inflate(inflater, parent)
    }
}
