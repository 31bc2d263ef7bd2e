/*
 * Shows one booked transfer and routes its actions to TransferServicePresenter. onCreate copies
 * the ids, time zone and parcelled service from the arguments into the presenter. Later the
 * presenter calls populateTransferService, which fills the header, status, passenger list and
 * action buttons. A tapped action goes through onServiceAction and, for state changes, a confirm
 * dialog that records the progress title. The presenter then drives the booking overlay through
 * showMainProgress and hideMainProgress, which share the countDown job so that only one countdown
 * runs at a time.
 */
package ru.cybenia.app.ui.fragment.service

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import androidx.lifecycle.lifecycleScope
import app.passenger.items.PassengerTicketItem
import app.passenger.items.ServiceActionButtons
import app.presentation.transfer.TransferView
import app.task.ViewUtils
import app.task.formatPrice
import app.trip.ExportFormat
import app.ui.bottomsheet.BaseFragment
import app.ui.decoration.SpacingItemDecoration
import app.update.formatDateTime
import app.update.formatDuration
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import dialogs.showAlertDialog
import extensions.setVisible
import files.openFile
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTransferServiceBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.transfer.TransferService
import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter
import viewbinding.viewBinding

/**
 * A booked transfer of a trip: route, car, passengers and the actions the service allows.
 * Arguments: "trip_id", "service_id", "key_time_zone" and the service itself under "key_service".
 */
class TransferServiceFragment : BaseFragment(R.layout.fragment_transfer_service), TransferView {

    companion object

    @InjectPresenter
    lateinit var presenter: TransferServicePresenter

    /**
     * Bound to the current view; using it while the fragment has no view fails.
     */
    private val binding by viewBinding(FragmentTransferServiceBinding::bind)

    private val passengerItemAdapter by ItemAdapterDelegate<PassengerTicketItem>()

    private val passengerFastAdapter by FastAdapterDelegate { listOf(passengerItemAdapter) }

    private val currencySymbol: String by CurrencySymbolDelegate()

    /** Title of the progress shown while the last chosen action runs. */
    private var actionTitle = R.string.service_checkout_in_progress

    /**
     * The running progress countdown, kept so it can be cancelled before a new one starts or when
     * the overlay hides.
     */
    private var countDown: Job? = null

