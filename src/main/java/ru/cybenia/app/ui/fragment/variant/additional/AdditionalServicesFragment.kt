/*
 * Runs the screen for adding a service to an existing trip or starting a new one: a horizontal
 * single-select list of service types drives a pager of per-service search forms, with passenger
 * chips, an optional company picker and a search button above it. onCreate copies the bundle
 * arguments into the Moxy presenter and gives it fresh filters, and onViewCreated wires the
 * toolbar, click handlers and both lists. The presenter then drives the view through the
 * TravelSearchView callbacks (filterServiceList, selectService, populatePassengers and the
 * open*Variants methods), and the fragment writes passenger edits back into presenter.passengers.
 * Result-bus listeners are added in onResume; onPause removes the presenter's own registration,
 * while the employee and user-profile listeners are removed only in refresh and
 * createAdditionalOrder.
 */
package ru.cybenia.app.ui.fragment.variant.additional

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.BaseFragment
import bundles.getLongOrNull
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.select.getSelectExtension
import app.ui.decoration.SpacingItemDecoration
import delegates.FastAdapterProperty
import delegates.ItemAdapterProperty
import app.task.formatStringRes
import app.task.stringRes
import extensions.hide as toHide
import extensions.show as toShow
import extensions.setVisible as toVisibility
import insets.applySystemWindowInsetsToPadding
import items.ServiceSelectorItem
import items.ShimmerItem
import java.time.LocalDate
import java.util.UUID
import moxy.presenter.InjectPresenter
import ui.travel.TravelSearchView
import app.module.SearchParam as ResultParams
import navigation.Screens
import app.avia.filter.AdditionalServicesPagerAdapter as ServicesPagerAdapter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentAdditionalServicesBinding
import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.service.TravelInfo
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter
import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment
import ru.cybenia.app.ui.fragment.variant.bus.list.BusVariantListFragment
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantContainerFragment
import ru.cybenia.app.ui.fragment.variant.train.list.TorraVanListFragment
import ru.cybenia.app.ui.fragment.variant.transfer.list.TransferVariantListFragment
import ru.cybenia.app.ui.fragment.variant.alrabex.list.AlraBexVariantListFragment
import app.passenger.items.PassengerItem
import screens.createScreen
import app.locale.UiUtils
import viewbinding.viewBinding
import app.ui.click2.ActionClickListener
import app.ui.click2.ClickHandler
import ru.cybenia.app.ui.fragment.variant.cyronor.CyroNorCheckoutFragment

/**
 * Implements TravelSearchView so the presenter can call back into it; the layout comes from
 * R.layout.fragment_additional_services.
 */
