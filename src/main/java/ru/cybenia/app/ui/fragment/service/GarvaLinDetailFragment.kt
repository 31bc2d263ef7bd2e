/*
 * Shows one avia service booking: the presenter pushes a GarvaLin model into populateGarvaLin,
 * which fills the route, fare, status, refund and exchange terms, baggage text, the flight and
 * passenger lists and the action buttons. Launch arguments read in onCreate are copied onto the
 * presenter, and the two FastAdapter lists are attached to their RecyclerViews in onViewCreated.
 * Taps on actions, flights and passengers go back through presenter extension functions or open
 * bottom sheets in the child fragment manager, and ticket downloads wait for storage permission.
 * The AviaView callbacks switch a plain progress view and a booking progress overlay whose dots
 * animate while the fragment is started.
 */
package ru.cybenia.app.ui.fragment.service

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.avia.adapter.AviaVariantItem
import app.ui.bottomsheet.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import app.ui.decoration.SpacingItemDecoration
import dialogs.showConfirmationDialog
import dialogs.showPermissionDialog
import durations.formatDurationFull
import extensions.applyBackgroundColor
import app.task.formatPrice
import extensions.fragmentString
import extensions.makeVisible
import extensions.resFormattedString
import extensions.resQuantityString
import app.task.resString
import files.openFile
import filetypes.FileType
import fragments.newInstance
import insets.applyWindowInsetsListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import app.avia.AviaView
import navigation.Screens
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTripDetailGarvaLinBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.domain.model.service.avia.AviaTicket
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.presentation.service.avia.GarvaLinPresenter
import ru.cybenia.app.ui.fragment.service.cancel.GarvaLinReturnBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.exchange.AviaTicketExchangeBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.subscribe.AviaSubscribeBottomSheetFragment
import servicedetail.CODE_SPACING_REGEX
import app.passenger.items.PassengerTicketItem
import serviceitems.createServiceActionButtons
import viewbinding.viewBinding
import app.core2.StoragePermissions
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.global.ui.view.BookingProgressView
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import extensions.setVisible
import java.math.BigDecimal
import java.util.Locale

/**
 * Screen for one avia service; the presenter fills it through populateGarvaLin and drives the
 * progress overlays through the AviaView callbacks.
 */
