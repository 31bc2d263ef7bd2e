/*
 * Shows one bus booking's details and lets the user act on it, as the view side of a Moxy
 * presenter. onCreate copies the service, a timestamp and a confirmation deadline string from the
 * arguments into the presenter. populateService, called through the view interface, then fills the
 * views and wires each action button to a confirmation dialog, a permission request or a return
 * sheet. The presenter reports back through the progress, file-opening and success callbacks at
 * the end, which all drive the same BookingProgressView. Views are reached only through binding,
 * built by BindViewFunction.
 */
package ru.cybenia.app.ui.fragment.service

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.toSpannable
import androidx.lifecycle.lifecycleScope
import app.ui.bottomsheet.BaseFragment
import app.presentation.service.BusServiceDetailView
import app.update.formatDateTime
import app.update.formatDuration
import app.ui.decoration.SpacingItemDecoration
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import app.trip.ExportFormat
import app.task.formatPrice
import ext.getString
import ext.setBackgroundTint
import app.task.string
import files.openFile
import fragments.instantiateFragment
import java.time.Period
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter
import ru.cybenia.app.ui.fragment.service.cancel.BusServiceReturnBottomSheetFragment
import app.service.actions.BusAlleVoDialog
import app.service.actions.BusTicketActionHandler
import app.passenger.items.PassengerTicketItem
import app.passenger.items.ServiceActionButtons.populateActionButtons
import toolbar.setOptions
import viewbinding.viewBinding
import extensions.visible
import app.presentation.service.busId

class BusServiceDetailFragment: BaseFragment(R.layout.fragment_bus_service_detail), BusServiceDetailView {

    companion object

    @InjectPresenter
    lateinit var presenter: BusServiceDetailPresenter

    override fun getWindowMode(): BaseFragment.WindowMode = BaseFragment.WindowMode.FULLSCREEN

    /**
     * BindViewFunction resolves every required view ID. A layout lacking one of them makes binding
     * fail with that view's resource name.
     */
    private val binding by viewBinding(BindViewFunction)

    private val actionButtonBackground = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE

    /**
     * This is registered in a field initializer, so it happens before the fragment is created, as
     * the Activity Result API requires. The callback downloads the tickets only if every requested
     * permission was granted. Because all over an empty result map is true, an empty result also
     * starts the download.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) {
            // Uses the same archive name as the action handler builds, for example
            // ticketsBus42.zip for service id 42. A download started after a permission grant
            // therefore matches one started directly.
            presenter.downloadProviderTickets("ticketsBus${presenter.busService.id}.zip")
        }
    }

    private val passengerItemAdapter by ItemAdapterDelegate<PassengerTicketItem>()

    /**
     * The fast adapter wraps exactly this one item adapter. populateService replaces the item
     * adapter's list, and onViewCreated attaches the fast adapter to the RecyclerView.
     */
    private val passengerFastAdapter by FastAdapterDelegate { listOf(passengerItemAdapter) }

    // Legacy storage needs only the write permission, newer systems ask for the helper's set.
    fun requestStoragePermission() {
        if (permissionChecker.isLegacyStorage()) {
            // Only the launcher's callback above decides whether the download follows.
            storagePermissionLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        } else {
            storagePermissionLauncher.launch(permissionChecker.storagePermissions())
        }
    }

