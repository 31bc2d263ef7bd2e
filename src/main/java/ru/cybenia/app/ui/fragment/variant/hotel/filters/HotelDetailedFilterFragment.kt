/*
 * Runs a hotel filter screen with distance and price range bars, a name search box, and three
 * multi-select lists for star classes, additional services and amenities. Each list is an
 * ItemAdapter wrapped in a FastAdapter. onCreate passes the hotels and search filter from the
 * arguments to the Moxy presenter, and onViewCreated wires the buttons, selection rules and star
 * rows. The presenter then calls updateFilters to set ranges, pins, texts and preselected items.
 * Every user change writes into presenter.filter and calls countRemainHotels, and the presenter
 * answers through updateButton and the populate methods, which rebuild rows but keep their
 * selection.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.filters

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.bottomsheet.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import app.core.AppUtils
import delegates.FastAdapterProperty
import delegates.ItemAdapterProperty
import app.ui.decoration.SpacingItemDecoration
import extensions.setVisible
import app.task.PriceFormatter
import app.task.ViewUtils
import insets.applyInsetsPadding
import app.digest.ui.DigestItem
import moxy.presenter.InjectPresenter
import hotel.filter.HotelFilterView
import pin.DistancePinFormatter
import pin.PricePinFormatter
import app.ui.util.RangeChangeListener
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentHotelDetailedFilterBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter.HotelAdditionalField
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType
import ru.cybenia.app.domain.model.variant.hotel.HotelStarsType
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant.SearchHotelAmenity
import ru.cybenia.app.domain.model.variant.hotel.SearchSource
import ru.cybenia.app.presentation.variant.hotel.filter.HotelDetailedFilterPresenter
import app.hotel.filter.AdditionalServicesSelectionListener
import app.hotel.filter.AmenitiesSelectionListener
import app.hotel.filter.HotelStarsCheckListener
import viewbinding.viewBinding
import watcher.ValueTextWatcher
import java.math.BigDecimal
import androidx.core.os.bundleOf
import fragments.instantiateFragment

/**
 * Implements HotelFilterView so the presenter can drive it. Selection listeners and
 * PriceRangeChangeListener get this fragment and reach its binding, adapters and presenter through
 * these public members.
 */
