/*
 * Shows the details of one arbitrary service in a full-screen window and implements the view
 * interface that the Moxy presenter drives. In onCreate, the trip id, service id and cost are
 * copied from the fragment arguments into the presenter. onViewCreated then builds the toolbar
 * price and the passenger list. The populateService callback fills the title, description, date,
 * status, action buttons and passengers. Only the cancel-request action opens a confirmation
 * dialog. Two progress views are used: progressView for loading and bookingProgressView for
 * cancellation, which onOrderChanged turns into a success state before hiding it.
 */
package ru.cybenia.app.ui.fragment.service

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.bottomsheet.BaseFragment
import app.ui.bottomsheet.BaseFragment.WindowMode
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.task.formatPrice
import common.formattedString
import common.localizedString
import app.task.resString
import common.setBackgroundTint
import app.ui.decoration.SpacingItemDecoration
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import dialogs.showConfirmDialog
import fragments.FragmentInstantiator
import insets.applySystemBarInsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import actions.TrainServiceBackAction as BackClickListener
import ru.cybenia.app.ui.fragment.service.CancelConfirmHandler
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentArbitraryServiceDetailBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryCustomer
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService
import ru.cybenia.app.presentation.service.arbitrary.ArbitraryServiceDetailPresenter
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import app.passenger.items.PassengerTicketItem
import app.passenger.items.ServiceActionButtons
import viewbinding.viewBinding
import service.arbitrary.ArbitraryServiceView as ArbitraryServiceDetailView
import extensions.setVisible
import java.math.BigDecimal