class GarvaLinDetailFragment :
    BaseFragment(R.layout.fragment_trip_detail_avia_service),
    AviaView {

    companion object

    /**
     * Moxy fills this through the generated binder. Until that happens, any read (for example in
     * onCreate) throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: GarvaLinPresenter

    /**
     * Bound to the fragment view, so it is only usable between onViewCreated and the view's
     * destruction, which is when populateGarvaLin and the progress callbacks touch it.
     */
    private val binding: FragmentTripDetailGarvaLinBinding by viewBinding(
        FragmentTripDetailGarvaLinBinding::bind,
    )

    override fun getWindowMode(): BaseFragment.WindowMode = BaseFragment.WindowMode.FULLSCREEN

    /**
     * Passed to createServiceActionButtons so the buttons use the trip-details look.
     */
    val actionButtonBackground: ServiceActionButtonBackground.TripDetailsScreen =
        ServiceActionButtonBackground.TripDetailsScreen.INSTANCE

    /**
     * Holds one PassengerTicketItem per ticket; populateGarvaLin replaces the whole list on each
     * call.
     */
    private val passengerItemAdapter by ItemAdapterDelegate<PassengerTicketItem>()

    /**
     * Wraps passengerItemAdapter; onViewCreated sets it as the adapter of the passenger
     * RecyclerView.
     */
    private val passengerFastAdapter by FastAdapterDelegate {
        FastAdapter.with(passengerItemAdapter)
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. The result callback is empty, so grants and denials are not
     * acted on here; the next tap checks hasStoragePermission again.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {}

    /**
     * Holds one AviaVariantItem per direction of the service, rebuilt in populateGarvaLin.
     */
    private val segmentItemAdapter by ItemAdapterDelegate<AviaVariantItem>()

    private val segmentFastAdapter by FastAdapterDelegate {
        FastAdapter.with(segmentItemAdapter)
    }

    fun requirePresenter(): GarvaLinPresenter = presenter

    private fun permissionHelper(): StoragePermissions = permissionChecker.value

    /**
     * True below Android 11, where requestStoragePermission asks for WRITE_EXTERNAL_STORAGE
     * instead of the helper's read-permission list.
     */
    private fun StoragePermissions.needsWriteStoragePermission() = isBelowAndroid11

    private fun StoragePermissions.readPermissions(): Array<String> = getStoragePermissions()

    private fun router() = router

    private fun setActionButtonsInsets(view: View, buttons: View) = applyWindowInsets(view, buttons)

    private fun Toolbar.setHeaderString(withBack: Boolean) = setBackButtonVisible(withBack)

    private fun BookingProgressView.stop() = resetDots()

    /**
     * Suspends while the dots count down, so callers launch it in a coroutine.
     */
    private suspend fun BookingProgressView.animateProgress() = startCountDown()

    /** Back from the toolbar: leaves the screen. */
    private fun GarvaLinPresenter.finishAction(fragment: GarvaLinDetailFragment) = fragment.router.exit()

    /** A flight of the service: its directions screen. */
    private fun GarvaLinPresenter.onDirectionClicked(direction: GarvaLin.Direction) {
        // The new screen gets only the presenter's trip and service ids as "trip_id" and
        // "service_id"; the clicked direction is not put into the arguments.
        viewModel.navigateTo(
            navigation.fragmentScreen(GarvaLinDirectionsFragment::class, "trip_id" to tripId, "service_id" to serviceId)
        )
    }

    /**
     * A passenger's ticket: an issued (or returned) ticket downloads the tickets, any other the itinerary
     * receipt; storage permission is asked for first when missing.
     */
    private fun GarvaLinPresenter.onPassengerClicked(clicked: Any?, ticketType: PassengerTicketItem.TicketType?) {
        // The cast throws ClassCastException if the click carries anything other than a
        // PassengerTicketItem whose model is a DigestModel holding an AviaTicket; populateGarvaLin
        // builds every item that way.
        val item = clicked as PassengerTicketItem
        // The ticket type and ticket id are stored on the presenter before the download or print
        // call, so those calls act on the tapped passenger's ticket.
        detailsFactory = item.ticketType
        val ticket = (item.model as DigestModel).payload as AviaTicket
        reservationIndex = ticket.id.toInt()
        if (hasStoragePermission()) {
            // ticketType is the per-ticket value captured when the item was built, not the
            // service-level status.
            if (ticketType == PassengerTicketItem.TicketType.TICKET || ticketType == PassengerTicketItem.TicketType.RETURN) {
                // The archive is named from the presenter's serviceId, e.g. 42 gives
                // "tickets42.zip", the same scheme the DOWNLOAD_TICKETS action uses with
                // service.id.
                presenterScope.launch { downloadTickets("tickets" + serviceId + ".zip") }
            } else {
                printReservation()
            }
        } else {
            // Without permission nothing is downloaded; the dialog's action only starts the
            // permission request, and the user has to tap again afterwards.
            showPermissionDialog(this@GarvaLinDetailFragment, R.string.request_permission_read_external_storage_trip_file) {
                requestStoragePermission()
            }
        }
    }

    /** The travel-policy rules a passenger's ticket breaks. */
    @Suppress("UNCHECKED_CAST")
    private fun GarvaLinPresenter.onAlleVoClicked(restrictions: Any?) {
        // The list is cast unchecked; a wrong element type would only fail later, when the sheet
        // reads it.
        newAlleVoSheet(restrictions as List<AlleVoRestriction>).show(childFragmentManager, AlleVoViolationsBottomSheetFragment::class.simpleName)
    }

    /**
     * The restrictions are copied into an ArrayList so the Bundle can hold them under
     * "travel_policy".
     */
    private fun newAlleVoSheet(restrictions: List<AlleVoRestriction>) = AlleVoViolationsBottomSheetFragment::class.newInstance(
        childFragmentManager.fragmentFactory, requireContext().classLoader, bundleOf("travel_policy" to ArrayList(restrictions))
    )

    /**
     * Chooses the permission set by platform level: the single write permission on older systems,
     * otherwise whatever array the helper returns.
     */
    fun requestStoragePermission() {
        if (permissionHelper().needsWriteStoragePermission()) {
            storagePermissionLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        } else {
            storagePermissionLauncher.launch(permissionHelper().readPermissions())
        }
    }

    /**
     * SRC_IN keeps the icon's shape and replaces its colour: blue when the feature is available,
     * the inactive colour otherwise.
     */
    fun tintIcon(view: ImageView, isActive: Boolean) {
        val color = if (isActive) R.color.service_detail_blue else R.color.inactiveButton
        view.setColorFilter(
            ContextCompat.getColor(
                view.context, color,
            ),
            PorterDuff.Mode.SRC_IN,
        )
    }

    /**
     * Redraws the whole screen from one model; lists are replaced rather than merged, so calling
     * it again with an updated service is fine.
     */
    override fun populateGarvaLin(service: GarvaLin) {
        // Derived from the service status; below it only decides hasTicketType for each passenger
        // item (non-null means true).
        val statusItem = PassengerTicketItem.TicketType.forServiceStatusId(service.status.id)
        binding.serviceRouteView.text = service.fullDirections

        // Prefers the brand label; without one it falls back to the service class title of the
        // main direction's first segment, and to null when either is missing.
        binding.fareNameView.text = service.garvaLinBrandInfoUI.label
            ?: service.directionMain?.firstSegment?.serviceClass?.let {
                resString(it.titleRes)
            }
        binding.serviceDatesView.run {
            // Dates are shown only for one-way services; for other services the text is still set
            // but the view is hidden.
            setVisible(service.isOneWay)
            text = service.serviceDates
        }
        binding.serviceBookingCodeView.text = service.aviaCode
        // A negative remaining duration means the reservation deadline, measured from the
        // presenter's current time, has passed.
        val reservedServiceExpired = service.cancellationExpiresInDuration(presenter.currentTime).isNegative
        // The countdown shows only for a reserved service whose deadline is still ahead; otherwise
        // it is hidden and its old text is left as is.
        binding.serviceCost.setVisible(service.status == ServiceStatus.RESERVED && !reservedServiceExpired)
        if (!reservedServiceExpired) {
            binding.serviceCost.text =
                service.cancellationExpiresInDuration(presenter.currentTime).formatDurationFull(resources)
        }
        val status = service.status
        binding.serviceStatus.applyBackgroundColor(status.color)
        // A reserved service shows an expired or expires-in label, chosen by the same check; every
        // other status shows its own title.
        binding.serviceReservationView.text = when (status) {
            ServiceStatus.RESERVED -> resString(
                if (reservedServiceExpired) {
                    R.string.service_reserve_expired
                } else {
                    R.string.service_reserve_expires_in
                },
            )
            else -> resString(status.titleRes)
        }

        segmentItemAdapter.setNewList(
            service.directions.map { direction ->
                AviaVariantItem(direction) { presenter.onDirectionClicked(it) }
            },
        )

        // The corporate plate is only ever made visible here, never hidden, so a later model with
        // showPlate false leaves it as it was.
        if (service.showPlate) {
            with(binding.corporateView) {
                makeVisible()
                text = service.indicatorText
                applyBackgroundColor(service.indicatorColor)
            }
        }
        if (service.garvaLinBrandInfoUI.refundable != null) {
            // Split on "/": exactly two parts are uppercased, passed through CODE_SPACING_REGEX
            // (groups 1 and 2 joined by a space) and rejoined; any other count keeps only the
            // first part. Either way the result ends up lowercased, e.g. "A/B/C" has three parts
            // and gives "a".
            val listRefundable = service.garvaLinBrandInfoUI.refundable?.split("/")
            val strRefundable = if (listRefundable?.size == 2) {
                listRefundable.map { it.uppercase() }.joinToString("/") {
                    CODE_SPACING_REGEX.replace(it, "$1 $2")
                }
            } else {
                listRefundable?.firstOrNull()?.replaceFirstChar { it.titlecase(Locale.ROOT) }
            }?.lowercase(Locale.ROOT).orEmpty()
            binding.aviaTariffReturnView.text =
                resources.getString(R.string.avia_return_text, strRefundable)
            // The icon is grey only when the lowercased text equals this one fixed word; any other
            // value, including an empty one, tints it active.
            tintIcon(binding.aviaTariffReturnImageView, strRefundable != "запрещен")
        } else {
            // With no refund data the icon is grey and the text reads not indicated.
            tintIcon(binding.aviaTariffReturnImageView, false)
            binding.aviaTariffReturnView.text = resources.getString(
                R.string.avia_return_text,
                resources.getString(R.string.not_indicated),
            )
        }
        if (service.garvaLinBrandInfoUI.exchangeable != null) {
            // Same normalisation as the refund text, applied to the exchange condition.
            val listExchange = service.garvaLinBrandInfoUI.exchangeable?.split("/")
            val strExchange = if (listExchange?.size == 2) {
                listExchange.map { it.uppercase() }.joinToString("/") {
                    CODE_SPACING_REGEX.replace(it, "$1 $2")
                }
            } else {
                listExchange?.firstOrNull()?.replaceFirstChar { it.titlecase(Locale.ROOT) }
            }?.lowercase(Locale.ROOT).orEmpty()

            binding.aviaTariffExchangeView.text =
                resources.getString(R.string.avia_exchange_text, strExchange)
            // Same rule as the refund icon: inactive only for the exact lowercased word.
            tintIcon(binding.aviaTariffExchangeImageView, strExchange != "запрещен")
        } else {
            tintIcon(binding.aviaTariffExchangeImageView, false)
            binding.aviaTariffExchangeView.text = resources.getString(
                R.string.avia_exchange_text,
                resources.getString(R.string.not_indicated),
            )
        }
        // Builds one button per service action. showFinishActionIfApproving is passed as true, and
        // the lambda maps each tapped action type to a dialog, a bottom sheet or a download.
        createServiceActionButtons(
            backgroundVariant = actionButtonBackground,
            container = binding.serviceActionButtons,
            actions = service.actions,
            approvalStatus = service.serviceApprovalStatus,
            showFinishActionIfApproving = true,
        ) { action ->
            when (action.actionType) {
                // Annulment and issue run on the presenter only after the user confirms in the
                // dialog.
                ServiceActionType.ANNULATE -> showConfirmationDialog(
                    this@GarvaLinDetailFragment,
                    resString(R.string.service_annul_confirmation_new),
                    resString(R.string.service_annul_execute),
                ) { presenter.annulService() }
                ServiceActionType.ISSUE -> showConfirmationDialog(
                    this@GarvaLinDetailFragment,
                    resString(R.string.service_checkout_confirmation_new),
                    resString(R.string.service_checkout),
                ) { presenter.issueService() }
                ServiceActionType.CANCEL_REQUEST -> {
                    // The qualified class name is used as the fragment tag for the sheet.
                    val tag = GarvaLinReturnBottomSheetFragment::class.qualifiedName
                    // The return sheet gets the service id and all its tickets.
                    val bottomSheet =
                        GarvaLinReturnBottomSheetFragment::class
                            .newInstance(
                                childFragmentManager.fragmentFactory,
                                requireContext().classLoader,
                                bundleOf(
                                    Pair("service_id", service.id),
                                    Pair("tickets", service.tickets),
                                ),
                            )
                    bottomSheet.show(childFragmentManager, tag)
                }
                ServiceActionType.EXCHANGE_REQUEST -> {
                    val tag = AviaTicketExchangeBottomSheetFragment::class.qualifiedName
                    // The exchange sheet gets the tickets plus the presenter's trip id and dialog
                    // id.
                    val bottomSheet =
                        AviaTicketExchangeBottomSheetFragment::class
                            .newInstance(
                                childFragmentManager.fragmentFactory,
                                requireContext().classLoader,
                                bundleOf(
                                    Pair("tickets", service.tickets),
                                    Pair("trip_id", presenter.tripId),
                                    Pair("dialog_id", presenter.dialogId),
                                ),
                            )
                    bottomSheet.show(childFragmentManager, tag)
                }
                ServiceActionType.TRACK_SERVICE -> {
                    val tag = AviaSubscribeBottomSheetFragment::class.qualifiedName
                    // The tracking sheet gets the tracking price and service id read from the
                    // launch arguments in onCreate.
                    val bottomSheet = AviaSubscribeBottomSheetFragment::class
                        .newInstance(
                            childFragmentManager.fragmentFactory,
                            requireContext().classLoader,
                            bundleOf(
                                Pair("tracking_price", presenter.trackingPrice),
                                Pair("service_id", presenter.serviceId),
                            ),
                        )
                    bottomSheet.show(childFragmentManager, tag)
                }
                ServiceActionType.DOWNLOAD_TICKETS -> {
                    if (hasStoragePermission()) {
                        // For service id 42 this yields "tickets42.zip".
                        val fileName = "tickets".plus(service.id).plus(".zip")
                        // Runs in the presenter's scope rather than the fragment's, so the
                        // download is tied to the presenter's lifetime.
                        presenter.presenterScope.launch {
                            presenter.downloadTickets(fileName)
                        }
                    } else {
                        showPermissionDialog(
                            fragment = this@GarvaLinDetailFragment,
                            textRes = R.string.request_permission_read_external_storage_trip_file,
                            listener = {
                                requestStoragePermission()
                            },
                        )
                    }
                }
                else -> Unit
            }
        }
        // Travel-policy violations for all passengers; each passenger item below keeps only those
        // with its userId.
        val restrictions = service.alleVoRestrictions
        // Each ticket becomes a DigestModel whose payload is the ticket itself, which the click
        // handler later casts back.
        val digests = service.tickets.map { ticket ->
            DigestModel(
                ticket.userId,
                ticket.passengersLastNameAndFirstName,
                ticket.passengerInitialsTwoLetters,
                payload = ticket,
                gender = ticket.passengerGender,
            )
        }

        val passengerItems = digests.map { model ->
            val userId = (model.payload as AviaTicket).userId
            val hasTicketType = statusItem != null
            val userRestrictions = restrictions.filter { it.userId == userId }
            val number = (model.payload as AviaTicket).number
            // The ticket's own status picks its type, which the click handler uses to choose
            // between downloading tickets and printing the reservation.
            val ticketType = PassengerTicketItem.TicketType.forServiceStatusId((model.payload as AviaTicket).status.id)
            PassengerTicketItem(
                model,
                number,
                { presenter.onPassengerClicked(it, ticketType) },
                userRestrictions,
                { presenter.onAlleVoClicked(it) },
                hasTicketType,
                ticketType,
            ).apply { isSelectable = false }
        }
        passengerItemAdapter.setNewList(passengerItems)

        // Baggage is read from the first segment of the first direction only; an empty directions
        // or segments list throws NoSuchElementException.
        val segment = service.directions.first().segments.first()

        binding.aviaTariffLuggageView.text = if (segment.hasLuggage) {
            val isAnythingOfWeightAdt = !segment.weightAdt.isNullOrBlank()
            val isAnythingOfWeightType = !segment.baggageAdtUI.weightUnit.isNullOrBlank()

            // Keeps only the digits before parsing, e.g. "23kg" gives 23 and "kg" gives null.
            fun weightAdtInt() = segment.weightAdt.filter { it.isDigit() }.toIntOrNull()

            // Cases are tried in order: no pieces, a weight whose digits read 0, a weight with no
            // unit, a weight with a unit, and no weight at all.
            val luggageString = when {
                segment.baggageAdtUI.pieces == 0 -> resString(R.string.avia_no_luggage)
                isAnythingOfWeightAdt && weightAdtInt() == 0 -> resQuantityString(
                    R.plurals.avia_luggage,
                    segment.baggageAdtUI.pieces,
                    segment.baggageAdtUI.pieces,
                )
                isAnythingOfWeightAdt && !isAnythingOfWeightType -> resQuantityString(
                    R.plurals.avia_luggage,
                    segment.baggageAdtUI.pieces,
                    segment.baggageAdtUI.pieces,
                )
                isAnythingOfWeightAdt && isAnythingOfWeightType -> {
                    // With pieces 1, weight 23 and a unit, the text is the one-piece plural form
                    // followed by " 23 kg"; a weight of 0 drops the number but keeps " kg".
                    val pieces = "".takeIf { segment.baggageAdtUI.weight == 0 }
                        ?: " ".plus(segment.baggageAdtUI.weight)
                    resQuantityString(R.plurals.avia_luggage, segment.baggageAdtUI.pieces, segment.baggageAdtUI.pieces)
                        .plus(pieces)
                        .plus(" ")
                        .plus(resString(R.string.kg))
                }
                !isAnythingOfWeightAdt -> {
                    resQuantityString(R.plurals.avia_luggage, segment.baggageAdtUI.pieces, segment.baggageAdtUI.pieces)
                }
                else -> resources.getString(R.string.not_indicated)
            }

            // Checked baggage text is used only when the segment has luggage; otherwise the
            // no-luggage tariff string.
            resFormattedString(R.string.avia_luggage_text, luggageString)
        } else {
            resString(R.string.avia_tariff_no_luggage)
        }

        val handLuggageString = when {
            segment.handBaggageAdtUI.pieces == 0 -> resString(R.string.avia_no_luggage)
            // This checks the segment's checked-baggage weight field, not a hand-baggage one; when
            // it is set the hand baggage description is shown as given.
            segment.weightAdt.isNullOrBlank().not() -> segment.handBaggageAdtUI.description
            else -> resQuantityString(
                R.plurals.avia_luggage,
                segment.handBaggageAdtUI.pieces,
                segment.handBaggageAdtUI.pieces,
            )
        }
        binding.aviaHandLuggageView.text = resFormattedString(R.string.avia_hand_luggage_text, handLuggageString)
        // Icons follow the segment's luggage flags, not the text built above.
        tintIcon(binding.aviaTariffLuggageImageView, segment.hasLuggage)
        tintIcon(binding.aviaHandLuggageImageView, segment.hasHandLuggage)
    }

    override fun openPdf(fileName: String) {
        openFile(requireContext(), fileName, FileType.PDF)
    }

    override fun openZip(fileName: String) {
        openFile(requireContext(), fileName, FileType.ZIP)
    }

    override fun openDialog(dialogId: Long) {
        // Opens the trip chat with the presenter's trip id and dialog info.
        router().navigateTo(
            Screens.dialog(dialogId, presenter.tripId, presenter.dialogInfo, Dialog.DialogType.TRIP_DIALOG),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments are read as 0 or 0.0 by the Bundle getters; requireArguments throws if
        // the fragment has no arguments at all.
        presenter.tripId = requireArguments().getLong("trip_id")
        // A missing airlines list becomes empty rather than null.
        presenter.airlines = requireArguments().getParcelableArrayList("airlines") ?: emptyList()
        // The cost travels as a double and is converted with BigDecimal.valueOf, which uses the
        // double's decimal string form.
        presenter.cost = BigDecimal.valueOf(requireArguments().getDouble("cost"))
        presenter.serviceId = requireArguments().getLong("service_id")
        presenter.trackingPrice = requireArguments().getDouble("tracking_price")
        segmentFastAdapter.notifyAdapterDataSetChanged()
        passengerFastAdapter.notifyAdapterDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            applyWindowInsetsListener(true)
        }
        with(binding.serviceActionButtons) {
            // Insets for the action buttons are applied against the root view.
            setActionButtonsInsets(view, this)
        }
        binding.serviceFlightsListView.run {
            adapter = segmentFastAdapter
            // Both lists get the same spacing decoration.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen.baseline_grid_10dp,
                    1,
                ),
            )
        }
        binding.servicePassengerListView.run {
            adapter = passengerFastAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen.baseline_grid_10dp,
                    1,
                ),
            )
        }
        binding.toolbar.run {
            setHeaderString(true)
            // Back from the toolbar leaves the screen through the router.
            setNavigationOnClickListener { presenter.finishAction(this@GarvaLinDetailFragment) }
            setTitle(R.string.service_details)
            val currencyIcon = presenter.currencySymbol
            val price = presenter.cost.formatPrice(false)
            // A "$" symbol goes before the price with no space; any other symbol goes after it in
            // the spaced format.
            when (currencyIcon) {
                "$" -> setAdditionalText(
                    resFormattedString(
                        R.string.price_formatted_no_white_space,
                        currencyIcon,
                        price,
                    ),
                )
                else -> setAdditionalText(
                    resFormattedString(
                        R.string.price_formatted,
                        price,
                        currencyIcon,
                    ),
                )
            }
        }
    }

    override fun showLoading() {
        binding.bookingProgressView.run {
            show(true)
            setTitleText(resString(R.string.service_cancel_in_progress_new))
            setSubtitleText(resString(R.string.service_action_in_progress_subtitle_2))
            // The dots animate in the fragment's lifecycle scope and suspend while the fragment is
            // not started.
            lifecycleScope.launchWhenStarted { animateProgress() }
        }
    }

    override fun showProgress() {
        // Passing false to show, unlike the booking overlay callbacks that pass true.
        binding.progressView.show(false)
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun showProgress4() {
        binding.bookingProgressView.run {
            show(true)
            setTitleText(resString(R.string.service_annul_in_progress_new))
            setSubtitleText(resString(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted { animateProgress() }
        }
    }

    override fun showAviaTrackSubscribeProgress() {
        binding.bookingProgressView.run {
            show(true)
            setTitleText(resString(R.string.avia_tracking_subscribing_in_process))
            setSubtitleText(resString(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted { animateProgress() }
        }
    }

    /**
     * Shows the booking overlay with the checkout texts and animation; it does not hide anything.
     */
    override fun hideProgress4() {
        with(binding.bookingProgressView) {
            show(true)
            setTitleText(resString(R.string.service_checkout_in_progress))
            setSubtitleText(resString(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted { animateProgress() }
        }
    }

    override fun showAutoCancelSuccessProgress() {
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed during
        // the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding.bookingProgressView) {
                // Stops the running countdown first so the success text is not shown under
                // animating dots.
                stop()
                show(true)
                setTitleText(fragmentString(R.string.service_action_success))
                setSubtitleText("")
            }
            // The success message stays for one second before the overlay is hidden.
            delay(1000)
            binding.bookingProgressView.hide(false)
        }
    }

    override fun showDownloadTicketsProgress() {
        binding.bookingProgressView.run {
            val isIndetermined = false
            // The only overlay call here that passes false to show.
            show(isIndetermined)
            setTitleText(resString(R.string.service_download_tickets_in_progress))
            setSubtitleText(resString(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted { animateProgress() }
        }
    }
}
