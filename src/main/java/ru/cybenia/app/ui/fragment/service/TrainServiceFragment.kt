/*
 * Shows the details of one train booking on a full-screen page and serves as the Moxy view for
 * TrainServicePresenter. onCreate copies the trip id, total price, acceptation state and service
 * id from the arguments into the presenter. onViewCreated styles the toolbar and shows the price.
 * The overridden TrainServiceView methods then take the presenter's output: populateTrainService
 * fills in the route, times, status, passenger list and action buttons. The other methods drive
 * two progress views, open downloaded files and show bottom sheets. A tapped action button mostly
 * opens a confirm dialog whose callback is an action object built around this fragment.
 */
package ru.cybenia.app.ui.fragment.service

import actions.PermissionResultCallback
import actions.TrainServiceBackAction
import app.service.actions.TrainServiceHideAction
import app.service.actions.TrainServiceLoader
import app.service.actions.TrainServicePermissionRequestAction
import app.service.actions.TrainServiceRefreshAction
import app.service.actions.TrainServiceReloadAction
import app.service.actions.TrainServiceShowAction
import app.service.actions.TrainServiceTicketsAction
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import appbar.styleToolbar
import app.ui.bottomsheet.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import common.LocaleManager
import extensions.setVisible
import app.update.formatDuration
import app.update.formatTemporal
import app.ui.decoration.SpacingItemDecoration
import delegates.ItemAdapterProperty
import delegates.LazyProperty
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import app.trip.ExportFormat
import files.openFile
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import fragments.instantiateFragment
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTripServiceTrainDetailBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.domain.model.service.train.TrainTicket
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.presentation.service.train.TrainServicePresenter
import ru.cybenia.app.ui.fragment.service.cancel.TrainServiceReturnBottomSheetFragment
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import app.passenger.items.PassengerTicketItem
import app.passenger.items.ServiceActionButtons.populateActionButtons
import train.TrainServiceView
import app.task.formatPrice
import app.task.getFormattedString
import extensions.getStringRes
import util.requireString
import util.tintBackground
import viewbinding.bindingContext
import viewbinding.viewBinding

