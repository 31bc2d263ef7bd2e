/*
 * Shows the details of one booked service and lets the user act on it, acting as the AlraBexView
 * that the Moxy presenter drives. onCreate copies the service, trip id, cost and time zone from
 * the arguments into the presenter. The presenter then calls back into populateService,
 * populatePrice, the progress methods and openPdf. Clicked action buttons open confirm dialogs
 * whose confirm step calls the presenter. Voucher printing first needs storage permission, and the
 * permission result comes back through permissionLauncher.
 */
package ru.cybenia.app.ui.fragment.service

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ui.bottomsheet.BaseFragment
import coil.load
import com.mikepenz.fastadapter.FastAdapter
import app.ui.decoration.SpacingItemDecoration
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import duration.formatDurationAsTime
import app.trip.ExportFormat
import extensions.setVisible
import app.files.FileUtils
import insets.applySystemInsets
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import app.passenger.items.PassengerTicketItem
import app.passenger.items.ServiceActionButtons.populateActionButtons
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentAlraBexServiceBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.backgroundColor
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import ru.cybenia.app.domain.model.variant.alrabex.FlightType
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter
import app.task.format
import app.task.formatString
import app.task.string
import viewbinding.context
import viewbinding.viewBinding
import app.alrabex.coroutines.AlraBexView

class AlraBexServiceFragment : BaseFragment(R.layout.fragment_vip_hall_service), AlraBexView {
    @InjectPresenter
    lateinit var presenter: AlraBexServicePresenter

    private val binding by viewBinding(FragmentAlraBexServiceBinding::bind)

    private val tripDetailsScreen = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE

    /**
     * Registered as a field initializer, so it exists before the fragment is created. It is a
     * plain public field, so code holding this fragment can launch it. The voucher prints only if
     * permissionAccepted approves the result.
     */
    @JvmField val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            if (permissionAccepted(map)) {
                printAlraBexVoucher()
            }
        }

    /**
     * Every permission asked for must be granted (the write one alone on legacy storage).
     */
    private fun permissionAccepted(map: Map<String, @JvmSuppressWildcards Boolean>): Boolean {
        // An empty map, which the contract returns when the request is dismissed, counts as denied
        // rather than as "all granted".
        return map.isNotEmpty() && map.values.all { it }
    }

    private val passengerItemAdapter by ItemAdapterDelegate<PassengerTicketItem>()

    /**
     * The FastAdapter wraps passengerItemAdapter as its single backing adapter, so setNewList on
     * that adapter is what the recycler shows.
     */
    private val passengerFastAdapter: FastAdapter<PassengerTicketItem> by FastAdapterDelegate<PassengerTicketItem> {
        listOf(passengerItemAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val args = requireArguments()
        // The arguments must hold a AlraBexService under KEY_SERVICE, or the `!!` throws a
        // NullPointerException here.
        presenter.service = args.getParcelable<AlraBexService>(AlraBexServiceFragment.KEY_SERVICE)!!
        // Missing keys fall back to 0, 0.0 and "" respectively. The values are set here so the
        // presenter has them before any view callback uses them.
        presenter.tripId = args.getLong(AlraBexServiceFragment.KEY_TRIP_ID)
        presenter.cost = args.getDouble(AlraBexServiceFragment.KEY_COST)
        presenter.timeZone = args.getString(AlraBexServiceFragment.KEY_TIME_ZONE) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.applySystemInsets(true, false)
            applyWindowInsets(view, serviceActionButtons)

            toolbar.apply {
                showBackButton(true)
                setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
                setTitle(R.string.service_details)
            }

            // Going through the String constructor keeps the decimal value as printed: a cost of
            // 0.1 becomes exactly 0.1, whereas BigDecimal(0.1) would carry the double's long
            // binary tail.
            presenter.viewState.populatePrice(BigDecimal(presenter.cost.toString()))

            employeesRecycler.run {
                adapter = passengerFastAdapter
                // The guard adds the spacing decoration at most once, so running this again on the
                // same recycler does not double the gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, -1))
                }
            }
        }
    }

    /**
     * Rebuilds the whole screen from one service: header, status and countdown, passenger list and
     * action buttons. It is safe to call again with fresh data.
     */
    override fun populateService(service: AlraBexService) {

        with(binding) {
            nameView.text = service.serviceName
            // For example, airport "SVO" and terminal "B" give "SVO, B".
            airportNameView.text = listOf(service.airport, service.terminal).joinToString(", ")
            val isBothFlightType = service.flightType == FlightType.BOTH
            // The second flight-type icon appears only for FlightType.BOTH.
            flightTypeAdditionalImageView.setVisible(isBothFlightType)
            flightTypeImageView.load(service.flightType.drawableRes) {
                allowHardware(false)
            }
            flightTypeView.text = service.flightType.nameRes.string()
            aviaDirectionView.text = service.direction.nameRes.string()
            aviaDirectionImageView.load(service.direction.drawableRes) {
                allowHardware(false)
            }

            // A negative remaining duration means the reservation deadline has already passed.
            // isExpired stays false when the service has no time limit.
            var isExpired = false
            if (service.serviceTimeLimit != null) {
                isExpired = service.cancellationExpiresInDuration(presenter.timeZone).isNegative
                serviceTime.text = service.cancellationExpiresInDuration(presenter.timeZone)
                    .formatDurationAsTime(binding.context)
                serviceTime.setVisible(service.status == ServiceStatus.RESERVED)
            }
            // Non-reserved services show their status title. Reserved ones show either the expired
            // label or the "expires in" label, chosen by isExpired.
            serviceReservationView.text = if (service.status != ServiceStatus.RESERVED) {
                service.status.titleRes.string()
            } else {
                if (isExpired) {
                    R.string.service_reserve_expired.string()
                } else {
                    R.string.service_reserve_expires_in.string()
                }
            }
            // This overrides the visibility set above: the countdown also hides once expired. For
            // example, RESERVED with -5 minutes left shows the expired label and no timer.
            // RESERVED with 2 hours left shows the "expires in" label and the formatted 2 hours.
            serviceTime.setVisible(service.status == ServiceStatus.RESERVED && !isExpired)
            if (!isExpired) {
                serviceTime.text = service.cancellationExpiresInDuration(presenter.timeZone)
                    .formatDurationAsTime(binding.context)
            }
            // The status's backgroundColor must be a string Color.parseColor accepts, such as
            // "#RRGGBB", or this throws IllegalArgumentException.
            val colorPrimary: Int = Color.parseColor(service.status.backgroundColor)
            serviceStatus.backgroundTintList = ColorStateList.valueOf(colorPrimary)

            // Each customer becomes a ticket item that keeps the customer as its payload.
            // Dismissing an item is routed to presenter.onDismissItem.
            val customersList: List<PassengerTicketItem> = service.customers.map {
                val digestModel = DigestModel(
                    id = it.id,
                    name = it.passengersLastNameAndFirstName,
                    description = it.passengerInitialsTwoLetters,
                    gender = it.gender,
                    payload = it
                )
                PassengerTicketItem(
                    digestModel = digestModel,
                    number = it.number,
                    flightTypeReiss = emptyList(),
                    onDismissItemAction = { item -> presenter.onDismissItem(item) }
                )
            }
            // The list is replaced wholesale on every populateService call rather than diffed by
            // hand.
            passengerItemAdapter.setNewList(customersList)

            populateActionButtons(
                tripDetailsScreen,
                serviceActionButtons,
                service.actions,
                null,
                true
            ) { serviceAction: ServiceAction ->
                with(this@AlraBexServiceFragment) {
                    // Annul, issue and auto-cancel each ask for confirmation first. The presenter
                    // call runs only from the dialog's action. Action types not listed here are
                    // ignored.
                    when (serviceAction.actionType) {
                        ServiceActionType.ANNULATE -> {
                            showConfirmDialog(
                                message = R.string.service_annul_confirmation_new.string(),
                                actionText = R.string.service_annul_execute.string(),
                                action = { presenter.annulService() }
                            )
                        }
                        ServiceActionType.ISSUE -> {
                            showConfirmDialog(
                                message = R.string.service_checkout_confirmation_new.string(),
                                actionText = R.string.service_checkout.string(),
                                action = { presenter.issueService() }
                            )
                        }
                        ServiceActionType.VIP_HALL_CANCEL_AUTO -> {
                            showConfirmDialog(
                                message = R.string.service_cancel_confirmation_new.string(),
                                actionText = R.string.service_cancel.string(),
                                action = { presenter.cancelService() }
                            )
                        }
                        // With permission already held the voucher prints at once. Otherwise an
                        // explanatory dialog is shown, and its action hands this fragment to the
                        // storage permission action.
                        ServiceActionType.PRINT_VIP_HALL_VOUCHER -> {
                            if (hasStoragePermission()) {
                                printAlraBexVoucher()
                            } else {
                                showAlertDialog(
                                    R.string.request_permission_read_external_storage_trip_file
                                ) {
                                    app.service.actions.AlraBexServiceStoragePermissionAction(this@AlraBexServiceFragment)()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun populatePrice(price: BigDecimal) {
        val toolbar = binding.toolbar
        val currencySymbol = presenter.baseCurrencySymbol
        // A "$" symbol is passed ahead of the amount into the no-space format. Any other symbol is
        // passed after the amount into the regular format.
        toolbar.setAdditionalText(
            if (currencySymbol == "$") {
                R.string.price_formatted_no_white_space.formatString(currencySymbol, price.format(false))
            } else {
                R.string.price_formatted.formatString(price.format(false), currencySymbol)
            }
        )
    }

    override fun showProgress() {
        binding.progressView.visible(true)
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    /**
     * The cancel, purchase and annul progress states share the same setup and differ only in their
     * title and subtitle strings. The countdown runs in the fragment's lifecycleScope and waits
     * while the fragment is below STARTED.
     */
    override fun showCancelProgress() {
        with(binding.bookingProgressView) {
            hideAnimatedDots(true)
            setTitleText(R.string.service_cancel_in_progress_new.string())
            setSubtitleText(R.string.service_action_in_progress_subtitle_2.string())
            lifecycleScope.launchWhenStarted {
                startCountDown()
            }
        }
    }

    override fun showPurchaseProgress() {
        with(binding.bookingProgressView) {
            hideAnimatedDots(true)
            setTitleText(R.string.service_checkout_in_progress.string())
            setSubtitleText(R.string.service_action_in_progress_subtitle.string())
            lifecycleScope.launchWhenStarted {
                startCountDown()
            }
        }
    }

    override fun showAnnulProgress() {
        with(binding.bookingProgressView) {
            hideAnimatedDots(true)
            setTitleText(R.string.service_annul_in_progress_new.string())
            setSubtitleText(R.string.service_action_in_progress_subtitle.string())
            lifecycleScope.launchWhenStarted {
                startCountDown()
            }
        }
    }

    override fun showAutoCancelSuccessProgress() {
        // This uses the view's lifecycle scope, so a view destroyed during the delay cancels the
        // coroutine before it touches the binding again. The success state stays on screen for
        // SUCCESS_PROGRESS_DELAY_MS, then the progress view is hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding.bookingProgressView) {
                resetDots()
                hideAnimatedDots(true)
                setTitleText(string(R.string.service_action_success))
                setSubtitleText("")
            }
            delay(SUCCESS_PROGRESS_DELAY_MS)
            binding.bookingProgressView.hide(false)
        }
    }

    /**
     * The print runs in the presenter's scope, not the fragment's, so its lifetime follows the
     * presenter. It is reached both from the print button and from the permission result callback.
     */
    private fun printAlraBexVoucher() {
        val presenter = presenter
        presenter.presenterScope.launch {
            presenter.printVoucher()
        }
    }

    /**
     * The presenter supplies the file name. FileUtils opens it as a PDF.
     */
    override fun openPdf(fileName: String) {
        FileUtils.openFile(requireContext(), fileName, ExportFormat.PDF)
    }

    /**
     * Whoever creates this fragment must put the arguments under these keys, as onCreate reads
     * them back by the same names.
     */
    companion object {
        const val KEY_SERVICE = "service"
        const val KEY_TRIP_ID = "trip_id"
        const val KEY_COST = "cost"
        const val KEY_TIME_ZONE = "time_zone"

        private const val SUCCESS_PROGRESS_DELAY_MS = 1000L
    }
}