class HotelDetailedFilterFragment :
    BaseFragment(R.layout.fragment_hotel_detailed_filter), HotelFilterView {

        /**
         * Set by the presenters binder before use. Reading it earlier throws, because it is
         * lateinit.
         */
        @InjectPresenter
        lateinit var presenter: HotelDetailedFilterPresenter

        fun requirePresenter() = presenter

        /**
         * Bound to the fragment's view, so it is valid only while that view exists.
         */
        val binding by viewBinding(FragmentHotelDetailedFilterBinding::bind)

        /**
         * Each list has two parts: the ItemAdapter holds the DigestItem rows, and the FastAdapter
         * wrapping it owns the select extension that selectByIdentifier and the listeners use.
         */
        val hotelStarsItemAdapter by ItemAdapterProperty<DigestItem>()
        val hotelStarsFastAdapter by FastAdapterProperty<DigestItem> { FastAdapter.with(hotelStarsItemAdapter) }

        val hotelAdditionalServiceItemAdapter by ItemAdapterProperty<DigestItem>()
        val hotelAdditionalServiceFastAdapter by FastAdapterProperty<DigestItem> { FastAdapter.with(hotelAdditionalServiceItemAdapter) }

        val hotelAmenitiesItemAdapter by ItemAdapterProperty<DigestItem>()
        val hotelAmenitiesFastAdapter by FastAdapterProperty<DigestItem> { FastAdapter.with(hotelAmenitiesItemAdapter) }

        /**
         * requireArguments throws when no arguments were set, and the !! throws when HOTEL_FILTER
         * is missing, while a missing hotel list becomes empty. This runs before onViewCreated, so
         * the star prices built there already see presenter.hotels.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                presenter.hotels = requireArguments().getParcelableArrayList<HotelVariant>(HOTEL_VARIANT) ?: emptyList()
                presenter.searchFilter = requireArguments().getParcelable<HotelSearchFilter>(HOTEL_FILTER)!!

        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // The toolbar takes the top inset and the root view the bottom inset.
                binding.toolbar.applyInsetsPadding(top = true)
                view.applyInsetsPadding(bottom = true)
                with(binding.toolbar) {
                        setBackButtonVisible(true)
                        setNavigationOnClickListener { exit() }
                        setTitle(R.string.filter)
                }

                binding.hotelFilterNameClearButton.setOnClickListener {
                        binding.hotelFiltersNameInputView.setText("")
                }

                // The presenter applies the filter, and the sort button asks the presenter, which
                // calls back showSortDialog with the current sort type.
                binding.filtersUpdateButton.setOnClickListener {
                        presenter.updateFilters()
                }

                binding.sortButton.setOnClickListener {
                        presenter.showSortDialog()
                }

                // All three lists share the same selection rules: several rows may be checked at
                // once, a checked row can be unchecked, and a long click selects as well. Each
                // listener gets this fragment.
                hotelAmenitiesFastAdapter.apply {
                        attachDefaultListeners = true
                        getSelectExtension().apply {
                                multiSelect = true
                                allowDeselection = true
                                isSelectable = true
                                selectOnLongClick = true
                                selectionListener = AmenitiesSelectionListener(this@HotelDetailedFilterFragment)
                        }
                }

                hotelAdditionalServiceFastAdapter.apply {
                        attachDefaultListeners = true
                        getSelectExtension().apply {
                                multiSelect = true
                                allowDeselection = true
                                isSelectable = true
                                selectOnLongClick = true
                                selectionListener = AdditionalServicesSelectionListener(this@HotelDetailedFilterFragment)
                        }
                }

                hotelStarsFastAdapter.apply {
                        attachDefaultListeners = true
                        getSelectExtension().apply {
                                multiSelect = true
                                allowDeselection = true
                                isSelectable = true
                                selectOnLongClick = true
                                selectionListener = HotelStarsCheckListener(this@HotelDetailedFilterFragment)
                        }
                }

                // One row per HotelStarsType, with the type's code as row id, which is the
                // identifier updateFilters later selects by. NONE_OR_ONE_STAR gets a fixed label.
                // The others use the hotel_stars plural with the last value of their count range.
                // The price lambda is invoked at once to build a "from" price out of the cheapest
                // hotel in that class, with the same currency placement as in
                // populateHotelStarsPrice.
                val items = HotelStarsType.values().map { hotelFilterType ->
                        DigestModel(
                                id = hotelFilterType.code.toLong(),
                                description = if (hotelFilterType == HotelStarsType.NONE_OR_ONE_STAR) {
                                        ViewUtils.getString(R.string.hotel_filters_stars_none)
                                } else {
                                        ViewUtils.getQuantityString(
                                                resources,
                                                R.plurals.hotel_stars,
                                                hotelFilterType.count.last(),
                                                hotelFilterType.count.last()
                                        )
                                },
                                price = {
                                        val symbol = presenter.getCurrencySymbol()
                                        val price = PriceFormatter.format(getMinPriceForStars(presenter.hotels, hotelFilterType), false)
                                        val priceWithCurrency = when (symbol) {
                                                "$" -> ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, symbol, price)
                                                else -> ViewUtils.getFormattedString(R.string.price_formatted, price, symbol)
                                        }
                                        ViewUtils.getFormattedString(R.string.price_range_from_formatted, priceWithCurrency)
                                }.invoke(),
                                enable = true,
                                payload = hotelFilterType
                        )
                }.map { digestModel ->
                        DigestItem(
                                digestModel,
                                R.layout.item_list_digest_checked,
                                R.drawable.bg_card_radius_8
                        )
                }

                // Replaces all star rows. Nothing is checked yet; updateFilters selects rows from
                // hotelStarsSelected.
                hotelStarsItemAdapter.set(items)

        }

        /**
         * Can run more than once. Range listeners are replaced on each call, and item decorations
         * are added only once.
         */
        override fun updateFilters(hotelDetailedFilter: HotelDetailedFilter) {
                //distance
                binding.hotelFiltersDistanceRangeBar.apply {
                        // Number of whole-distance steps from 0 to maxDistance. For example,
                        // maxDistance 5 gives 5 / 1 + 1 = 6 steps, so the bar is enabled with
                        // ticks 0 to 5. A null or 0 max gives 1 step, which disables the bar.
                        val internalHotelDistanceCount = (((hotelDetailedFilter.maxDistance?.toFloat() ?: 0f) - 0f) / 1).toInt() + 1
                        if (internalHotelDistanceCount > 1) {
                                isEnabled = true
                                setPinTextFormatter(DistancePinFormatter)

                                setTickStart(0f)
                                setTickEnd(hotelDetailedFilter.maxDistance?.toFloat() ?: 0f)
                        } else {
                                isEnabled = false
                        }
                }

                //price
                binding.filtersPriceRangeBar.apply {
                        setPinTextFormatter(PricePinFormatter)

                        // The !! throws when the filter has no price range.
                        val priceRange = hotelDetailedFilter.priceRange!!
                        // Number of 500-wide steps in the full range. For example, 1000 to 3000
                        // gives 2000 / 500 + 1 = 5 steps, so the bar is enabled with ticks every
                        // 500. 1000 to 1200 gives 0 + 1 = 1 step, so the bar is disabled.
                        val internalHotelPriceRangeCount = ((priceRange.second.toFloat() - priceRange.first) / 500f).toInt() + 1
                        if (internalHotelPriceRangeCount > 1) {
                                isEnabled = true
                                setTickEnd(priceRange.second.toFloat())
                                setTickStart(priceRange.first.toFloat())
                                setTickInterval(500f)
                                // The listener keeps this filter and its full range, so the clear
                                // button can restore both pins.
                                setOnRangeBarChangeListener(RangeChangeListener(PriceRangeChangeListener(hotelDetailedFilter, this@HotelDetailedFilterFragment, priceRange)))
                        } else {
                                isEnabled = false
                        }
                }

                // Only the right pin counts; the left one always stays at 0. The label shows the
                // pin index plus one, so pin 3 reads 4. The clear button appears when the index
                // differs from maxDistance and moves the pins back to 0 and the maximum.
                binding.hotelFiltersDistanceRangeBar.setOnRangeBarChangeListener(RangeChangeListener { _, rightPinValue ->
                        val index = rightPinValue?.toInt() ?: 0
                        binding.hotelFiltersDistanceView.text = ViewUtils.getFragmentString(this, R.string.hotel_filters_distance_formatted, index.plus(1))
                        val distance = index.toLong()
                        val isDistanceChanged = distance != hotelDetailedFilter.maxDistance
                        binding.btnDistanceClear.setVisible(isDistanceChanged)
                        binding.btnDistanceClear.setOnClickListener {
                                binding.hotelFiltersDistanceRangeBar.setRangePinsByValue(0f, hotelDetailedFilter.maxDistance?.toFloat() ?: 0f)
                        }
                        // Each move writes the chosen distance into the presenter's filter and
                        // asks for a new remaining count.
                        presenter.filter.setHotelCurrentDistance(distance)
                        presenter.countRemainHotels()
                })

                // The name is trimmed before it goes to the filter, and the clear button shows
                // only for non-blank text.
                binding.hotelFiltersNameInputView.addTextChangedListener(object : ValueTextWatcher() {
                        override fun onValueChanged(oldValue: String, newValue: String) {
                                binding.hotelFilterNameClearButton.setVisible(!newValue.isBlank())
                                val hotelName = newValue.trim()
                                presenter.filter.updateSearchQuery(hotelName, SearchSource.SETTINGS)
                                presenter.countRemainHotels()
                        }
                })

                binding.hotelFiltersStarsListView.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = hotelStarsFastAdapter
                        itemAnimator = null
                        // The same count check as for the two lists below keeps spacing from
                        // stacking up on repeated calls.
                        if (itemDecorationCount == 0) {
                                addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid, -1))
                        }
                }

                binding.additionalFieldsRecyclerView.apply {
                        adapter = hotelAdditionalServiceFastAdapter
                        itemAnimator = null
                        if (itemDecorationCount == 0) {
                                addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid, -1))
                        }
                }

                binding.hotelFiltersServicesListView.apply {
                        adapter = hotelAmenitiesFastAdapter
                        itemAnimator = null
                        if (itemDecorationCount == 0) {
                                addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid, -1))
                        }
                }

                // Each bound falls back separately to the full range when nothing is selected on
                // that side.
                val priceMinValue = hotelDetailedFilter.priceRangeSelected.first ?: hotelDetailedFilter.priceRange!!.first
                val priceMaxValue = hotelDetailedFilter.priceRangeSelected.second ?: hotelDetailedFilter.priceRange!!.second
                // The tick count is recomputed on the full range using Long division, so a narrow
                // selection within a wide range keeps the bar enabled.
                val internalHotelPriceRangeCount = ((hotelDetailedFilter.priceRange!!.second - hotelDetailedFilter.priceRange!!.first) / 500).toInt() + 1

                // With no chosen distance, the bar opens at the maximum distance.
                val distance = hotelDetailedFilter.hotelCurrentDistance ?: hotelDetailedFilter.maxDistance

                // The pins are moved only when the bar is enabled; a disabled bar keeps its pins.
                if(internalHotelPriceRangeCount > 1) {
                        binding.filtersPriceRangeBar.isEnabled = true
                        binding.filtersPriceRangeBar.setRangePinsByValue(priceMinValue.toFloat(), priceMaxValue.toFloat())
                } else {
                        binding.filtersPriceRangeBar.isEnabled = false
                }

                binding.hotelFiltersDistanceRangeBar.setRangePinsByValue(0f, distance?.toFloat() ?: 0f)

                // The price labels are written here directly from the selected or fallback bounds,
                // in the same format the price listener uses.
                binding.aviaFiltersPriceTotalStartView.text =
                        ViewUtils.getFormattedString(R.string.price_range_from_formatted, AppUtils.formatPrice(presenter.getCurrencySymbol(), PriceFormatter.format(
                                BigDecimal(priceMinValue), false)))
                binding.aviaFiltersPriceTotalEndView.text =
                        ViewUtils.getFormattedString(R.string.price_range_up_to_formatted, AppUtils.formatPrice(presenter.getCurrencySymbol(), PriceFormatter.format(
                                BigDecimal(priceMaxValue), false)))

                // Uses the same plus-one offset as the distance listener, so a null current and
                // max distance reads 1.
                binding.hotelFiltersDistanceView.text = ViewUtils.getFragmentString(this, R.string.hotel_filters_distance_formatted,
                        (hotelDetailedFilter.hotelCurrentDistance ?: hotelDetailedFilter.maxDistance ?: 0L) + 1
                )

                binding.sortButton.text = ViewUtils.getString(hotelDetailedFilter.hotelSortType.nameRes)
                // Codes 0 and 1 both lead to the same row, so this flag makes sure that row gets
                // at most one select call.
                var isNoneOrOneStarSelected = false
                // Example: selected stars [0, 1, 3] map to ids 4, 4 and 2. Row 4 is selected once
                // and row 2 once. Unknown codes go to id 0. Selection does not fire listener
                // events.
                hotelDetailedFilter.hotelStarsSelected.map(Int::toLong).forEach { hotelFilterCode ->
                        // Star count of the hotel mapped to the identifier of its star filter item
                        val position = when (hotelFilterCode) {
                                0L, 1L -> 4L
                                2L -> 3L
                                3L -> 2L
                                4L -> 1L
                                else -> 0L
                        }

                        when (hotelFilterCode) {
                                0L, 1L -> {
                                        if (!isNoneOrOneStarSelected) {
                                                isNoneOrOneStarSelected = true
                                                hotelStarsFastAdapter.getSelectExtension().selectByIdentifier(position, false, true)
                                        }
                                }
                                else -> {
                                        hotelStarsFastAdapter.getSelectExtension().selectByIdentifier(position, false, true)
                                }
                        }
                }

                // Fills the search box with the saved query.
                binding.hotelFiltersNameInputView.setText(hotelDetailedFilter.searchQuery)

                (presenter.viewState as HotelFilterView).populateAdditionalServices(HotelAdditionalField.getFilteredList(presenter.hotels), hotelDetailedFilter)
                (presenter.viewState as HotelFilterView).populateAmenities(SearchHotelAmenity.getFilteredList(presenter.hotels), hotelDetailedFilter)
        }

        /**
         * Saves only the star adapter's selection state into the bundle, before the base class
         * saves its own.
         */
        override fun onSaveInstanceState(outState: Bundle) {
                hotelStarsFastAdapter.saveInstanceState(outState, "")

                super.onSaveInstanceState(outState)
        }

        /**
         * Zero hotels gives the fixed "zero" text and a disabled button; any other count uses the
         * filter_count plural with the number.
         */
        override fun updateButton(remainCount: Int) {
                binding.filtersUpdateButton.apply {
                        text = if (remainCount == 0) {
                                ViewUtils.getString(R.string.plurals_filter_count_zero)
                        } else {
                                resources.getQuantityString(
                                        R.plurals.filter_count,
                                        remainCount,
                                        remainCount
                                )
                        }

                        isEnabled = remainCount != 0
                }
        }

        /**
         * Counts hotels that have the flag for the field. A when expression must be exhaustive, so
         * these five branches cover every HotelAdditionalField.
         */
        fun countByAdditionalField(list: List<HotelVariant>, field: HotelAdditionalField): Int =
                when (field) {
                        HotelAdditionalField.RECOMMENDED -> list.filter { it.isRecommended }.size
                        HotelAdditionalField.FAVOURITE -> list.filter { it.isFavorite }.size
                        HotelAdditionalField.CORPORATE -> list.filter { it.isCorporate }.size
                        HotelAdditionalField.FOOD -> list.filter { it.hasMeal }.size
                        HotelAdditionalField.ONLINE_CONFIRMATION -> list.filter { it.hasOnlineConfirmation }.size
                }

        /**
         * Counts matches across all hotels' amenity lists, so a hotel that lists one amenity twice
         * counts twice.
         */
        fun countByAmenity(list: List<HotelVariant>, amenity: SearchHotelAmenity): Int =
                list.flatMap { it.hotelAmenity }.filter { it == amenity }.size

        /**
         * Picks the hotel in this star class with the lowest total price, using stars divided by
         * 10 as the class number. A null price is compared as zero, so such a hotel wins the
         * minimum, and its null then becomes ZERO. An empty match also gives ZERO.
         */
        fun getMinPriceForStars(list: List<HotelVariant>, type: HotelStarsType): BigDecimal =
                list.filter { type.count.contains(it.stars / 10) }
                        .minByOrNull { it.totalPrice ?: BigDecimal.ZERO }
                        ?.totalPrice ?: BigDecimal.ZERO

        override fun populateSortType(sortType: HotelSortType) {
                binding.sortButton.setText(ViewUtils.getString(sortType.nameRes))
        }

        /**
         * Builds rows with counts from the full hotel list. The selected codes are used directly
         * as row identifiers, so they must match filter.id.
         */
        override fun populateAdditionalServices(list: List<HotelAdditionalField>, hotelDetailedFilter: HotelDetailedFilter) {
                hotelAdditionalServiceItemAdapter.set(list.map { filter ->
                        val count = countByAdditionalField(presenter.hotels, filter)
                        DigestItem(
                                DigestModel(
                                        id = filter.id,
                                        description = ViewUtils.getString(filter.nameRes),
                                        price = ViewUtils.getQuantityString(resources, R.plurals.hotels, count, count),
                                        enable = true,
                                        payload = filter
                                ),
                                R.layout.item_list_digest_checked,
                                R.drawable.bg_card_radius_8
                        )
                })

                // The list and its label are hidden together when no field applies.
                binding.additionalFieldsRecyclerView.setVisible(list.isNotEmpty())
                binding.additionalFieldsLabelView.setVisible(list.isNotEmpty())
                hotelDetailedFilter.hotelAdditionalServicesSelected?.forEach { additionalFieldCode ->
                        val position = additionalFieldCode.toLong()
                        hotelAdditionalServiceFastAdapter.getSelectExtension().selectByIdentifier(position, false, true)
                }
        }

        /**
         * Recounts the existing rows against the given variants. Layout, background and checked
         * state carry over to the new rows. A zero count disables the row and drops its count
         * text.
         */
        override fun populateAdditionalServicesCount(variants: List<HotelVariant>) {
                hotelAdditionalServiceItemAdapter.set(
                        hotelAdditionalServiceItemAdapter.adapterItems.map { item ->
                                val hotelAdditionalField = item.digest.payload as HotelAdditionalField
                                val count = countByAdditionalField(variants, hotelAdditionalField)
                                val resourceDescription = count.let {
                                        if (it > 0) {
                                                ViewUtils.getQuantityString(resources, R.plurals.hotels, it, it)
                                        } else {
                                                ""
                                        }
                                }

                                item.setItemEnabled(count > 0)
                                DigestItem(
                                        item.digest.copy(price = resourceDescription),
                                        item.layout,
                                        item.backgroundRes
                                ).apply {
                                        isSelected = item.isSelected
                                }
                        }
                )
        }

        /**
         * Works like populateAdditionalServices. The selected amenity codes act as identifiers and
         * must match hotelAmenity.id.
         */
        override fun populateAmenities(list: List<SearchHotelAmenity>, hotelDetailedFilter: HotelDetailedFilter) {
                hotelAmenitiesItemAdapter.set(list.map { hotelAmenity ->
                        val count = countByAmenity(presenter.hotels, hotelAmenity)
                        DigestItem(
                                DigestModel(
                                        id = hotelAmenity.id,
                                        description = ViewUtils.getString(hotelAmenity.nameRes),
                                        price = ViewUtils.getQuantityString(resources, R.plurals.hotels, count, count),
                                        enable = true,
                                        payload = hotelAmenity
                                ),
                                R.layout.item_list_digest_checked,
                                R.drawable.bg_card_radius_8
                        )
                })

                hotelDetailedFilter.hotelAmenitiesSelected?.forEach { amenityCode ->
                        val position = (amenityCode).toLong()
                        hotelAmenitiesFastAdapter.getSelectExtension().selectByIdentifier(position, false, true)
                }
        }

        /**
         * Works like populateAdditionalServicesCount, counting amenities among the given variants
         * instead.
         */
        override fun populateAmenitiesCount(variants: List<HotelVariant>) {
                hotelAmenitiesItemAdapter.set(
                        hotelAmenitiesItemAdapter.adapterItems.map { item ->
                                val hotelAmenity = item.digest.payload as SearchHotelAmenity
                                val count = countByAmenity(variants, hotelAmenity)
                                val description = count
                                        .let {
                                                if (it > 0) {
                                                        ViewUtils.getQuantityString(resources, R.plurals.hotels, it, it)
                                                } else {
                                                        ""
                                                }
                                        }

                                item.setItemEnabled(count > 0)
                                DigestItem(
                                        item.digest.copy(price = description),
                                        item.layout,
                                        item.backgroundRes
                                ).apply {
                                        isSelected = item.isSelected
                                }
                        }
                )
        }

        /**
         * For each star row, counts the variants in that class. With no match, the row shows "-"
         * and its digest and item are disabled. Otherwise it shows the cheapest price with "from".
         * Checked state carries over.
         */
        override fun populateHotelStarsPrice(variants: List<HotelVariant>) {
                hotelStarsItemAdapter.set(
                        hotelStarsItemAdapter.adapterItems.map { item ->
                                val filteredHotels =
                                        variants.filter { (item.digest.payload as HotelStarsType).count.contains(it.stars / 10) }
                                val price = when (filteredHotels.size) {
                                        0 -> {
                                                "-"
                                        }
                                        else -> {
                                                val symbol = presenter.getCurrencySymbol()
                                                val price = PriceFormatter.format(getMinPriceForStars(variants, item.digest.payload as HotelStarsType), false)
                                                // The currency is added to the bare number before
                                                // "from" wraps it. For "$", the symbol goes in
                                                // front with no space; other symbols follow the
                                                // number.
                                                val priceFormatted = when (symbol) {
                                                        "$" -> ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, symbol, price)
                                                        else -> ViewUtils.getFormattedString(R.string.price_formatted, price, symbol)
                                                }
                                                ViewUtils.getFormattedString(R.string.price_range_from_formatted, priceFormatted)
                                        }
                                }

                                item.setItemEnabled(filteredHotels.isNotEmpty())
                                DigestItem(
                                        item.digest.copy(
                                                price = price,
                                                enable = price != "-"
                                        ),
                                        item.layout,
                                        item.backgroundRes
                                ).apply {
                                        isSelected = item.isSelected
                                }
                        }
                )
        }

        /**
         * Leaves the screen through the router; the back arrow also leads here.
         */
        override fun exit() {
                router.exit()
        }

        /** The additional-services list's adapter, under the name its selection listener reads. */
        fun getHotelAdditionalServicesFastAdapter() = hotelAdditionalServiceFastAdapter

        /**
         * Builds the sort bottom sheet through the child fragment factory with the current sort
         * type under "sort_type", and shows it tagged with the class's simple name.
         */
        override fun showSortDialog(sortType: HotelSortType) {
                val fragmentClass = HotelSortTypeBottomSheetFragment::class
                instantiateFragment(fragmentClass, childFragmentManager.fragmentFactory, requireContext().classLoader,
                        bundleOf("sort_type" to sortType)).show(childFragmentManager, fragmentClass.simpleName)
        }

        /**
         * INSTANCE and companion both point to this companion object. The two keys name the
         * arguments read in onCreate.
         */
        companion object {
                @JvmField val INSTANCE = this
                @JvmField val companion = this

                const val HOTEL_VARIANT = "variant"
                const val HOTEL_FILTER = "filtering"
        }
}