    /**
     * Fills every detail view from service and rebuilds the passenger list and the action buttons.
     * It reads presenter.confirmationUntil and presenter.busService, so it relies on onCreate
     * having set them.
     */
    override fun populateService(service: BusService) {
        // A null model or carrier is dropped, so the text is "model, carrier", just one of them,
        // or empty when both are null.
        binding.busInfoView.text = listOfNotNull(service.busModel, service.carrier).joinToString(", ")
        binding.serviceTitleDateView.text = service.departureDate.formatDateTime("dd.MM.yyyy")
        binding.busDepartureTime.text = service.departureDate.formatDateTime("HH:mm")
        // Uses only the days field of the Period between the two calendar dates, ignoring clock
        // times. A departure on 10 March and an arrival on 12 March gives 2. Whole months go into
        // the months field instead, so they are not counted here.
        val departureDays = Period.between(service.departureDate.toLocalDate(), service.arrivalDate.toLocalDate()).days
        // Zero or a negative value gives no suffix, so a same-day arrival shows only the time.
        val departureDaysText = if (departureDays > 0) "+$departureDays" else null
        val arrivalTimeText = service.arrivalDate.formatDateTime("HH:mm")
        binding.busArrivalTime.text = listOfNotNull(arrivalTimeText, departureDaysText)
            .joinToString(" ")
            .toSpannable()
            .apply {
                // Colours just the day suffix. With "14:30" and "+1" the text is "14:30 +1": start
                // is 5 + 1 = 6 and end is 5 + 2 + 1 = 8, which covers "+1" after the space.
                // Without a suffix both ends equal 5, giving an empty span at the end of the text.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.iconBlueLight)),
                    arrivalTimeText.length + (if (departureDaysText != null) 1 else 0),
                    arrivalTimeText.length + (departureDaysText?.length?.let { it + 1 } ?: 0),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        // Missing parts are skipped, so a service with only a city and an address shows "city;
        // address" with no empty slot.
        binding.departurePlace.text = listOfNotNull(service.departureCity, service.from, service.addressFrom)
            .joinToString("; ")
        binding.arrivalPlace.text = listOfNotNull(service.arrivalCity, service.to, service.addressTo)
            .joinToString("; ")

        // When there is no confirmation deadline, confirmationLeft stays empty and canceled stays
        // false. The status name below treats that empty text as an expired reservation.
        val confirmationLeft: String
        var canceled = false

        if (service.confirmationUntil != null) {
            // The remaining time comes from presenter.confirmationUntil, the string from the
            // "time_tone" argument. service.confirmationUntil only decides whether this branch
            // runs.
            confirmationLeft = service.cancellationExpiresInDuration(presenter.confirmationUntil)
                .formatDuration(resources).trim().toString()
            // A negative remaining duration means the deadline has passed. That hides the
            // countdown view and leaves its previous text in place.
            canceled = service.cancellationExpiresInDuration(presenter.confirmationUntil)
                .isNegative
            // Visibility is set only in this branch. Without a deadline, the view keeps whatever
            // visibility it already had.
            binding.serviceStatusReservationTimeView.visible = service.status == ServiceStatus.RESERVED && !canceled
            if (!canceled) {
                binding.serviceStatusReservationTimeView.text = confirmationLeft
            }
        } else {
            confirmationLeft = ""
        }

        binding.serviceStatus.setBackgroundTint(service.status.color)
        // Only RESERVED has more than one outcome: a reserved service whose deadline has passed,
        // or that has no deadline text, shows the expired text. Any other status shows its own
        // title.
        binding.serviceStatusName.text = if (service.status != ServiceStatus.RESERVED) service.status.titleRes.getString() else {
            if (canceled || confirmationLeft.isBlank()) {
                R.string.service_reserve_expired.getString()
            } else {
                R.string.service_reserve_expires_in.getString()
            }
        }

        passengerItemAdapter.setNewList(
            service.busPassengers.map { passengerModel ->
                val status = PassengerTicketItem.TicketType.forServiceStatusId(presenter.busService.status.id)
                PassengerTicketItem(
                    digest = DigestModel(
                        id = passengerModel.id,
                        name = passengerModel.passengersLastNameAndFirstName,
                        description = passengerModel.passengerInitialsTwoLetters,
                        payload = passengerModel ,
                        gender = passengerModel.gender
                    ),
                    serviceId = passengerModel.number,
                    onItemClick = { BusTicketActionHandler(this, passengerModel)(it) },
                    emptyList(),
                    onAlleVoButtonClick = { BusAlleVoDialog(this)(it) },
                    showDetails = status != PassengerTicketItem.TicketType.RESERVATION && status != null,
                    ticketType = status.takeIf { it != PassengerTicketItem.TicketType.RESERVATION },
                )
            }
        )

        // Rebuilds the action buttons from service.actions. The lambda maps each tapped action to
        // its handler; actions not listed in the when do nothing.
        populateActionButtons(
            actionButtonBackground,
            binding.serviceActionButtons,
            service.actions,
            null,
            true
        ) { action ->
            when (action.actionType) {
                // Issue, restore and annul each pass their presenter call as the confirm action of
                // a dialog instead of calling it at once.
                ServiceActionType.ISSUE -> showConfirmDialog(
                    this,
                    R.string.service_checkout_confirmation_new.getString(),
                    R.string.service_checkout.getString()
                ) { presenter.issueService() }
                ServiceActionType.RESTORE -> showConfirmDialog(
                    this,
                    R.string.service_restore_confirmation.getString(),
                    R.string.service_restore.getString()
                ) { presenter.restoreService() }
                ServiceActionType.ANNULATE -> showConfirmDialog(
                    this,
                    R.string.service_annul_confirmation_new.getString(),
                    R.string.service_annul_execute.getString()
                ) { presenter.annulateService() }
                ServiceActionType.DOWNLOAD_PROVIDER_TICKETS -> {
                    // With permission, the download starts at once. Without it, an explanation
                    // dialog leads to requestStoragePermission, and the launcher callback restarts
                    // the download after a grant.
                    if (hasStoragePermission()) {
                        presenter.downloadProviderTickets("ticketsBus${presenter.busService.id}.zip")
                    } else {
                        showAlertDialog(this, R.string.request_permission_read_external_storage_trip_file) {
                            requestStoragePermission()
                        }
                    }
                }
                // Partial and full cancellation open the same return sheet. It receives the bus id
                // and the full passenger list, and is shown in childFragmentManager with its
                // class's simple name as the tag.
                ServiceActionType.BUS_CANCEL_PARTIALLY, ServiceActionType.BUS_CANCEL -> {
                    val fragmentClass = BusServiceReturnBottomSheetFragment::class
                    val args = arrayOf(
                        "service_id" to presenter.busId,
                        "tickets" to presenter.busService.busPassengers
                    )
                    val tag = fragmentClass.simpleName
                    val bundle = bundleOf(*args)
                    (instantiateFragment(
                        fragmentClass,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        bundle
                    ) as BusServiceReturnBottomSheetFragment)
                        .show(childFragmentManager, tag)
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // !! throws if the "service" argument is missing. getLong gives 0 for a missing "trip_id",
        // and orEmpty turns a missing "time_tone" into an empty string. These fields must be set
        // here because populateService and the toolbar price read them later.
        presenter.busService = requireArguments().getParcelable<BusService>("service")!!
        presenter.lastTimestamp = requireArguments().getLong("trip_id")
        presenter.confirmationUntil = requireArguments().getString("time_tone").orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOptions(showExpander = true)

        applyWindowInsets(view, binding.serviceActionButtons)

        passengerFastAdapter.notifyAdapterDataSetChanged()
        binding.recyclerViewPassengers.adapter = passengerFastAdapter
        // The count check keeps a second spacing decoration from stacking on the same RecyclerView
        // if this code runs again for it.
        if (binding.recyclerViewPassengers.itemDecorationCount == 0) {
            binding.recyclerViewPassengers.addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen.baseline_grid_10dp,
                    -1
                )
            )
        }

        binding.toolbar.apply {
            setBackButtonVisible(true)
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setTitle(R.string.service_details)
            // A "$" symbol goes in front of the price through the no-space resource, with
            // arguments (symbol, price). Every other symbol follows the price, with arguments
            // (price, symbol). The price comes from busService.finalCost, set in onCreate.
            val currencySymbol = presenter.fifthUseCase.currencySymbol
            val price = formatPrice(presenter.busService.finalCost, false)
            setAdditionalText(
                if (currencySymbol == "$") {
                    R.string.price_formatted_no_white_space.getString(currencySymbol, price)
                } else {
                    R.string.price_formatted.getString(price, currencySymbol)
                }
            )
        }

    }

    override fun openPdf(fileName: String) {
        requireContext().openFile(fileName, ExportFormat.PDF)
    }

    override fun openZip(fileName: String) {
        requireContext().openFile(fileName, ExportFormat.ZIP)
    }

    override fun onOrderChanged() {
        // Shows the success text for one second, then hides the view. The coroutine lives in
        // the view's lifecycleScope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.bookingProgressView.apply {
                resetDots()
                setTitleText(this@BusServiceDetailFragment.string(R.string.service_action_success))
                // Casting null to Int? selects the Int? overload of setSubtitleText, so no
                // subtitle is passed.
                setSubtitleText(null as Int?)
            }
            delay(1000L)
            binding.bookingProgressView.hide(false)
        }
    }