class ArbitraryServiceDetailFragment :
    BaseFragment(R.layout.fragment_arbitrary_service_detail),
    ArbitraryServiceDetailView {

    @InjectPresenter
    lateinit var presenter: ArbitraryServiceDetailPresenter

    private val binding: FragmentArbitraryServiceDetailBinding by viewBinding(FragmentArbitraryServiceDetailBinding::bind)

    /**
     * Passed as the screen argument to populateServiceActions, which chooses how the action
     * buttons are drawn for this screen.
     */
    private val tripDetailsScreen = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE

    private val passengerItemAdapter: ItemAdapter<PassengerTicketItem> by ItemAdapterDelegate<PassengerTicketItem>()

    /**
     * Wraps passengerItemAdapter, so setNewList on the item adapter changes what the RecyclerView
     * shows once this adapter is attached in onViewCreated.
     */
    private val passengerFastAdapter by FastAdapterDelegate { FastAdapter.with(passengerItemAdapter) }

    override fun getWindowMode(): WindowMode = WindowMode.FULLSCREEN

    override fun populateService(service: ArbitraryService) {
        binding.tvFareDescription.text = service.serviceDescription

        binding.serviceTitle.text = service.serviceTitle

        val serviceDatesView = binding.serviceDatesView
        serviceDatesView.text = service.serviceDate
        // The date line is shown only when the service has no base id.
        serviceDatesView.setVisible(!service.hasBaseId)

        val serviceStatusView = binding.serviceStatus
        val status = service.status
        serviceStatusView.setBackgroundTint(status.color)
        binding.serviceStatusName.setText(status.titleRes.resString())

        val actionButtons = binding.serviceActionButtons
        // No passengers are preselected, and the buttons hide after a click. Every click is routed
        // to otherServiceActionClickListener.
        populateServiceActions(
            screen = tripDetailsScreen,
            layout = actionButtons,
            actions = service.actions,
            selectedPassengers = null,
            hideActionsOnClick = true,
            handler = ::otherServiceActionClickListener
        )

        showPassengers(service.customers)
    }

    private fun showPassengers(passengers: List<ArbitraryCustomer>) {
        // Each customer becomes a DigestModel that keeps the customer itself as its payload.
        val digestModels = passengers.map {
            DigestModel(
                it.id,
                it.passengersLastNameAndFirstName,
                it.passengerInitialsTwoLetters,
                gender = it.gender,
                payload = it
            )
        }

        // The cast below holds because every payload was set to an ArbitraryCustomer in the map
        // above. The customer's number becomes the item's serviceId.
        val items = digestModels.map { model ->
            PassengerTicketItem(
                digest = model,
                serviceId = (model.payload as ArbitraryCustomer).number,
                alleVoRestrictions = emptyList(),
                onAlleVoButtonClick = { alleVoRestrictions ->
                    val dialogClass = AlleVoViolationsBottomSheetFragment::class
                    val tag = dialogClass.qualifiedName
                    val arguments = bundleOf("travel_policy" to alleVoRestrictions)
                    // The dialog is created through the child fragment manager's factory with its arguments
                    val dialog = FragmentInstantiator.instantiate(
                        dialogClass,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        arguments
                    ) as AlleVoViolationsBottomSheetFragment
                    dialog.show(childFragmentManager, tag)
                }
            )
        }
        // Replaces the whole list, so passengers from an earlier call do not stay visible.
        passengerItemAdapter.setNewList(items)
    }

    override fun showProgress() {
        this.binding.progressView.show(false)
    }

    /**
     * The second progress callback shows the cancellation overlay, not the loading indicator.
     */
    override fun showProgress2() = showCancelProgress()

    fun showCancelProgress() {
        val progress = this.binding.bookingProgressView
        progress.show(true)
        progress.setTitleText(R.string.service_cancel_in_progress)
        progress.setSubtitleText(R.string.service_action_in_progress_subtitle_2.resString())

        // Runs in the view's lifecycle scope, so waiting stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            progress.awaitProgress()
        }
    }

    override fun onOrderChanged() {
        // The coroutine belongs to the view lifecycle, so the one-second pause and the hide are
        // dropped if the view goes away first.
        viewLifecycleOwner.lifecycleScope.launch {
            val progress = binding.bookingProgressView
            progress.showSuccess()
            progress.setTitleText(localizedString(R.string.service_action_success))
            // Clears the subtitle set by showCancelProgress so it does not stay under the success
            // title.
            progress.setSubtitleText("")

            // The success state stays visible for 1000 ms before the overlay hides.
            delay(1000)
            binding.bookingProgressView.hide(false)
        }
    }

    override fun hideProgress() {
        this.binding.progressView.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match the companion constants. requireArguments throws when the fragment has no
        // arguments, and a missing id reads as 0. BigDecimal.valueOf goes through Double.toString,
        // so a cost of 1500.5 becomes 1500.5 exactly.
        presenter.tripId = requireArguments().getLong("trip_id")
        presenter.serviceId = requireArguments().getLong("service_id")
        presenter.amount = BigDecimal.valueOf(requireArguments().getDouble("cost"))
        passengerFastAdapter.attachDefaultListeners = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applySystemBarInsets(true, false)
        attachDecoration(view, binding.serviceActionButtons)

        binding.toolbar.apply {
            setNavigationIconVisible(true)
            setNavigationOnClickListener(
                BackClickListener(this@ArbitraryServiceDetailFragment)
            )
            setTitle(R.string.service_details)

            // For "$", the symbol is the first format argument of the no-space resource. Any other
            // symbol is passed after the price to price_formatted.
            val currencySymbol = presenter.labelProvider.value.label
            val price = formatPrice(presenter.amount, false)
            if (currencySymbol == "$") {
                setAdditionalText(R.string.price_formatted_no_white_space.formattedString(currencySymbol, price))
            } else {
                setAdditionalText(R.string.price_formatted.formattedString(price, currencySymbol))
            }
        }

        val passengersRecyclerView = binding.recyclerViewPassengers
        passengersRecyclerView.adapter = passengerFastAdapter
        val itemDecorationCount = passengersRecyclerView.itemDecorationCount

        // The spacing decoration is added only while the RecyclerView has none, so repeated setup
        // does not stack gaps.
        if (itemDecorationCount == 0) {
            val element = requireContext()
            passengersRecyclerView.addItemDecoration(
                SpacingItemDecoration(
                    element,
                    R.dimen.baseline_grid_10dp,
                    -1
                )
            )
        }
    }

    /**
     * Only CANCEL_REQUEST_ARBITRARY reacts; every other action type is ignored here.
     */
    private fun otherServiceActionClickListener(action: ServiceAction) {
        when (action.actionType) {
            ServiceActionType.CANCEL_REQUEST_ARBITRARY -> {
                showConfirmDialog(
                    message = R.string.service_cancel_confirmation_new.resString(),
                    positiveAction = R.string.service_cancel.resString(),
                    action = CancelConfirmHandler(this)
                )
            }
            else -> {}
        }
    }

    /**
     * These keys must stay equal to the literals read in onCreate, or the presenter gets default
     * zero values.
     */
    companion object {
        const val TRIP_ID = "trip_id"
        const val SERVICE_ID = "service_id"
        const val COST = "cost"
    }
}