class TrainServiceFragment :
    BaseFragment(R.layout.fragment_trip_service_train_detail),
    TrainServiceView {

    /**
     * Keys for the arguments read in onCreate; ARG_SERVICE_ID, ARG_TICKETS and ARG_PENALTIES also
     * key the bundle that showChooseTrainTickets builds for the return sheet.
     */
    companion object {
        private const val ARG_TRIP_ID = "trip_id"
        private const val ARG_ACCEPTATION = "trip_acceptation"
        private const val ARG_TOTAL_PRICE = "cost"
        private const val ARG_SERVICE_ID = "service_id"
        private const val ARG_TICKETS = "tickets"
        private const val ARG_PENALTIES = "penalties"
    }

    /**
     * Moxy supplies this field, and it is read only after super.onCreate has returned.
     */
    @InjectPresenter
    lateinit var presenter: TrainServicePresenter

    val screenType: BaseFragment.WindowMode = BaseFragment.WindowMode.FULLSCREEN

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as AndroidX requires. The results go to PermissionResultCallback with request code 1.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 1))

    /**
     * Bound with the generated bind function, so it is read only from view callbacks and presenter
     * calls that happen while the view exists.
     */
    val binding by viewBinding(FragmentTripServiceTrainDetailBinding::bind)

    val serviceBackground: ServiceActionButtonBackground.TripDetailsScreen = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE

    /**
     * Holds the PassengerTicketItem rows that populateTrainService replaces on every call.
     */
    val passengerItemAdapter by ItemAdapterProperty<PassengerTicketItem>()

    /**
     * Built on first access and wraps passengerItemAdapter, so onCreate configures the same
     * instance that onViewCreated attaches to the recycler.
     */
    val passengerFastAdapter by LazyProperty { FastAdapter.with(passengerItemAdapter) }

    /**
     * Returns the fixed FULLSCREEN mode from screenType for every instance.
     */
    override fun getWindowMode(): BaseFragment.WindowMode = screenType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.tripId = requireArguments().getLong(ARG_TRIP_ID)
        // A missing argument gives 0.0 and therefore zero.
        presenter.totalPrice = BigDecimal.valueOf(requireArguments().getDouble(ARG_TOTAL_PRICE))
        // The cast is to a nullable type, so a missing key leaves the presenter's state null
        // instead of throwing.
        presenter.tripAcceptationState = requireArguments().getSerializable(ARG_ACCEPTATION) as AcceptationState?
        presenter.serviceId = requireArguments().getLong(ARG_SERVICE_ID)

        // Set in onCreate, before onViewCreated hands the adapter to the recycler.
        passengerFastAdapter.attachDefaultListeners = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.styleToolbar(
            withFinance = true,
            withCalendar = false
        )
        setupActionButtons(view, binding.serviceActionButtons)

        binding.employeesRecycler.run {
            adapter = passengerFastAdapter

            // Adds uniform spacing between passenger rows using the 10dp grid dimension.
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }

        val toolbar = binding.toolbar

        toolbar.setBackButtonVisible(true)

        toolbar.setNavigationOnClickListener(TrainServiceBackAction(this))

        toolbar.setTitle(R.string.service_details)

        // The price is read back from the presenter, which onCreate filled from ARG_TOTAL_PRICE.
        val currencySymbol = presenter.currencySymbol

        val priceString = formatPrice(presenter.totalPrice, false)

        // Only the dollar sign changes the layout. With "$" the symbol is passed before the price
        // to the no-space template; any other symbol is passed after the price to the regular
        // template.
        val withDollar: Boolean = currencySymbol == "\$"

        if (withDollar) {
            toolbar.additionalText =
                getFormattedString(R.string.price_formatted_no_white_space, currencySymbol, priceString)
        } else {
            toolbar.additionalText =
                getFormattedString(R.string.price_formatted, priceString, currencySymbol)
        }
    }

    /**
     * The countdown runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed and never touches a dead binding.
     */
    override fun showPurchaseProgress() {
        binding.bookingProgressView.run {
            show(true)
            setTitleText(getStringRes(R.string.service_checkout_in_progress))
            setSubtitleText(getStringRes(R.string.service_action_in_progress_subtitle))
            this@TrainServiceFragment.viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    override fun populateTrainService(item: TrainService) {
        binding.run {
            val (departureTitle, departureSubtitle) = item.getDepartureDestination()
            val (arrivalTitle, arrivalSubtitle) = item.getArrivalDestination()

            // Only the station titles are joined here; the subtitles from both destinations go to
            // the separate station views further down.
            tripsDirection.text = listOf(departureTitle, arrivalTitle).joinToString(" \u279d ")

            tripInTheWay.text = item.remainingTime()

            trainName.text = item.brandedName()

            classTrip.text = listOf(
                getFormattedString(R.string.service_train_carriage, item.car),
                getStringRes(item.serviceClass.titleRes)
            ).joinToString(", ")

            // The index skips the label and the colon, so bold starts at the space before the
            // seats. For a 5-letter label, "Label: 12A" gets bold from index 6 to 10, covering "
            // 12A".
            val boldTextStart = getStringRes(R.string.selector_passenger_common_label).length + 1

            val selectionText = listOf(
                getStringRes(R.string.selector_passenger_common_label) + ":",
                item.seats
            ).joinToString(" ")

            val span = SpannableString.valueOf(selectionText)

            // The custom bold font is used only on API 29 and up, where the condition holds. Older
            // devices fall back to a plain bold style span over the same range. The !! throws if
            // the font resource cannot be loaded.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val typeface = ResourcesCompat.getFont(bindingContext(), R.font.norms_bold)
                span.setSpan(
                    TypefaceSpan(typeface!!),
                    boldTextStart,
                    span.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldTextStart,
                    span.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            ticketPlace.text = span

            // When departureDate is null, the safe call sets the text to null, so this view is
            // cleared.
            trainStationTime.text = item.departureDate?.format(
                DateTimeFormatter.ofPattern("dd.MM", LocaleManager.currentLocale())
            )

            serviceDepartureCityView.text = item.from
            serviceArrivalCityView.text = item.to
            serviceDepartureTrainStationView.text = departureSubtitle
            serviceArrivalTrainStationView.text = arrivalSubtitle

            // When a date is null, its time and date views are left as they were, so values from
            // an earlier populate call stay on screen.
            item.departureDate?.let { dd ->
                serviceDepartureTimeView.text = dd.formatTemporal("HH:mm")
                serviceDepartureDateView.text = listOf(
                    dd.formatTemporal("dd.MM"),
                    dd.dayOfWeek.getDisplayName(
                        TextStyle.SHORT,
                        LocaleManager.currentLocale()
                    )
                ).joinToString(", ")
            }

            item.arrivalDate?.let { ad ->
                serviceArrivalTimeView.text = ad.formatTemporal("HH:mm")
                serviceArrivalDateView.text = listOf(
                    ad.formatTemporal("dd.MM"),
                    ad.dayOfWeek.getDisplayName(
                        TextStyle.SHORT,
                        LocaleManager.currentLocale()
                    )
                ).joinToString(", ")
            }

            serviceStatus.tintBackground(item.status.color)

            // A negative remaining duration means the cancellation deadline has passed. The same
            // value is computed again below for the label text.
            val isExpired = item.cancellationExpiresInDuration(presenter.presentation).isNegative

            // The countdown label shows only for a reserved service that has not expired. Its text
            // is still written for other statuses while it stays hidden.
            serviceDuration.setVisible(item.status == ServiceStatus.RESERVED && !isExpired)

            if (!isExpired) {
                serviceDuration.text = formatDuration(
                    item.cancellationExpiresInDuration(presenter.presentation),
                    resources
                )
            }

            // The lambda runs for the tapped action. Every handled type except
            // DOWNLOAD_PROVIDER_TICKETS asks for confirmation first, and types not listed do
            // nothing.
            populateActionButtons(
                serviceBackground,
                serviceActionButtons,
                item.actions,
                item.serviceApprovalStatus,
                true
            ) { a ->
                when (a.actionType) {
                    // Confirming an annulment runs TrainServiceRefreshAction bound to this
                    // fragment.
                    ServiceActionType.ANNULATE -> {
                        showConfirmDialog(
                            getStringRes(R.string.service_annul_confirmation_new),
                            getStringRes(R.string.service_annul_execute),
                            TrainServiceRefreshAction(this@TrainServiceFragment)
                        )
                    }

                    // Confirming checkout runs TrainServiceShowAction.
                    ServiceActionType.ISSUE -> {
                        showConfirmDialog(
                            getStringRes(R.string.service_checkout_confirmation_new),
                            getStringRes(R.string.service_checkout),
                            TrainServiceShowAction(this@TrainServiceFragment)
                        )
                    }

                    // Confirming an arbitrary cancel request runs TrainServiceHideAction.
                    ServiceActionType.CANCEL_REQUEST_ARBITRARY -> {
                        showConfirmDialog(
                            getStringRes(R.string.service_cancel_confirmation_new),
                            getStringRes(R.string.service_cancel),
                            TrainServiceHideAction(this@TrainServiceFragment)
                        )
                    }

                    ServiceActionType.DOWNLOAD_PROVIDER_TICKETS -> {
                        // The presenter's service id is overwritten with this item's id before the
                        // download. For id 42 the archive is named "tickets42.zip". Without
                        // permission, an alert offers the permission request action instead.
                        presenter.serviceId = item.id
                        if (hasStoragePermission()) presenter.downloadTicketsZip("tickets${item.id}.zip")
                        else showAlertDialog(
                            R.string.request_permission_read_external_storage_trip_file,
                            TrainServicePermissionRequestAction(this@TrainServiceFragment)
                        )
                    }

                    // Unlike the other cases, this action object also receives the TrainService
                    // item.
                    ServiceActionType.TRAIN_CANCEL_AUTO -> {
                        showConfirmDialog(
                            getStringRes(R.string.service_cancel_confirmation_new),
                            getStringRes(R.string.service_cancel),
                            TrainServiceTicketsAction(this@TrainServiceFragment, item)
                        )
                    }

                    // Here the confirm callback is a lambda that builds a TrainServiceLoader for
                    // the item and invokes it only when confirmed.
                    ServiceActionType.RESTORE -> {
                        showConfirmDialog(
                            getStringRes(R.string.service_restore_confirmation),
                            getStringRes(R.string.service_restore),
                            { TrainServiceLoader(this@TrainServiceFragment, item).invoke() }
                        )
                    }

                    else -> Unit
                }
            }

            // True for ticketed, cancel-requested and cancelled services; the same flag goes to
            // every passenger row.
            val saleCancellationBlockedByAlleVo = listOf(
                ServiceStatus.TICKED,
                ServiceStatus.CANCEL_REQUEST,
                ServiceStatus.CANCELLED
            ).contains(item.status)

            // Each ticket becomes a DigestModel whose payload is that TrainTicket, which is why
            // the casts to TrainTicket below hold.
            val passengers = item.tickets.map {
                DigestModel(
                    it.userId,
                    it.passengersLastNameAndFirstName,
                    it.passengerInitialsTwoLetters,
                    payload = it,
                    gender = it.passengerGender
                )
            }

            val newItems = passengers.map { model ->
                val userId = (model.payload as TrainTicket).userId
                val number = (model.payload as TrainTicket).number
                PassengerTicketItem(
                    model,
                    number,
                    { fastItem ->
                        if (fastItem.showDetails && !item.isArbitrary) {
                            val ticket = fastItem.model.payload as TrainTicket
                            presenter.ticketNumber = ticket.id.toInt()
                            presenter.printTicket()
                        }
                    },
                    item.alleVoRestrictions.filter { r -> r.userId == userId },
                    { restrictions ->
                        val kClass = AlleVoViolationsBottomSheetFragment::class
                        val tag = kClass.qualifiedName
                        val fragmentManager = childFragmentManager
                        val context = requireContext()
                        val bundle = bundleOf("travel_policy" to restrictions)
                        (instantiateFragment(kClass, fragmentManager.fragmentFactory, context.classLoader, bundle)
                            as AlleVoViolationsBottomSheetFragment).show(childFragmentManager, tag)
                    },
                    saleCancellationBlockedByAlleVo,
                    rippleDisabled = item.isArbitrary
                ).apply {
                    // The approval flag is turned off for every row on this screen.
                    approvalFlagVisible = false
                }
            }

            // Replaces the whole list, so rows from a previous call do not stay on screen.
            passengerItemAdapter.setNewList(newItems)

            val status = item.status

            serviceStatus.tintBackground(status.color)

            // A reserved service shows an expired or expires-in label, chosen by the same
            // isExpired as the countdown. Any other status shows its own title.
            serviceReservationView.text = when (status) {
                ServiceStatus.RESERVED -> getStringRes(
                    if (isExpired) R.string.service_reserve_expired else R.string.service_reserve_expires_in
                )
                else -> getStringRes(status.titleRes)
            }
        }
    }

    /**
     * Opens the named file with the platform file opener as a PDF; openZip below does the same for
     * archives.
     */
    override fun openPdf(fileName: String) {
        requireContext().openFile(fileName, ExportFormat.PDF)
    }

    override fun openZip(fileName: String) {
        requireContext().openFile(fileName, ExportFormat.ZIP)
    }

    /**
     * Shows the success text for one second and then hides the overlay. If the view is destroyed
     * during the delay, the coroutine is cancelled and the hide never runs.
     */
    override fun showAutoCancelSuccessProgress() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.bookingProgressView.run {
                resetDots()
                show(true)
                setTitleText(this@TrainServiceFragment.requireString(R.string.service_action_success))
                setSubtitleText("")
            }

            delay(1000)
            binding.bookingProgressView.hide(false)
        }
    }

    override fun showChooseTrainTickets(tripId: Long, tickets: List<TrainTicket>, penalties: List<TrainTicketPenalty>) {
        // The action overlay is hidden first so it does not cover the return sheet.
        binding.bookingProgressView.hide(true)
        val kClass = TrainServiceReturnBottomSheetFragment::class
        val tag = kClass.qualifiedName
        val fragmentManager = childFragmentManager
        val context = requireContext()
        // The tripId parameter is stored under ARG_SERVICE_ID, together with the tickets and
        // penalties, for the return sheet.
        val bundle = bundleOf(
            ARG_SERVICE_ID to tripId,
            ARG_TICKETS to tickets,
            ARG_PENALTIES to penalties
        )
        (instantiateFragment(kClass, fragmentManager.fragmentFactory, context.classLoader, bundle)
            as TrainServiceReturnBottomSheetFragment).show(childFragmentManager, tag)
    }

    override fun showRestoreServiceProgress() {
        binding.bookingProgressView.run {
            show(true)
            // Passes resource ids directly to setTitleText and setSubtitleText instead of resolved
            // strings.
            setTitleText(R.string.service_restoration_in_progress)
            setSubtitleText(R.string.service_action_in_progress_subtitle_3)
            this@TrainServiceFragment.viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    override fun showAnnulProgress() {
        binding.bookingProgressView.run {
            show(true)
            setTitleText(getStringRes(R.string.service_annul_in_progress_new))
            setSubtitleText(getStringRes(R.string.service_action_in_progress_subtitle))
            this@TrainServiceFragment.viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    /**
     * Unlike the other action overlays, this one starts no countdown.
     */
    override fun showCalculateFeesProgress() {
        binding.bookingProgressView.run {
            show(true)
            setTitleText(getStringRes(R.string.service_calculate_fees_in_progress))
            setSubtitleText(getStringRes(R.string.service_action_in_progress_subtitle))
        }
    }

    /**
     * Hides only bookingProgressView, the action overlay. hideProgress below hides the separate
     * progressView loader.
     */
    override fun hideServiceProgress() {
        binding.bookingProgressView.hide(false)
    }

    override fun showCancelProgress() {
        binding.bookingProgressView.run {
            show(true)
            setTitleText(getStringRes(R.string.service_cancel_in_progress_new))
            setSubtitleText(getStringRes(R.string.service_action_in_progress_subtitle_2))
            this@TrainServiceFragment.viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    override fun hideProgress() {
        binding.progressView.hide(false)
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    /**
     * The four overrides below are aliases. Loading and dialog progress use the plain loader,
     * auto-cancel success uses the timed success overlay, and the overlay request reuses the
     * cancel overlay.
     */
    override fun showLoadingProgress() = showProgress()

    override fun showAutoCancelSuccess() = showAutoCancelSuccessProgress()

    override fun showProgressOverlay() = showCancelProgress()

    override fun showProgressDialog() = showProgress()

    override fun showDownloadTicketsProgress() {
        binding.bookingProgressView.run {
            // This is the only overlay shown with false instead of true; its countdown still runs.
            show(false)
            setTitleText(getStringRes(R.string.service_download_tickets_in_progress))
            setSubtitleText(getStringRes(R.string.service_action_in_progress_subtitle))
            this@TrainServiceFragment.viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }
}
