/*
 * Shows one trip: a flexbox menu of sections, a single scrolling list built from five item
 * adapters, a full-screen progress overlay for long service actions, and an approval panel. The
 * presenter drives the screen through the view methods, and many overrides near the end only
 * forward to another method under the presenter's name. The list adapters keep a fixed order:
 * analytics chips, title, filter row, services, then the shimmer placeholder, so service rows sit
 * below the rows above them. The menu is built by the first setButtonsEnabled call and is only
 * updated in place after that.
 */
package ru.cybenia.app.ui.fragment.trips.details

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.BaseFragment
import viewbinding.viewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.mikepenz.fastadapter.IItem
import app.ui.decoration.SpacingItemDecoration
import trips.actions.TripDetailsSection
import app.dialogs.PriceChangedBottomSheet
import files.shareFile
import app.trip.ExportFormat
import fragments.instantiateFragment
import insets.applySystemBarInsets
import app.trip.items.TripAnalyticChipsItem
import app.trip.items.TripFilterItem
import app.trip.items.TripMenuItem
import app.trip.items.TripTitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import navigation.Screens
import ru.cybenia.app.R
import ru.cybenia.app.global.ui.view.BookingProgressView
import databinding.FragmentTripDetailsBinding
import ru.cybenia.app.domain.model.analytics.TripAnalytic
import ru.cybenia.app.domain.model.auth.LoginState
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.FilterService
import ru.cybenia.app.domain.model.service.taxi.TaxiService
import ru.cybenia.app.domain.model.service.train.TrainTicket
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.domain.model.allevo.AcceptationScheme
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter
import ru.cybenia.app.presentation.trips.details.loadUserNameAndPosition
import ru.cybenia.app.presentation.trips.details.onAcceptationClick
import ru.cybenia.app.presentation.trips.details.onMenuItemClick
import ru.cybenia.app.presentation.trips.details.onServiceClick
import ru.cybenia.app.presentation.trips.details.showAcceptationSchemes
import ru.cybenia.app.ui.fragment.service.cancel.TrainServiceReturnBottomSheetFragment
import app.ui.items.ShimmerItem
import ru.cybenia.app.presentation.trips.details.TripDetailsView
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.ui.fragment.trips.details.alrabex.AlraBexCancelPenaltyBottomSheetFragment
import app.task.formatPrice
import app.task.formattedStringRes
import app.task.fragmentFormattedString
import util.fragmentString
import app.task.stringRes
import extensions.setVisible
import views.toPx
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class TripDetailsFragment :
    BaseFragment(R.layout.fragment_trip_details),
    TripDetailsView {

    /**
     * Created by Moxy. onCreate writes the trip id into it after super.onCreate, and most view
     * methods read its loaded state (trip, passengers, files, filter) instead of taking it as
     * arguments.
     */
    @InjectPresenter
    lateinit var presenter: TripDetailsPresenter

    override fun getBackgroundColor() = R.color.bgBright

    val binding by viewBinding(FragmentTripDetailsBinding::bind)

    /**
     * Service rows of the trip. showServices replaces them all at once and showRetry empties them.
     */
    private val serviceItemAdapter by ItemAdapterDelegate<IItem<out RecyclerView.ViewHolder>>()
    private val analyticItemAdapter by ItemAdapterDelegate<TripAnalyticChipsItem>()
    private val tripTitleItemAdapter by ItemAdapterDelegate<TripTitleItem>()
    private val tripFilterItemAdapter by ItemAdapterDelegate<TripFilterItem>()
    /**
     * Holds at most one shimmer placeholder. showRetry puts it in, and showServices or
     * showNoServices take it out.
     */
    private val emptyStateItemAdapter by ItemAdapterDelegate<ShimmerItem>()

    /**
     * The order of this list is the row order on screen. showServiceDetails adds the counts of the
     * first three adapters to reach a service row, so reordering them shifts that scroll target.
     */
    private val serviceFastAdapter by FastAdapterDelegate<IItem<out RecyclerView.ViewHolder>> {
        listOf(
            analyticItemAdapter,
            tripTitleItemAdapter,
            tripFilterItemAdapter,
            serviceItemAdapter,
            emptyStateItemAdapter
        )
    }

    /**
     * The section menu has its own adapter, which stays empty until the first setButtonsEnabled
     * call fills it.
     */
    private val menuItemAdapter by ItemAdapterDelegate<IItem<out RecyclerView.ViewHolder>>()
    private val menuFastAdapter by FastAdapterDelegate<IItem<out RecyclerView.ViewHolder>> { listOf(menuItemAdapter) }

    /**
     * Handle of the servicesFlow collector started in showAcceptationScheme. It is checked so that
     * repeated calls keep a single active collector.
     */
    private var servicesCollectJob: Job? = null

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, which is why
     * this is a property initializer. Access counts as granted only when every requested permission is.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        presenter.onPermissionResult(it.isNotEmpty() && it.values.all { granted -> granted })
    }

    override fun getWindowMode(): BaseFragment.WindowMode =
        BaseFragment.WindowMode.FULLSCREEN

    /**
     * If the write-storage permission is needed it is requested alone. Otherwise the media
     * permission set is requested, and the callback checks every entry of the result.
     */
    fun requestStoragePermission() {
        if (permissionChecker.needsWriteStoragePermission()) {
            permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), null)
        } else {
            permissionLauncher.launch(permissionChecker.mediaPermissions(), null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was created without arguments. A bundle
        // without the key gives 0 as the trip id.
        presenter.tripId = requireArguments().getLong("trip_id")

        // Every tap on a list row goes to the presenter, and returning true marks the click as
        // handled.
        serviceFastAdapter.apply {
            attachDefaultListeners = true
            onClickListener = { _, _, item, _ ->
                presenter.onServiceClick(item)
                true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applySystemBarInsets(padTop = true)
        // Bottom system-bar insets go to the menu list and top ones to the toolbar, so both clear
        // the bars in the full-screen window mode.
        setupBottomInsets(view, binding.menuRecyclerView)

        with(binding) {
            toolbar.apply {
                showToolbar(true)
                // Back navigation leaves this screen through the router.
                setNavigationOnClickListener { router.exit() }
            }

            menuRecyclerView.apply {
                layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    justifyContent = 5
                    // The wrap mode is written only when it differs, so a layout pass is requested
                    // only on a real change.
                    if (flexWrap != 1) {
                        flexWrap = 1
                        requestLayout()
                    }
                }

                // Only TripMenuItem rows reach the presenter. A click on any other row is still
                // consumed.
                menuFastAdapter.onClickListener = { _, _, item, _ ->
                    if (item is TripMenuItem) {
                        presenter.onMenuItemClick(item.menuItem)
                    }
                    true
                }

                adapter = menuFastAdapter
            }

            recyclerView.apply {
                adapter = serviceFastAdapter
                // The decoration survives view re-creation, so it is added only once
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, -1))
                }
            }
        }
    }

    override fun startSaving() {
        // Saving ends by leaving the screen, with no progress shown here.
        router.exit()
    }

    override fun loadingContent() {
        // Shows the content progress view, which showContent hides again.
        binding.progressView.startShow()
    }

    /**
     * Shows the full-screen progress overlay with the fee-calculation title. Like the other
     * overlay methods below, it starts the dots animation one second later, and that coroutine
     * waits while the lifecycle is below STARTED.
     */
    override fun hideContent() {
        binding.bookingProgressView.apply {
            show(true)
            setTitleText(stringRes(R.string.service_calculate_fees_in_progress))
            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted {
                delay(1000)
                animateDots()
            }
        }
    }

    /**
     * Same overlay, with the annulment title.
     */
    override fun showLoading() {
        binding.bookingProgressView.apply {
            show(true)
            setTitleText(stringRes(R.string.service_annul_in_progress_new))
            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted {
                delay(1000)
                animateDots()
            }
        }
    }

    /**
     * Same overlay, with the cancellation title and the second subtitle.
     */
    override fun showDetails() {
        binding.bookingProgressView.apply {
            show(true)
            setTitleText(stringRes(R.string.service_cancel_in_progress_new))
            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle_2))
            lifecycleScope.launchWhenStarted {
                delay(1000)
                animateDots()
            }
        }
    }

    /**
     * Same overlay, with the checkout title.
     */
    override fun showSuccess() {
        binding.bookingProgressView.apply {
            show(true)
            setTitleText(stringRes(R.string.service_checkout_in_progress))
            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted {
                delay(1000)
                animateDots()
            }
        }
    }

    override fun showRetry() {
        // A failed load leaves one shimmer placeholder in place of the service rows. The filter
        // row is removed too, but only when nothing was loaded before, so a filtered list keeps
        // its filter chip.
        serviceItemAdapter.clear()
        if (presenter.loadedServices.isEmpty()) tripFilterItemAdapter.clear()
        emptyStateItemAdapter.setNewList(listOf(ShimmerItem(0)))
    }

    /**
     * Updates the menu rows already there; if the menu has not been built yet, nothing happens.
     * Counts come from the presenter's passengers, the trip's unread dialog count and the files.
     * Sections without a case of their own follow enableActions.
     */
    override fun setActionsVisible(enableActions: Boolean,
                                   enabledTaxi: Boolean,
                                   enabledPrepayment: Boolean) {
        for (item in menuItemAdapter.adapterItems) {
            if (item is TripMenuItem) {
                when (item.menuItem) {
                    TripDetailsSection.EMPLOYEES -> {
                        item.updateEnabledState(enableActions)
                        item.updateCount(presenter.passengers.size)
                    }

                    TripDetailsSection.DIALOG -> {
                        // Uses 0 while the trip is not loaded yet.
                        val unread = presenter.trip?.dialogUnreadCount ?: 0
                        item.updateCount(unread)
                    }

                    TripDetailsSection.TAXI -> {
                        // The taxi row is enabled only when taxi is enabled and there is at least
                        // one passenger. For example, enabledTaxi = true with no passengers keeps
                        // the row disabled.
                        val enabled = (enabledTaxi && presenter.passengers.isNotEmpty())
                        item.updateEnabledState(enabled)
                    }

                    TripDetailsSection.ATTACHMENTS -> {
                        item.updateCount(presenter.files.size)
                    }

                    TripDetailsSection.PREPAYMENT -> {
                        item.updateEnabledState(enabledPrepayment)
                    }

                    else -> item.updateEnabledState(enableActions)
                }
            }
        }
    }

    /**
     * The first call builds the menu from every TripDetailsSection entry in declaration order, and
     * any later call only updates the rows already there. The taxi row is left out when taxi is
     * disabled at build time, and later calls never change the row list, so it cannot come back.
     */
    override fun setButtonsEnabled(enableActions: Boolean,
                                   enabledTaxi: Boolean,
                                   enabledPrepayment: Boolean) {

        when {
            menuItemAdapter.adapterItemCount == 0 -> {
                menuItemAdapter.setNewList(
                    TripDetailsSection.entries.mapNotNull { item ->
                        when (item) {
                            TripDetailsSection.NEW_SERVICE -> {
                                TripMenuItem(
                                    menuItem = item,
                                    isSharedMenu = true,
                                    isEnabled = enableActions
                                )
                            }

                            TripDetailsSection.EMPLOYEES -> {
                                TripMenuItem(
                                    menuItem = item,
                                    isSharedMenu = false,
                                    count = presenter.passengers.size
                                )
                            }

                            TripDetailsSection.DIALOG -> {
                                TripMenuItem(
                                    menuItem = item,
                                    isSharedMenu = false,
                                    count = presenter.trip?.dialogUnreadCount ?: 0
                                )
                            }

                            TripDetailsSection.TAXI -> {
                                // Returning null from the mapNotNull lambda drops the entry, so
                                // the menu has no taxi row.
                                if (enabledTaxi.not()) return@mapNotNull null

                                // The row is enabled only with actions on and at least one
                                // passenger, and its count shows the presenter's taxi vouchers.
                                TripMenuItem(
                                    item,
                                    false,
                                    true,
                                    (enableActions && presenter.passengers.isNotEmpty()),
                                    presenter.taxiVouchers.size
                                )
                            }

                            TripDetailsSection.ATTACHMENTS -> {
                                TripMenuItem(
                                    menuItem = item,
                                    isSharedMenu = false,
                                    count = presenter.files.size
                                )
                            }

                            TripDetailsSection.PREPAYMENT -> {
                                TripMenuItem(
                                    menuItem = item,
                                    isSharedMenu = false,
                                    isEnabled = enabledPrepayment
                                )
                            }
                        }
                    })
            }
            else -> {
                // Goes through the presenter's view state instead of calling setActionsVisible
                // directly, so the update is sent as a Moxy command.
                presenter.viewState.setActionsVisible(enableActions, enabledTaxi, enabledPrepayment)
            }
        }
    }

    override fun showFilter(filter: FilterService) {
        // The filter row always holds a single item, and a new filter replaces the previous one.
        tripFilterItemAdapter.setNewList(listOf(TripFilterItem(filter)))
    }

    override fun setFilterVisible(isFilterVisible: Boolean) {
        if (isFilterVisible) {
            // Precondition: the presenter must hold a current filter whenever the row is made
            // visible.
            tripFilterItemAdapter.setNewList(listOf(TripFilterItem(presenter.currentFilter!!)))
        } else {
            tripFilterItemAdapter.clear()
        }
    }

    override fun showContent() {
        binding.progressView.hide(false)
    }

    override fun showLoadingDetails() {
        binding.bookingProgressView.hide(false)
    }

    override fun showServices(listServices: List<CommonService>,
                              taxiServices: List<TaxiService>,
                              currencySymbol: String,
                              isCanUpdateSchemes: Boolean) {
        // The shimmer is removed and the service rows are replaced in one step on the main
        // dispatcher. The rows come from createServiceItems with the currency symbol and the
        // scheme flag.
        CoroutineScope(Dispatchers.Main).launch {
            emptyStateItemAdapter.clear()
            serviceItemAdapter.setNewList(
                createServiceItems(listServices, taxiServices, currencySymbol, isCanUpdateSchemes)
            )
        }
    }

    /**
     * Opens the price-changed sheet as a child fragment, created through the child manager's
     * fragment factory and tagged with its class name. The sheet gets the id and both prices under
     * these keys.
     */
    override fun showVariant(serviceId: Long, oldPrice: Int, newPrice: Int) {
        val fragmentClass = PriceChangedBottomSheet::class
        val bundleArgs = arrayOf(
            "serviceId" to serviceId,
            "old_price" to oldPrice,
            "new_price" to newPrice
        )
        val tag = fragmentClass.simpleName
        val bundle = bundleOf(*bundleArgs)
        instantiateFragment(fragmentClass, childFragmentManager.fragmentFactory, requireContext().classLoader, bundle)
            .show(childFragmentManager, tag)
    }

    /**
     * Sets the panel's title and icon for the given state. A non-blank comment makes the presenter
     * load that user's name and position in its own scope. A blank one hides the optional views,
     * which is always the result for the ACCEPTED case, since it is passed an empty comment.
     */
    private fun showAcceptationState(state: AcceptationState, userComment: String, userId: Long) {
        binding.acceptationView.apply {
            setTitle(state.tripTextRes)
            setIcon(stringRes(state.iconText))
            if (userComment.isNotBlank()) {
                presenter.presenterScope.launch {
                    presenter.loadUserNameAndPosition(userId, userComment)
                }
            } else {
                hideOptionalViews()
            }
        }
    }

    /**
     * With no services, the filter row stays only when a filter is set and the shimmer is removed.
     * Service rows are not touched here.
     */
    override fun showNoServices() {
        presenter.currentFilter?.let { filter ->
            tripFilterItemAdapter.setNewList(listOf(TripFilterItem(filter)))
        }
        emptyStateItemAdapter.clear()
    }

    override fun showTitle(companyName: String) {
        with(binding.toolbar) {
            setSubtitle(companyName)
            setSubtitleTextColor(R.color.colorPrimary)
            setSubtitleTextSize(12)
        }
    }

    override fun showTripTitle(title: String?) {
        // Edits in the title row are pushed into the presenter's statusFlow as they happen.
        tripTitleItemAdapter.setNewList(listOf(TripTitleItem(title).apply { textChangeListener = { presenter.statusFlow.value = it } }))
        // The scroll to the top is launched on the main dispatcher, so it runs after this call
        // returns rather than inside it.
        CoroutineScope(Dispatchers.Main).launch {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun showTripCost(tripCost: BigDecimal, currencySymbol: String) {
        // The price is formatted without the currency, and only the argument order of the resource
        // depends on the currency.
        val price = formatPrice(tripCost, false)
        binding.toolbar.setAdditionalText(
            if (currencySymbol == "\$") {
                formattedStringRes(R.string.price_formatted_no_white_space, currencySymbol, price)
            } else {
                formattedStringRes(R.string.price_formatted, price, currencySymbol)
            }
        )
    }

    override fun showDeparture(dayCount: Long, tripDate: LocalDateTime) {
        // Day and month are zero-padded and the year has four digits.
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        binding.toolbar.apply {
            // The toolbar title combines the trip's day count with its departure date.
            setTitle(
                fragmentFormattedString(
                    this@TripDetailsFragment,
                    R.string.trip_info_formatted,
                    dayCount,
                    tripDate.format(formatter)
                )
            )
            setTitleTextSize(12)
        }
    }

    override fun showTripAnalytics(analytics: List<TripAnalytic>) {
        // An empty list leaves the chips from an earlier call in place instead of clearing them.
        if (analytics.isEmpty()) return
        analyticItemAdapter.setNewList(listOf(TripAnalyticChipsItem(analytics)))
    }

    override fun showServiceId(id: Long) {
        // Opens the trip dialog for the given id, with the current trip and the presenter's dialog
        // client.
        router.navigateTo(
            Screens.dialogScreen(id, presenter.tripId, presenter.dialogClientId, Dialog.DialogType.TRIP_DIALOG)
        )
    }

    /**
     * Draws the approval panel for the trip state. NOT_REQUIRED returns early, after the collector
     * has started and the presenter has been marked refreshed. Other states give the panel an
     * icon, title, comment and click target that depend on the state and on whether any scheme was
     * rejected. A null state with at least one scheme matches no branch, so the panel keeps its
     * content while visibility and padding are still updated.
     */
    override fun showAcceptationScheme(
        tripState: AcceptationState?,
        acceptationSchemes: List<AcceptationScheme>,
        loginState: LoginState,
        passportDataNotChanged: Boolean,
        userComment: String?,
        userId: Long,
    ) {
        // This collector is tied to the view lifecycle, so it is cancelled with the view and
        // suspended while it is below STARTED. Only one collector runs per view.
        if (servicesCollectJob?.isActive != true) servicesCollectJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            var previousValue: Any? = null
            presenter.servicesFlow.collect { value ->
                // The list is redrawn only when a new value arrives
                if (value != previousValue) {
                    previousValue = value
                    serviceFastAdapter.notifyAdapterDataSetChanged()
                }
            }
        }

        // Any state other than ACCEPTED sets wasRefreshed, which lets the next ACCEPTED call show
        // the panel once.
        if (tripState != AcceptationState.ACCEPTED) {
            presenter.wasRefreshed = true
        }

        // Trips that need no approval stop here, so the panel's visibility and the list padding
        // stay as they were.
        if (tripState == AcceptationState.NOT_REQUIRED) return

        // Only a REQUIRED trip counts as rejected, and only when some scheme is REJECTED.
        val hasRejectedScheme =
            tripState == AcceptationState.REQUIRED && acceptationSchemes.any { it.state == AcceptationState.REJECTED }

        val approvalStatusView = binding.acceptationView

        // The first acceptor who left a comment is shown; otherwise the trip's own comment
        val representativeAcceptor = acceptationSchemes
            .asSequence()
            .flatMap { it.steps }
            .flatMap { it.acceptors }
            .find { !it.comment.isNullOrBlank() }
            ?.let { it.comment.orEmpty() to it.userId }
            ?: (userComment.orEmpty() to userId)

        // userName holds the chosen comment and userUserId the user it belongs to.
        val userName = representativeAcceptor.first
        val userUserId = representativeAcceptor.second
        // Visible for every state except ACCEPTED, and for ACCEPTED only while wasRefreshed is
        // set. For example, a WAITING call followed by ACCEPTED shows the panel, and a second
        // ACCEPTED call hides it because wasRefreshed was cleared below.
        val approvalSectionVisibility: Boolean =
            tripState == AcceptationState.ACCEPTED && presenter.wasRefreshed || tripState != AcceptationState.ACCEPTED
        val showTaxiButton = binding.tripAcceptationStatusContainer
        showTaxiButton.setVisible(approvalSectionVisibility)

        // Branches are checked in order. A rejected scheme wins over every state, and an empty
        // scheme list wins over REQUIRED, TIME_LIMIT, WAITING and ACCEPTED.
        when {
            hasRejectedScheme -> {
                approvalStatusView.showNavigateIcon()
                showAcceptationState(AcceptationState.REJECTED, userName, userUserId)
                presenter.setSelectedDate(null)
                // Every clickable state gets the ripple foreground. Only ACCEPTED removes it,
                // together with the click listener.
                approvalStatusView.foreground =
                    ResourcesCompat.getDrawable(approvalStatusView.resources, R.drawable.ripple_color_12, null)
                approvalStatusView.setOnClickListener {
                    presenter.onAcceptationClick(AcceptationState.REJECTED)
                }
            }
            // Without schemes the panel reads as REQUIRED, but its click reports NOT_REQUIRED.
            acceptationSchemes.isEmpty() -> {
                approvalStatusView.showNavigateIcon()
                showAcceptationState(AcceptationState.REQUIRED, userName, userUserId)
                approvalStatusView.foreground =
                    ResourcesCompat.getDrawable(approvalStatusView.resources, R.drawable.ripple_color_12, null)
                approvalStatusView.setOnClickListener {
                    presenter.onAcceptationClick(AcceptationState.NOT_REQUIRED)
                }
            }
            tripState == AcceptationState.REQUIRED && hasRejectedScheme.not() -> {
                approvalStatusView.showNavigateIcon()
                showAcceptationState(AcceptationState.REQUIRED, userName, userUserId)
                presenter.setSelectedDate(null)
                approvalStatusView.foreground =
                    ResourcesCompat.getDrawable(approvalStatusView.resources, R.drawable.ripple_color_12, null)
                approvalStatusView.setOnClickListener {
                    presenter.onAcceptationClick(AcceptationState.REQUIRED)
                }
            }
            tripState == AcceptationState.TIME_LIMIT -> {
                approvalStatusView.showNavigateIcon()
                showAcceptationState(AcceptationState.TIME_LIMIT, userName, userUserId)
                approvalStatusView.foreground =
                    ResourcesCompat.getDrawable(approvalStatusView.resources, R.drawable.ripple_color_12, null)
                approvalStatusView.setOnClickListener {
                    presenter.onAcceptationClick(AcceptationState.TIME_LIMIT)
                }
            }
            tripState == AcceptationState.WAITING -> {
                approvalStatusView.showNavigateIcon()
                showAcceptationState(AcceptationState.WAITING, userName, userUserId)
                // This branch is reached only with at least one scheme, so the date is the first
                // scheme's time limit. The rejected, REQUIRED and ACCEPTED branches clear it, and
                // the other branches leave it as it was.
                presenter.setSelectedDate(acceptationSchemes.firstOrNull()?.timeLimit)
                approvalStatusView.foreground =
                    ResourcesCompat.getDrawable(approvalStatusView.resources, R.drawable.ripple_color_12, null)
                approvalStatusView.setOnClickListener {
                    // The click opens the scheme list with the current login state instead of
                    // starting an action.
                    presenter.showAcceptationSchemes(acceptationSchemes, loginState, tripState)
                }
            }
            tripState == AcceptationState.ACCEPTED -> {
                approvalStatusView.hideNavigateIcon()
                showAcceptationState(AcceptationState.ACCEPTED, "", userUserId)
                presenter.setSelectedDate(null)
                approvalStatusView.setOnClickListener(null)
                approvalStatusView.foreground = null
            }
        }

        // The one-time ACCEPTED display is used up here, after the visibility check above has read
        // it.
        if (tripState == AcceptationState.ACCEPTED && presenter.wasRefreshed) {
            presenter.wasRefreshed = false
        }

        val recyclerView = binding.recyclerView
        val layoutManager = recyclerView.layoutManager
        // The bottom padding leaves 96 dp under the rows while the approval container is visible
        // and 20 dp otherwise, converted to pixels.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            if (binding.tripAcceptationStatusContainer.isVisible) {
                96.toPx()
            } else {
                20.toPx()
            }
        )
        recyclerView.layoutManager = layoutManager
    }

    override fun showTickets(serviceId: Long,
                             tickets: List<TrainTicket>,
                             penalties: List<TrainTicketPenalty>) {
        // The progress overlay is hidden before the return sheet opens with the tickets and
        // penalties under these keys.
        binding.bookingProgressView.hide(true)
        val fragmentClass = TrainServiceReturnBottomSheetFragment::class
        val bundleArgs = arrayOf(
            "service_id" to serviceId,
            "tickets" to tickets,
            "penalties" to penalties
        )
        val tag = fragmentClass.simpleName
        val bundle = bundleOf(*bundleArgs)
        instantiateFragment(fragmentClass, childFragmentManager.fragmentFactory, requireContext().classLoader, bundle)
            .show(childFragmentManager, tag)
    }

    override fun showCopyMessage(fileName: String) {
        // The named file is handed to the share flow as a PDF.
        requireContext().shareFile(fileName, ExportFormat.PDF)
    }

    /**
     * Progress overlay for the subscription step, opened with show(false) unlike the ones above.
     */
    override fun showNotFound() {
        binding.bookingProgressView.apply {
            show(false)
            setTitleText(stringRes(R.string.avia_tracking_subscribing_in_process))
            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted {
                delay(1000)
                animateDots()
            }
        }
    }

    /**
     * Progress overlay for the ticket download, also opened with show(false).
     */
    override fun showCancelled() {
        binding.bookingProgressView.apply {
            show(false)
            setTitleText(stringRes(R.string.service_download_tickets_in_progress))
            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle))
            lifecycleScope.launchWhenStarted {
                delay(1000)
                animateDots()
            }
        }
    }

    /**
     * This overlay passes resource ids straight to the view instead of resolved strings.
     */
    override fun showOffline() {
        binding.bookingProgressView.apply {
            show(true)
            setTitleText(R.string.service_restoration_in_progress)
            setSubtitleText(R.string.service_action_in_progress_subtitle_3)
            lifecycleScope.launchWhenStarted {
                delay(1000)
                animateDots()
            }
        }
    }

    override fun closeScreen() {
        // The success title stays for one second before the progress view is hidden. The
        // whole sequence waits until the fragment is started.
        lifecycleScope.launchWhenStarted {
            with(binding.bookingProgressView) {
                // resetDots clears the dots animation before the success title is shown.
                resetDots()
                show(true)
                setTitleText(fragmentString(this@TripDetailsFragment, R.string.service_action_success))
                // The cast selects the Int? overload of setSubtitleText and passes null to it.
                setSubtitleText(null as Int?)
                delay(1000)

                // This is the same view as the outer receiver, and hide(false) runs only after the
                // one-second wait.
                with(this@TripDetailsFragment.binding.bookingProgressView) {
                    hide(false)
                }
            }
        }
    }

    /**
     * The named file is shared as a ZIP archive.
     */
    override fun showUrl(fileName: String) {
        requireContext().shareFile(fileName, ExportFormat.ZIP)
    }

    override fun showAddress(name: String, comment: String) {
        // Puts the name and the comment into the approval panel as a highlighted comment.
        binding.acceptationView.setHighlightedComment(requireContext(), name, comment)
    }

    // The presenter's names for the screen's states above

    override fun hideLoading() = showLoadingDetails()

    override fun showProgress() = showContent()

    override fun showSaving() = showSuccess()

    override fun showDownloading() = showCancelled()

    override fun showRestoring() = showOffline()

    override fun onCyroNorAnnulStarted() = showLoading()

    override fun onCyroNorIssueStarted() = showSuccess()

    override fun onCyroNorOrderCancelStarted() = showDetails()

    override fun showCompanyName(companyName: String) = showTitle(companyName)

    override fun showPrice(totalSum: BigDecimal, currencyCode: String) = showTripCost(totalSum, currencyCode)

    override fun showTradeAnalytics(analytics: List<TripAnalytic>) = showTripAnalytics(analytics)

    override fun setFavorite(isFilterChanged: Boolean) = setFilterVisible(isFilterChanged)

    override fun showChangedPrice(serviceId: Long, oldAmount: Int, newAmount: Int) = showVariant(serviceId, oldAmount, newAmount)

    override fun showAcceptation(
        state: AcceptationState?,
        schemes: List<AcceptationScheme>,
        loginState: LoginState,
        hasAcceptor: Boolean,
        comment: String?,
        initiator: Long,
    ) = showAcceptationScheme(state, schemes, loginState, hasAcceptor, comment, initiator)

    override fun showPdf(fileName: String) = showCopyMessage(fileName)

    /**
     * This overload takes a file name and shares a ZIP, while the overload without arguments shows
     * the restoration overlay.
     */
    override fun showOffline(fileName: String) = showUrl(fileName)

    /** Every service of the trip in the list's order (hotels first), taxis apart. */
    override fun showServices(trip: Trip, companyId: Long) {
        val services: List<CommonService> = buildList {
            addAll(trip.hotelServices)
            addAll(trip.aviaServices)
            addAll(trip.trainServices)
            addAll(trip.transferServices)
            addAll(trip.cyroNorServices)
            addAll(trip.arbitraryServices)
            addAll(trip.busServices)
            addAll(trip.alraBexServices)
        }
        // Taxis are passed apart from the other services, and trip.isApprovalNeeded becomes
        // isCanUpdateSchemes.
        showServices(services, trip.taxiServices, presenter.currencyCode, trip.isApprovalNeeded)
    }

    /** The attachments entry of the menu shows how many files the trip has. */
    override fun showFiles(files: List<TripFile>) {
        for (item in menuItemAdapter.adapterItems) {
            // Only the attachments row changes, and nothing is updated while the menu is not built
            // yet.
            if (item is TripMenuItem && item.menuItem == TripDetailsSection.ATTACHMENTS) item.updateCount(files.size)
        }
    }

    /** The acceptation panel leads on to sending the trip for approval only while that is available. */
    override fun showSendForApproval(isApprovalAvailable: Boolean) {
        if (isApprovalAvailable) binding.acceptationView.showNavigateIcon() else binding.acceptationView.hideNavigateIcon()
    }

    /** After a failed action the progress views are gone and the list shows what it had. */
    override fun showErrorState() {
        // The overlay is hidden first, then the content progress view.
        showLoadingDetails()
        showContent()
    }

    /**
     * Scrolls to the row whose identifier equals the service id, shifting its index within the
     * service adapter by the analytics, title and filter rows above it. For example, with one row
     * in each of those and the service at index 2, the list scrolls to position 5. An unknown id
     * does nothing.
     */
    override fun showServiceDetails(serviceId: Long) {
        serviceItemAdapter.adapterItems.indexOfFirst { (it.identifier) == serviceId }
            .takeIf { it >= 0 }
            ?.let { binding.recyclerView.scrollToPosition(analyticItemAdapter.adapterItemCount + tripTitleItemAdapter.adapterItemCount + tripFilterItemAdapter.adapterItemCount + it) }
    }

    /** A loaded service replaces its row in the list. */
    override fun showService(serviceStatus: Int, service: CommonService?, companyId: Long, isEditable: Boolean) {
        // A null service changes nothing. Otherwise the whole service list is rebuilt from the
        // presenter's trip, and nothing happens while that trip is null.
        if (service == null) return
        presenter.trip?.let { showServices(it, companyId) }
    }

    /** Asks the user to accept the penalty of cancelling the service. */
    override fun showBackPenalty(serviceId: Long, penalty: BigDecimal) {
        val fragmentClass = AlraBexCancelPenaltyBottomSheetFragment::class
        val bundle = bundleOf("service_id" to serviceId, "penalty" to penalty)
        val sheet = instantiateFragment(fragmentClass, childFragmentManager.fragmentFactory, requireContext().classLoader, bundle)
        sheet.show(childFragmentManager, fragmentClass.simpleName)
        // the sheet's amount starts at the penalty the backend states; the user may change it before confirming
        childFragmentManager.executePendingTransactions()
        // stripTrailingZeros with toPlainString avoids both trailing zeros and exponent form:
        // 1500.00 becomes "1500" and 12.50 becomes "12.5".
        sheet.binding.input.setText(penalty.stripTrailingZeros().toPlainString())
    }

    /** A service row opens its screen, the filter row the filter picker. */
    override fun openService(item: com.mikepenz.fastadapter.IItem<*>) {
        // The click handler runs with the root view, the service adapter and position 0, as if the
        // row had been tapped.
        trips.actions.ServiceClickHandler(this)(requireView(), serviceItemAdapter, item, 0)
    }

    /** A menu entry opens the screen of its section. */
    override fun openSection(section: TripDetailsSection) {
        // A section without a menu row, such as taxi when it was left out, does nothing.
        val item = menuItemAdapter.adapterItems.firstOrNull { it is TripMenuItem && it.menuItem == section } ?: return
        trips.actions.TripDetailsMenuClickHandler(this).invoke(null, menuFastAdapter, item, 0)
    }

    /** The approval route sheet of the trip. */
    override fun showAcceptationRoute(schemes: List<AcceptationScheme>, loginState: LoginState, state: AcceptationState?) {
        // The click listener is run directly on the approval panel, with position 0.
        trips.actions.TripDetailsClickListener(this, schemes, loginState, state, 0).onClick(binding.acceptationView)
    }

    /** The request for the trip's approval. */
    override fun openInitAcceptation() = app.ui.click3.DispatchingClickListener(this, 21).onClick(binding.acceptationView)

    /**
     * Wraps a progress view so that its countdown can be started from a coroutine; run only starts
     * it.
     */
    class RestoreProgressCoroutine(
        private val view: BookingProgressView
    ) {
        suspend fun run() {
            view.startCountDown()
        }
    }
}