    /**
     * Declared as a field initializer, because activity-result launchers must be registered before
     * the fragment is created; printing follows only when every requested permission is granted,
     * and an empty result also counts as granted, since all is true on an empty map.
     */
    @JvmField val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) presenter.printVoucher()
    }

    override fun getWindowMode(): BaseFragment.WindowMode = BaseFragment.WindowMode.FULLSCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        presenter.tripId = args.getLong("trip_id")
        presenter.serviceId = args.getLong("service_id")
        // A missing time zone falls back to a fixed default zone id, which then drives the
        // cancellation countdown in populateTransferService.
        presenter.timeZone = args.getString("key_time_zone") ?: "Europe/Moscow"
        // The !! makes a fragment opened without the parcelled service fail here, before any view
        // is built.
        presenter.service = getParcelableCompat(args, "key_service", TransferService::class.java)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the action buttons clear of the system insets.
        applyWindowInsets(view, binding.serviceActionButtons)
        binding.recyclerViewPassengers.adapter = passengerFastAdapter
        binding.recyclerViewPassengers.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        with(binding.toolbar) {
            setBackButtonVisible(true)
            // Back goes through the activity's back dispatcher, so any registered back callbacks
            // run before the screen closes.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setTitle(R.string.service_details)
        }
    }

    override fun populateTransferService(service: TransferService) {
        // A negative duration means the reservation window has already passed; that case hides the
        // countdown and picks the expired status text.
        val left = service.cancellationExpiresInDuration(presenter.timeZone)
        val expired = left.isNegative
        with(binding) {
            // The shown price is cost plus fee, formatted before the currency symbol is added.
            val price = service.cost.add(service.fee).formatPrice(false)
            // The argument order differs: for "$" the symbol comes first, with a no-space format,
            // and for any other symbol the price comes first; the two format strings decide the
            // final text.
            toolbar.setAdditionalText(
                if (currencySymbol == "$") ViewUtils.getString(R.string.price_formatted_no_white_space, currencySymbol, price)
                else ViewUtils.getString(R.string.price_formatted, price, currencySymbol)
            )
            routeView.text = service.route
            dateView.text = service.departureDate.formatDateTime("dd.MM.yyyy HH:mm")
            // Blank parts are dropped before joining, so a blank class shows only the model with
            // no trailing comma, and both blank leave the text empty.
            carView.text = listOf(service.carModel, service.serviceClass).filter { it.isNotBlank() }.joinToString(", ")
            providerView.text = service.providerName
            // The countdown is visible only for a reserved service whose window is still open.
            serviceTime.setVisible(service.status == ServiceStatus.RESERVED && !expired)
            // The text is set only when not expired; an expired countdown keeps its old text but
            // is hidden by the line above.
            if (!expired) serviceTime.text = left.formatDuration(resources)
            ViewUtils.applyTint(serviceStatusName, service.status.color)
            // Any status other than RESERVED shows its own title; a reserved service shows either
            // the expired text or the expires-in text, whose remaining time sits in serviceTime.
            serviceStatusName.text = ViewUtils.getString(
                when {
                    service.status != ServiceStatus.RESERVED -> service.status.titleRes
                    expired -> R.string.service_reserve_expired
                    else -> R.string.service_reserve_expires_in
                }
            )
        }
        // setNewList replaces the passengers each time; each customer is kept as the item's
        // payload, and rows are made unselectable so taps do not toggle them.
        passengerItemAdapter.setNewList(service.transferCustomers.map {
            PassengerTicketItem(
                DigestModel(it.id, it.passengersLastNameAndFirstName, it.passengerInitialsTwoLetters, payload = it, gender = it.gender)
            ).apply { isSelectable = false }
        })
        // Rebuilt on every populate; the true flag asks the buttons to hide once one is tapped,
        // and each tap reaches onServiceAction.
        ServiceActionButtons.populateActionButtons(
            ServiceActionButtonBackground.TripDetailsScreen.INSTANCE,
            binding.serviceActionButtons,
            service.actions,
            service.serviceApprovalStatus,
            true,
            ::onServiceAction
        )
    }

    // State-changing actions ask for confirmation first; printing first needs storage access.
    private fun onServiceAction(action: ServiceAction) {
        // Any action type not listed falls to the empty branch and does nothing. The three cancel
        // types share one dialog and cancelService, while the arbitrary cancel request uses the
        // same texts but calls cancelArbitrary.
        when (action.actionType) {
            ServiceActionType.ISSUE -> confirm(R.string.service_checkout_confirmation_new, R.string.service_checkout, R.string.service_checkout_in_progress) { presenter.issueService() }
            ServiceActionType.ANNULATE -> confirm(R.string.service_annul_confirmation_new, R.string.service_annul_execute, R.string.service_annul_in_progress_new) { presenter.annulService() }
            ServiceActionType.CANCEL, ServiceActionType.CANCEL_REQUEST, ServiceActionType.TRANSFER_CANCEL ->
                confirm(R.string.service_cancel_confirmation_new, R.string.service_cancel, R.string.service_cancel_in_progress_new) { presenter.cancelService() }
            ServiceActionType.CANCEL_REQUEST_ARBITRARY ->
                confirm(R.string.service_cancel_confirmation_new, R.string.service_cancel, R.string.service_cancel_in_progress_new) { presenter.cancelArbitrary() }
            ServiceActionType.PRINT_VOUCHER, ServiceActionType.DOWNLOAD_VOUCHER ->
                if (hasStoragePermission()) presenter.printVoucher()
                else showAlertDialog(R.string.request_permission_read_external_storage_trip_file) {
                    // Without storage access the alert's callback hands over to
                    // TransferServiceStoragePermission; when the user grants the permissions, the
                    // permissionLauncher result prints the voucher.
                    app.service.actions.TransferServiceStoragePermission(this)()
                }
            else -> Unit
        }
    }

    /**
     * Shows a confirm dialog with the given message and button text; only a confirmed dialog
     * changes the title and runs the action.
     */
    private fun confirm(message: Int, actionText: Int, progressTitle: Int, action: () -> Unit) =
        dialogs.showConfirmDialog(this, ViewUtils.getString(message), ViewUtils.getString(actionText)) {
            // The title is stored before the action runs, so when the presenter later calls
            // showMainProgress the overlay names the confirmed action; before any confirmation the
            // checkout title is used.
            actionTitle = progressTitle
            action()
        }

    override fun showProgress() = binding.progressView.show(false)

    override fun hideProgress() {
        binding.progressView.hide(false)
        // Hiding the plain progress also closes the booking overlay and stops its countdown.
        hideMainProgress()
    }

    override fun showMainProgress() {
        with(binding.bookingProgressView) {
            show(true)
            setTitleText(actionTitle)
            setSubtitleText(R.string.service_action_in_progress_subtitle)
            // Cancelling first keeps one countdown at a time; the new job runs in the view's
            // lifecycle scope, so it stops when the view is destroyed.
            countDown?.cancel()
            countDown = viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    override fun hideMainProgress() {
        // The countdown is cancelled before the overlay hides, so its dots stop with it.
        countDown?.cancel()
        binding.bookingProgressView.hide(false)
    }

    override fun hideProgress2() = hideMainProgress()

    override fun showAutoCancelSuccessProgress() {
        // Stops any action countdown, then shows the success text with reset dots and an empty
        // subtitle for one second before hiding the overlay; the coroutine ends early if the view
        // is destroyed.
        countDown?.cancel()
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding.bookingProgressView) {
                resetDots()
                show(true)
                setTitleText(R.string.service_action_success)
                setSubtitleText("")
            }
            delay(1000L)
            binding.bookingProgressView.hide(false)
        }
    }

    /**
     * Opens the given URL as a PDF file through the context's openFile helper.
     */
    override fun openPdf(url: String) = requireContext().openFile(url, ExportFormat.PDF)
}