    /**
     * Unlike the other two progress methods, this one calls show(false). Each of them starts the
     * countdown in the view lifecycle scope, so the countdown is cancelled along with the view.
     */
    override fun showDownloadTicketsProgress() {
        binding.bookingProgressView.apply {
            show(false)
            setTitleText(R.string.service_download_tickets_in_progress.getString())
            setSubtitleText(R.string.service_action_in_progress_subtitle.getString())
            viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    override fun showRestoreServiceProgress() {
        binding.bookingProgressView.apply {
            show(true)
            setTitleText(R.string.service_restoration_in_progress)
            // The cast makes this string resource ID resolve to the Int? overload of
            // setSubtitleText.
            setSubtitleText(R.string.service_action_in_progress_subtitle_3 as Int?)
            viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    override fun showProgress(title: Int) {
        binding.bookingProgressView.apply {
            show(true)
            setTitleText(title)
            setSubtitleText(R.string.service_action_in_progress_subtitle_2.getString())
            viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    /**
     * Hides both the booking overlay and the plain progress view, whichever one a progress method
     * showed.
     */
    override fun hideProgress() {
        binding.bookingProgressView.hide(false)
        binding.progressView.hide()
    }

    /**
     * Runs the same one-second success display as onOrderChanged, also bound to the view
     * lifecycle.
     */
    override fun showAutoCancelSuccessProgress() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.bookingProgressView.apply {
                resetDots()
                setTitleText(this@BusServiceDetailFragment.string(R.string.service_action_success))
                setSubtitleText(null as Int?)
            }
            delay(1000L)
            binding.bookingProgressView.hide(false)
        }
    }

}