class AdditionalServicesFragment :
    BaseFragment(R.layout.fragment_additional_services),
    TravelSearchView {

    /**
     * Moxy injects the presenter and keeps it across view recreation, which is why onViewCreated
     * checks presenter.isRestored before applying the selected-service argument again.
     */
    @InjectPresenter
    lateinit var presenter: AdditionalServicesPresenter

    private val binding by viewBinding(FragmentAdditionalServicesBinding::bind)

    /**
     * Holds both ServiceSelectorItem and ShimmerItem rows, hence the wide IItem type; loading
     * states swap the whole list for placeholders.
     */
    private val itemAdapter by ItemAdapterProperty<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Wraps itemAdapter and carries the select extension configured in onViewCreated.
     */
    private val fastAdapter by FastAdapterProperty<IItem<out RecyclerView.ViewHolder>> { listOf(itemAdapter) }

    /**
     * Passenger chips; this adapter is edited directly by removePassengerFromList and
     * employeeSelected as well as being rebuilt by populatePassengers.
     */
    val passengerItemAdapter by ItemAdapterProperty<PassengerItem>()
    private val passengerFastAdapter by FastAdapterProperty<PassengerItem> { listOf(passengerItemAdapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = requireArguments()
        // A missing key or a null list both end up as an empty list, so the presenter never
        // receives null passengers.
        val travelPassengers = bundle.getParcelableArrayList<Passenger>(KEY_PASSENGERS)
            ?.takeIf { bundle.containsKey(KEY_PASSENGERS) }
            .orEmpty()

        // tripId stays null when the key is absent, unlike the company id below.
        presenter.tripId = bundle.getLongOrNull(KEY_TRIP_ID)

        // Bundle.getLong falls back to 0 and getBoolean to false when the key is absent.
        presenter.companyId = bundle.getLong(KEY_COMPANY_ID)
        presenter.isUser = bundle.getBoolean(KEY_IS_USER)
        // Cast to nullable types so that missing dates stay null instead of failing the cast.
        presenter.startDate = bundle.getSerializable(KEY_START_DATE) as LocalDate?
        presenter.endDate = bundle.getSerializable(KEY_END_DATE) as LocalDate?
        presenter.apply {
            aviaFilter = AviaTicketFilter()
            additionalFilter = AdditionalServiceFilter()
            welsaTor = TrainTicketFilter()
            hotelFilter = HotelSearchFilter()
            transferFilter = TransferSearchFilter()
            busFilter = BusTicketFilter()
            cyroNorFilter = CyroNorFilter()
            alraBexFilter = AlraBexTicketFilter()
        }
        // The argument passengers always go through updatePassengers; they are stored as
        // travelPassengers only when there is no trip.
        presenter.updatePassengers(travelPassengers)

        if (!presenter.hasTrip()) {
            presenter.travelPassengers = travelPassengers
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar takes the top system inset as padding; the other-services container gets its
        // insets through the BaseFragment helper.
        binding.toolbar.applySystemWindowInsetsToPadding(top = true)
        applyWindowInsets(view, binding.otherServicesContainer)

        // Only on a first creation is the service taken from the arguments; a restored presenter
        // keeps its own selection.
        if (!presenter.isRestored) {
            val selectedService =
                requireArguments().getSerializable(ARG_SELECTED_SERVICE) as ServiceType
            presenter.selectedService = selectedService
            // Goes through viewState rather than calling selectService directly, so the command is
            // routed by Moxy to the attached view.
            presenter.viewState.selectService(selectedService)
        }

        binding.toolbar.apply {
            // The back arrow is shown only for a new trip, and tapping it calls refresh, which
            // removes the side listeners before leaving.
            setBackButtonVisible(!presenter.hasTrip())
            setNavigationOnClickListener { refresh() }
            setTitle(
                if (presenter.hasTrip()) {
                    stringRes(R.string.additional_service_title)
                } else {
                    stringRes(R.string.additional_service_title_new_trip)
                }
            )
            // With a trip the title is aligned to the start, and the close icon added below takes
            // the place of the back arrow.
            setGravityStart(presenter.hasTrip())

            if (presenter.hasTrip()) {
                addIcon(
                    iconRes = R.drawable.ic_service_add_close,
                    iconWidth = 32,
                    iconHeight = 32,
                    iconPadding = 4,
                ) {
                    // The close icon exits directly, without the listener removal that refresh
                    // performs.
                    router.exit()
                }
            }
        }

        binding.serviceAddPassengerView.setOnClickListener(ActionClickListener(this, 0))
        binding.serviceAddCompanyView.setOnClickListener(ClickHandler(this, 0))
        // The search itself is run by the presenter; its outcome comes back through the
        // open*Variants methods or showNoResultState.
        binding.btnSearch.setOnClickListener { presenter.search() }

        // Exactly one service stays selected: multi-select is off and deselection is disallowed,
        // and selectWithItemUpdate rebinds the item so its selected look is redrawn.
        fastAdapter.apply {
            getSelectExtension().apply {
                isSelectable = true
                multiSelect = false
                allowDeselection = false
                selectWithItemUpdate = true

                selectionListener = object : ISelectionListener<IItem<out RecyclerView.ViewHolder>> {
                    override fun onSelectionChanged(
                        item: IItem<out RecyclerView.ViewHolder>,
                        selected: Boolean,
                    ) {
                        // Shimmer placeholders produce null here and are ignored; only real
                        // selector items change the presenter's service.
                        val service = when (item) {
                            is ServiceSelectorItem -> item.serviceType
                            else -> null
                        }
                        service?.let { presenter.selectService(it) }
                    }
                }
            }
        }

        // Service selector strip laid out horizontally, with spacing from baseline_grid_10dp
        // between its items.
        binding.serviceTypeRecyclerView.run {
            adapter = fastAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    spacingVertical = R.dimen.baseline_grid_10dp,
                    direction = RecyclerView.HORIZONTAL,
                )
            )
        }

        // Passenger chips stacked vertically, with the same spacing dimension.
        binding.serviceAddPassengerListView.run {
            adapter = passengerFastAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    spacingVertical = R.dimen.baseline_grid_10dp,
                    direction = RecyclerView.VERTICAL,
                )
            )
        }
    }

    /**
     * Listeners are registered before super.onResume; each result class is routed either to the
     * presenter or to one of its two dedicated listener objects.
     */
    override fun onResume() {
        presenter.resultBus.addListener(ResultParams.AdditionalServiceParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.NoArgsParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.EmployeeParam::class, presenter.employeeListener)
        presenter.resultBus.addListener(ResultParams.AviaTicketFilterParam2::class, presenter)
        presenter.resultBus.addListener(ResultParams.TrainTicketFilterParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.AlraBexTicketParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.TransferSearchFilterParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.BusTicketFilterParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.HotelSearchParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.CyroNorFilterParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.CompanyParam::class, presenter)
        presenter.resultBus.addListener(ResultParams.UserProfileParam::class, presenter.userProfileListener)

        super.onResume()
    }

    override fun onPause() {
        // Only the presenter's registrations are removed here; employeeListener and
        // userProfileListener stay registered across pause.
        presenter.resultBus.removeListener(presenter)

        super.onPause()
    }

    /**
     * Used as the toolbar navigation action: it removes the two side listeners and then leaves the
     * screen.
     */
    override fun refresh() {
        presenter.resultBus.removeListener(presenter.userProfileListener)
        presenter.resultBus.removeListener(presenter.employeeListener)

        router.exit()
    }

    /**
     * Builds the pages from travelInfo and disables swiping, so the page can change only through
     * setCurrentItem in selectService; the stored selection is then reapplied now that the pages
     * exist.
     */
    override fun initPager(travelInfo: TravelInfo) {
        binding.viewPager.apply {
            adapter = ServicesPagerAdapter(this@AdditionalServicesFragment, travelInfo)
            isUserInputEnabled = false
        }
        presenter.selectedService?.let { selectService(it) }
    }

    /**
     * Pages are addressed by fixed positions, AVIA 0, TRAIN 1, HOTEL 2, TRANSFER 3, BUS 4,
     * AERO_EXPRESS 5, VIP_HALL 6 and ARBITRARY 7, so the pager adapter's page order has to follow
     * this mapping.
     */
    override fun selectService(service: ServiceType) {
        val pager = binding.viewPager
        when (service) {
            ServiceType.AVIA -> {
                // showCompanySelector is nullable; when it is null the company view keeps its
                // current visibility.
                presenter.showCompanySelector?.run { toggleCompanySelector(this) }
                binding.serviceAddPassengerView.toVisibility(!presenter.isUser)

                showPassengersRecyclerView(
                    show = presenter.passengers.isNotEmpty() && !presenter.isUser,
                )
                pager.setCurrentItem(0, false)
                // The search button is enabled only when the filter for the shown service reports
                // isFilled.
                enableButton(presenter.aviaFilter.isFilled)
                updateSearchButtonText(ServiceType.AVIA)
            }
            ServiceType.TRAIN -> {
                presenter.showCompanySelector?.run { toggleCompanySelector(this) }
                binding.serviceAddPassengerView.toVisibility(!presenter.isUser)

                showPassengersRecyclerView(
                    show = presenter.passengers.isNotEmpty() && !presenter.isUser,
                )
                pager.setCurrentItem(1, false)
                enableButton(presenter.welsaTor.isFilled)
                updateSearchButtonText(ServiceType.TRAIN)
            }
            ServiceType.HOTEL -> {
                presenter.showCompanySelector?.run { toggleCompanySelector(this) }
                binding.serviceAddPassengerView.toVisibility(!presenter.isUser)

                showPassengersRecyclerView(
                    show = presenter.passengers.isNotEmpty() && !presenter.isUser,
                )
                pager.setCurrentItem(2, false)
                enableButton(presenter.hotelFilter.isFilled)
                updateSearchButtonText(ServiceType.HOTEL)
                // Only the hotel case pushes the current passengers back to the presenter after
                // switching.
                presenter.updatePassengers(presenter.passengers)
            }
            ServiceType.TRANSFER -> {
                presenter.showCompanySelector?.run { toggleCompanySelector(this) }
                binding.serviceAddPassengerView.toVisibility(!presenter.isUser)

                showPassengersRecyclerView(
                    show = presenter.passengers.isNotEmpty() && !presenter.isUser,
                )
                pager.setCurrentItem(3, false)
                enableButton(presenter.transferFilter.isFilled)
                updateSearchButtonText(ServiceType.TRANSFER)
            }
            ServiceType.BUS -> {
                presenter.showCompanySelector?.run { toggleCompanySelector(this) }
                binding.serviceAddPassengerView.toVisibility(!presenter.isUser)

                showPassengersRecyclerView(
                    show = presenter.passengers.isNotEmpty() && !presenter.isUser,
                )
                pager.setCurrentItem(4, false)
                enableButton(presenter.busFilter.isFilled)
                updateSearchButtonText(ServiceType.BUS)
            }
            ServiceType.AERO_EXPRESS -> {
                presenter.showCompanySelector?.run { toggleCompanySelector(this) }
                binding.serviceAddPassengerView.toVisibility(!presenter.isUser)

                showPassengersRecyclerView(
                    show = presenter.passengers.isNotEmpty() && !presenter.isUser,
                )
                pager.setCurrentItem(5, false)
                enableButton(presenter.cyroNorFilter.isFilled)
                updateSearchButtonText(ServiceType.AERO_EXPRESS)
            }
            ServiceType.VIP_HALL -> {
                presenter.showCompanySelector?.run { toggleCompanySelector(this) }
                binding.serviceAddPassengerView.toVisibility(!presenter.isUser)

                showPassengersRecyclerView(
                    show = presenter.passengers.isNotEmpty() && !presenter.isUser,
                )
                pager.setCurrentItem(6, false)
                enableButton(presenter.alraBexFilter.isFilled)
                updateSearchButtonText(ServiceType.VIP_HALL)
            }
            ServiceType.ARBITRARY -> {
                // The arbitrary request hides the company and passenger controls and shows the
                // other-services container instead.
                binding.serviceAddCompanyView.toHide()
                binding.serviceAddPassengerView.toHide()
                showPassengersRecyclerView(false)
                binding.otherServicesContainer.toShow()
                pager.setCurrentItem(7, false)
                enableButton(presenter.additionalFilter.isFilled)
                updateSearchButtonText(ServiceType.ARBITRARY)
            }
            else -> Unit
        }

        // A user may only book for himself; otherwise the list is cut to the service capacity
        if (service != ServiceType.ARBITRARY &&
            presenter.passengers.size > service.maxPassengerCapacity ||
            presenter.isUser
        ) {
            // Because && binds tighter than ||, isUser alone enters this block, even for
            // ARBITRARY, and then keeps only the entry whose passengerId equals currentUserId().
            // Otherwise, with a capacity of 2 and three passengers, take(2) keeps the first two in
            // list order and drops the third.
            val passengers = if (presenter.isUser) {
                presenter.passengers.filter { it.passengerId == presenter.currentUserId() }
            } else {
                presenter.passengers.take(service.maxPassengerCapacity)
            }
            presenter.passengers = passengers
            // The trimmed list is pushed back through viewState so the chips match
            // presenter.passengers.
            presenter.viewState.populatePassengers(presenter.passengers)
        }
    }

    /**
     * replaceScreen swaps this screen for the results list, passing the trip id and filter under
     * the "filtering" key that every variant screen here uses.
     */
    override fun openTrainVariants(tripId: Long, filtering: TrainTicketFilter) {
        router.replaceScreen(
            TorraVanListFragment::class.createScreen(
                KEY_TRIP_ID to tripId,
                "filtering" to filtering,
            )
        )
    }

    /**
     * The avia list needs a non-null trip id here, while the transfer, bus and AlraBex screens
     * accept a null one.
     */
    override fun openAviaVariants(tripId: Long?, filtering: AviaTicketFilter) {
        router.replaceScreen(
            AviaVariantListFragment::class.createScreen(
                KEY_TRIP_ID to tripId!!,
                "filtering" to filtering,
            )
        )
    }

    /**
     * Five shimmer rows replace the selector items while loading; filterServiceList later replaces
     * them with real selector items.
     */
    override fun showProgress() {
        binding.containerLoading.toShow()
        itemAdapter.setNewList(
            listOf(
                ShimmerItem(0),
                ShimmerItem(0),
                ShimmerItem(0),
                ShimmerItem(0),
                ShimmerItem(0),
            )
        )
        // Shimmer is started after the placeholders are set and stopped again in hideProgress.
        binding.shimmerLoadingContainer.startShimmer()
    }

    override fun hideProgress() {
        binding.containerLoading.toHide()
        binding.shimmerLoadingContainer.stopShimmer()
    }

    /**
     * Shows the no-result banner fully opaque; alpha is reset to 1 because an earlier fade may
     * have left the view at 0.
     */
    override fun showNoResultState() {
        binding.progressStateView.apply {
            resetDots()
            show(true)
            alpha = 1f
            setTitleText(R.string.additional_service_no_result_label)
            setSubtitleText(R.string.additional_service_no_result_subtitle)

            // The fade starts after 2000 ms and lasts 300 ms, so hide(true) runs when it ends, at
            // 2000 + 300 = 2300 ms.
            postDelayed({ animate().alpha(0f).setDuration(300L).start() }, 2000L)
            postDelayed({ hide(true) }, 2300L)
        }
    }

    override fun openTransferVariants(tripId: Long?, filtering: TransferSearchFilter) {
        router.replaceScreen(
            TransferVariantListFragment::class.createScreen(
                KEY_TRIP_ID to tripId,
                "filtering" to filtering,
            )
        )
    }

    override fun openBusVariants(tripId: Long?, filtering: BusTicketFilter) {
        router.replaceScreen(
            BusVariantListFragment::class.createScreen(
                KEY_TRIP_ID to tripId,
                "filtering" to filtering,
            )
        )
    }

    override fun openAlraBexVariants(tripId: Long?, filtering: AlraBexTicketFilter) {
        router.replaceScreen(
            AlraBexVariantListFragment::class.createScreen(
                KEY_TRIP_ID to tripId,
                "filtering" to filtering,
            )
        )
    }

    /**
     * A city of type CITY opens the variant container with a new random search_id on every call;
     * any other type, including a null city, opens hotel details with the city id, or 0 when the
     * id is absent, and 0 as the second id.
     */
    override fun openHotelVariants(tripId: Long?, filtering: HotelSearchFilter) {
        when (filtering.city?.type) {
            HotelCityType.CITY -> {
                router.replaceScreen(
                    HotelVariantContainerFragment::class.createScreen(
                        KEY_TRIP_ID to tripId!!,
                        "filtering" to filtering,
                        "search_id" to UUID.randomUUID().toString(),
                    )
                )
            }
            else -> {
                router.replaceScreen(
                    Screens.hotelDetails(
                        tripId!!,
                        filtering.city?.id ?: 0L,
                        0L,
                        filtering
                    )
                )
            }
        }
    }

    /**
     * Removes only the user-profile listener before leaving; the presenter's registration is
     * removed by the onPause that follows.
     */
    override fun createAdditionalOrder() {
        presenter.resultBus.removeListener(presenter.userProfileListener)
        router.exit()
    }

    /**
     * Six placeholders without the full-screen loading container, used while only the menu of
     * services loads.
     */
    override fun showMenuProgress() {
        itemAdapter.setNewList(
            listOf(
                ShimmerItem(0),
                ShimmerItem(0),
                ShimmerItem(0),
                ShimmerItem(0),
                ShimmerItem(0),
                ShimmerItem(0),
            )
        )
    }

    /**
     * Builds the selector in a fixed order and keeps only the types present in services; for
     * example, services [BUS, AVIA] gives the items AVIA then BUS.
     */
    override fun filterServiceList(services: List<ServiceType>) {

        val initalList = mutableListOf(
            ServiceType.AVIA,
            ServiceType.TRAIN,
            ServiceType.HOTEL,
            ServiceType.TRANSFER,
            ServiceType.BUS,
            ServiceType.AERO_EXPRESS,
            ServiceType.VIP_HALL,
        )

        // ARBITRARY is offered only when there is no trip and the user's role passes
        // haveAccessForArbitrary.
        if (!presenter.hasTrip() && UserProfile.Role.haveAccessForArbitrary(
                role = presenter.user.role
            )
        ) {
            initalList.add(ServiceType.ARBITRARY)
        }

        // availableList follows the order of initalList, not the order of services.
        val availableList = initalList.filter { services.contains(it) }
        availableList
            .map { ServiceSelectorItem(it) }
            .let { itemAdapter.setNewList(it) }

        fastAdapter
            .getSelectExtension()
            .run {
                val type = presenter.selectedService

                // With no stored service nothing is selected. A stored service found in services
                // is selected by its index. Otherwise the first item of availableList wins,
                // because every item in it is in services, with ARBITRARY as the last fallback.
                if (type != null) {
                    if (type in services) {
                        // If the stored type is in services but was not added to the list,
                        // ARBITRARY without role access for example, findServiceTypeIndex returns
                        // 0 and the first item is selected.
                        select(findServiceTypeIndex(type), considerSelectableFlag = false)
                    } else {
                        var fl = false
                        // fl makes sure only the first match is selected; for a stored HOTEL and
                        // services [TRAIN, BUS], TRAIN at position 0 is selected.
                        availableList.forEach { service ->
                            if (!fl && service in services) {
                                select(findServiceTypeIndex(service), considerSelectableFlag = false)
                                fl = true
                            }
                        }
                        // Reached only when availableList is empty; findServiceTypeIndex then
                        // returns 0.
                        if (!fl) select(findServiceTypeIndex(ServiceType.ARBITRARY), considerSelectableFlag = false)
                    }
                }
            }
    }

    /** Position of the last selector item of [type], or 0 if there is none. */
    fun findServiceTypeIndex(type: ServiceType): Int {
        // Every match overwrites index, so the last one wins; a result of 0 can mean either a
        // match at position 0 or no match at all.
        var index = 0
        itemAdapter.adapterItems.forEachIndexed { position, item ->
            if (item is ServiceSelectorItem && item.serviceType == type) {
                index = position
            }
        }
        return index
    }

    override fun hideKeyboard() {
        // The keyboard is hidden 50 ms later, using this fragment's window token at that moment.
        UiUtils.runDelayed(50L) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    override fun populateCompany(company: Company) {
        binding.serviceAddCompanyView.text = company.name
    }

    override fun toggleCompanySelector(showSelector: Boolean) {
        // Visibility helper also used by selectService with the presenter's showCompanySelector
        // value.
        binding.serviceAddCompanyView.toVisibility(showSelector)
    }

    override fun showPassengersRecyclerView(show: Boolean) {
        binding.serviceAddPassengerListView.toVisibility(show)
    }

    override fun enableButton(enable: Boolean?) {
        // A null value is treated as disabled.
        binding.btnSearch.isEnabled = enable ?: false
    }

    /**
     * Rebuilds every chip from the list; each chip keeps its Passenger as payload so
     * removePassengerFromList can find it again.
     */
    override fun populatePassengers(passengers: List<Passenger>) {
        showPassengersRecyclerView(
            show = passengers.isNotEmpty() && !presenter.isUser,
        )

        passengers
            .map { passenger ->
                PassengerItem(
                    model = DigestModel(
                        id = passenger.passengerId,
                        firstLetter = passenger.userInitialsFirstLetter,
                        name = passenger.userLastNameAndFirstName,
                        payload = passenger,
                    ),
                    removePassengerCallback = ::removePassengerFromList,
                )
            }.let { passengerItems ->
                passengerItemAdapter.setNewList(passengerItems)
            }
    }

    private fun removePassengerFromList(item: PassengerItem) {
        // The chip is removed from the adapter list directly, so a full data-set notification is
        // needed for the RecyclerView to redraw.
        passengerItemAdapter.adapterItems.remove(item)
        passengerFastAdapter.notifyAdapterDataSetChanged()

        // List.remove drops the first passenger equal to the payload; the copy goes to
        // updatePassengers instead of being assigned to presenter.passengers here.
        val passengers = buildList {
            addAll(presenter.passengers)
            remove((item.model as DigestModel).payload as Passenger)
        }

        presenter.updatePassengers(passengers)
    }

    override fun employeeSelected(employee: UserProfile, isReplace: Boolean) {
        val passenger = Passenger.fromProfile(
            profile = employee,
        )

        val passengerCount = presenter.passengers.size
        // Without a selected service the capacity is 0, so 0 >= 0 makes every add hit the limit.
        val capacity = presenter.selectedService?.maxPassengerCapacity ?: 0
        // For example, a capacity of 3 with 3 passengers already added sets isLimit, shows the
        // capacity message and adds nobody.
        val isLimit = passengerCount >= capacity

        if (isLimit) {
            presenter.messenger.showMessage(
                formatStringRes(
                    R.string.additional_passenger_capacity,
                    capacity.toString()
                )
            )
        }

        // Duplicates are found by comparing each passengerId with the new passenger's id; an
        // existing match adds nothing and shows no message.
        val existingTraveler = presenter.passengers.find { it.passengerId == passenger.id }
        val adapter = passengerItemAdapter

        if (existingTraveler == null && !isLimit) {
            if (presenter.passengers.isEmpty()) {
                presenter.passengers = listOf(passenger)
            } else {
                presenter.passengers = buildList {
                    addAll(presenter.passengers)
                    add(passenger)
                }
            }

            // In replace mode the passenger joins presenter.passengers but gets no chip here, and
            // the add-passenger button is hidden below.
            if (!isReplace) {
                adapter.add(
                    PassengerItem(
                        model = DigestModel(
                            id = passenger.passengerId,
                            firstLetter = passenger.userInitialsFirstLetter,
                            name = passenger.userLastNameAndFirstName,
                            payload = passenger,
                        ),
                        removePassengerCallback = ::removePassengerFromList,
                    ),
                )
            }
        }

        // Called on every path, including the limit and duplicate cases where the list did not
        // change.
        presenter.updatePassengers(presenter.passengers)

        binding.serviceAddPassengerView.toVisibility(!isReplace)
    }

    override fun openCyroNorCheckout(tripId: Long, filter: CyroNorFilter) {
        // Unlike the variant screens, navigateTo pushes the checkout on top of this screen, with
        // its own "key_trip_id" and "key_booking_params" keys.
        router.navigateTo(CyroNorCheckoutFragment::class.createScreen("key_trip_id" to tripId, "key_booking_params" to filter))
    }

    private fun updateSearchButtonText(type: ServiceType) {
        // Only the arbitrary request uses the send-request label; every other service uses the
        // find-tickets label.
        binding.btnSearch.text = when (type) {
            ServiceType.ARBITRARY -> stringRes(R.string.additional_service_send_request)
            else -> stringRes(R.string.service_add_find_tickets)
        }
    }

    /**
     * Bundle keys read in onCreate and onViewCreated; whoever opens this screen must use the same
     * keys and value types.
     */
    companion object {

        private const val KEY_TRIP_ID = "trip_id"
        private const val KEY_COMPANY_ID = "company_id"
        private const val KEY_PASSENGERS = "passengers"
        private const val KEY_START_DATE = "key_start_date"
        private const val KEY_END_DATE = "key_end_date"
        private const val KEY_IS_USER = "is_user"
        private const val ARG_SELECTED_SERVICE = "selected_service"
    }
}
