/*
 * Renders the detailed flight filter screen and writes the user's choices back into
 * AviaVariantFiltersPresenter. The presenter drives it through the AviaVariantFiltersView
 * callbacks. The populate methods fill four selectable FastAdapter lists (transfer counts,
 * airlines, layover airports and additional fields), the price and layover range bars, and the
 * sort and search fields, while updateButton shows how many flights remain. Clicks, pin moves and
 * typing change presenter state such as filter, selectedAirlines or selectedAirportTransfer, then
 * ask the presenter to recount or update. onCreate loads the incoming filter and way type into the
 * presenter, onViewCreated wires adapters and listeners, and BindingFactory builds the view
 * binding from the layout.
 */
package ru.cybenia.app.ui.fragment.variant.avia.filter

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.bottomsheet.BaseFragment
import com.appyvet.materialrangebar.RangeBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.mikepenz.fastadapter.select.getSelectExtension
import databinding.FragmentAviaDetailedFiltersBinding
import app.ui.decoration.SpacingItemDecoration
import app.digest.ui.DigestItem
import extensions.getFormattedResString
import extensions.getQuantityResString
import extensions.getResString
import extensions.gone
import extensions.toPriceString
import extensions.visible
import filters.AviaVariantFiltersView
import insets.applyInsetsPadding
import moxy.presenter.InjectPresenter
import app.avia.filter.AviaFilterPagerAdapter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment
import ru.cybenia.app.domain.model.variant.avia.AviaWayType
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.presentation.variant.avia.filters.AviaVariantFiltersPresenter
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText
import ru.cybenia.app.res.view.CustomMaterialTextView
import viewbinding.fragmentViewBinding
import viewvisibility.changeVisibilityProhibitionCheckError
import widget.SimpleRangeBarChangeListener
import widget.setInputText
import java.math.BigDecimal
import java.text.NumberFormat
import java.time.Duration

/**Фрагмент с авиа фильтрами*/
class AviaDetailedFilterFragment(
) : BaseFragment(R.layout.fragment_avia_detailed_filters),
    AviaVariantFiltersView {

    /**
     * Moxy sets this through the PresentersBinder class in this package, which supplies a new
     * AviaVariantFiltersPresenter when Moxy asks for one. Because the property is lateinit,
     * reading it before injection throws.
     */
    @InjectPresenter
    lateinit var presenter: AviaVariantFiltersPresenter

    /**
     * Returns the injected presenter to outside callers, under the same lateinit rule.
     */
    fun requirePresenter() = presenter

    /**
     * The binding is built from the fragment's view by BindingFactory below, which throws if any
     * expected child view is missing.
     */
    val binding by fragmentViewBinding(
        BindingFactory
    )

    /**
     * Each list on screen uses a pair: an ItemAdapter that holds the DigestItem rows and a
     * FastAdapter that wraps it. The FastAdapter owns the select extension that the clear buttons
     * and click handlers read. This pair backs the transfer-count list.
     */
    val transferCountItemAdapter by ItemAdapterDelegate<DigestItem>()

    /**
     * Wraps only transferCountItemAdapter, so its selections are the chosen transfer counts, each
     * identified by the count itself.
     */
    val transferCountFastAdapter by FastAdapterDelegate<DigestItem> {
        listOf(transferCountItemAdapter)
    }

    /**
     * Holds the airline rows; identifiers are airline ids, which selectedAirlineIdList restores.
     */
    val airlineItemAdapter by ItemAdapterDelegate<DigestItem>()

    val airlineFastAdapter by FastAdapterDelegate<DigestItem> {
        listOf(airlineItemAdapter)
    }

    /**
     * Holds the additional-field rows, keyed by field id, with the field kept as payload.
     */
    val additionalFieldItemAdapter by ItemAdapterDelegate<DigestItem>()

    val additionalFieldFastAdapter by FastAdapterDelegate<DigestItem> {
        listOf(additionalFieldItemAdapter)
    }

    /**
     * Holds the layover-airport rows, keyed by segmentId, with the AviaVariantSegment kept as
     * payload for the presenter.
     */
    val airportTransferItemAdapter by ItemAdapterDelegate<DigestItem>()

    val airportTransferFastAdapter by FastAdapterDelegate<DigestItem> {
        listOf(airportTransferItemAdapter)
    }

    /**
     * Builds the transfer section. It fills the transfer-count list and restores its selection,
     * wires its clear button, derives layover duration bounds from all variant directions into the
     * presenter, and configures both duration range bars. When no variant has transfers, the whole
     * section is hidden instead.
     */
    override fun populateTransfers(
        transfers: AviaDetailedFilter.Transfer,
        variants: List<AviaVariant>
    ) {
        // True when at least one variant has a transfer count above zero. For example, counts [0]
        // and [0, 1] give true, while all zeros give false.
        val transfersVariants = variants.map {
            it.transferCountList.filter {
                it.toInt() > 0
            }
        }.any {
            it.isNotEmpty()
        }

        if (transfersVariants) {
            // Makes one row per available count, with id equal to the count; 0 uses the
            // no-transfer string and other counts a plural. The value is the minimum price in the
            // "from" template, with "$" placed before the number without a space and any other
            // currency after it.
            val items = transfers.availableTransferCount.map { transferCount ->
                DigestModel(
                    id = transferCount.transferCount.toLong(),
                    name = if (transferCount.transferCount == 0) getResString(R.string.avia_filter_transfers_count_none) else getQuantityResString(resources, R.plurals.avia_filter_transfer, transferCount.transferCount, transferCount.transferCount),
                    value = transferCount.transferMinPrice.toPriceString(false).let { text ->
                        getFormattedResString(R.string.price_range_from_formatted, presenter.currencyCode.let { currency ->
                            if (currency == "$") {
                                getFormattedResString(R.string.price_formatted_no_white_space, currency, text)
                            } else {
                                getFormattedResString(R.string.price_formatted, text, currency)
                            }
                        })
                    },
                    isRemoveButtonVisible = true
                )
            }.map {
                DigestItem(
                    digestModel = it,
                    layoutId = R.layout.item_list_digest_checked,
                    backgroundResId = R.drawable.bg_card_radius_8
                )
            }
            // setNewList replaces the rows, so earlier selections must be reapplied from
            // countLimit below.
            transferCountItemAdapter.setNewList(items)
            // Selects without firing the selection event and only where the row is selectable;
            // counts that are not in the list match no row.
            transfers.countLimit?.forEach {
                transferCountFastAdapter.getSelectExtension().selectByIdentifier(it.toLong(), false, true)
            }

            // The clear button shows only while at least one count is selected.
            val countSelected = transferCountFastAdapter.getSelectExtension().selections.isNotEmpty()
            binding.btnTransferClear.changeVisibilityProhibitionCheckError(countSelected)
            // Clearing deselects every row, hides the button and sends an empty list, so the
            // presenter drops the count filter.
            binding.btnTransferClear.setOnClickListener {
                transferCountFastAdapter.getSelectExtension().deselect()
                it.changeVisibilityProhibitionCheckError(false)
                presenter.updateTransferCounts(emptyList())
            }

            // Scans every direction of every variant. For each direction, duration accumulates its
            // layover times, so on the last index it holds the direction's total. Directions with
            // no transfers leave the presenter untouched.
            variants.flatMap { it.directions }.forEach { direction ->
                var duration = Duration.ZERO
                val transfersSize = direction.transfers.lastIndex
                direction.transfers.forEachIndexed { index, transfer ->
                    if (presenter.minTransferDuration < transfer.duration) {
                        presenter.minTransferDuration = transfer.duration
                    }
                    duration += transfer.duration
                    // On the last layover, raise maxTransferDuration to the largest total and
                    // lower totalDurationLimit to the smallest. Totals of 2h and 5h give 5h and 2h
                    // when the presenter's starting values lie outside that span.
                    if (transfersSize == index) {
                        if (presenter.maxTransferDuration < duration) {
                            presenter.maxTransferDuration = duration
                        }
                        if (presenter.totalDurationLimit > duration) {
                            presenter.totalDurationLimit = duration
                        }
                    }
                }
            }

            binding.aviaFiltersTransferDurationRangeBar.apply {

                // The per-layover bar runs in whole hours from 0 to the whole hours of
                // minTransferDuration plus one; both 2h59m and exactly 2h give an end of 3.
                setTickStart(Duration.ZERO.toHours().toFloat())

                //Округляем вверх до ближайшего целого
                setTickEnd(
                    presenter.minTransferDuration.toHours() + 1f
                )

                // The pins restore the saved durationLimit in hours, or else span the full range
                // from 0 to the end.
                val startValue = transfers.durationLimit?.first?.toHours()?.toFloat() ?: Duration.ZERO.toHours().toFloat()
                val endValue = transfers.durationLimit?.second?.toHours()?.toFloat() ?: (1f + presenter.minTransferDuration.toHours())
                setRangePinsByValue(
                    startValue,
                    endValue
                )
            }

            // The total-duration bar works in minutes, from the smallest to the largest direction
            // total.
            val startMinutes = presenter.totalDurationLimit.toMinutes().toFloat()
            val endMinutes = presenter.maxTransferDuration.toMinutes().toFloat()
            // Shown only when the span is at least one minute. A span from 120 to 300 gives 181
            // ticks and shows the bar, while equal ends give 1 and hide it.
            if (((endMinutes - startMinutes) / 1).toInt() + 1 > 1) {
                binding.aviaFiltersTransferDurationTotalRangeBar.apply {

                    setTickStart(startMinutes)
                    setTickEnd(endMinutes)
                    // The pins restore totalDurationRange, or default to the bar ends.
                    setRangePinsByValue(
                        transfers.totalDurationRange?.first?.toMinutes()?.toFloat() ?: startMinutes,
                        transfers.totalDurationRange?.second?.toMinutes()?.toFloat() ?: endMinutes
                    )
                }
            } else {
                // A single-point span leaves nothing to choose, so the total-duration label, bar,
                // end labels and clear button are hidden.
                binding.aviaFiltersTransferDurationTotalLabelView.gone()
                binding.aviaFiltersTransferDurationTotalRangeBar.gone()
                binding.aviaFiltersTransferDurationTotalStartView.gone()
                binding.aviaFiltersTransferDurationTotalEndView.gone()
                binding.btnTransferDurationTotalClear.gone()
            }
        } else {
            // No variant has transfers, so hide both duration bars with their labels and clear
            // buttons, the transfer title, the count clear button and the airport clear button.
            binding.apply {
                aviaFiltersTransferDurationLabelView.gone()
                aviaFiltersTransferDurationRangeBar.gone()
                aviaFiltersTransferDurationStartView.gone()
                aviaFiltersTransferDurationEndView.gone()
                aviaFiltersTransferDurationTotalLabelView.gone()
                aviaFiltersTransferDurationTotalRangeBar.gone()
                aviaFiltersTransferDurationTotalStartView.gone()
                aviaFiltersTransferDurationTotalEndView.gone()
                btnTransferDurationClear.gone()
                btnTransferDurationTotalClear.gone()
                btnAirportClear.gone()
                transferTitleView.gone()
                btnTransferClear.gone()
            }
        }
    }
    /**
     * The label gives the remaining flight count through plurals. Zero uses its own string and
     * also disables the button.
     */
    override fun updateButton(visibleCount: Int) {

        //Доступно вариантов для выбора
        binding.filtersUpdateButton.apply {
            text = if (visibleCount == 0) {
                getResString(R.string.plurals_filter_count_zero)
            } else {
                resources.getQuantityString(R.plurals.filter_count, visibleCount, visibleCount)
            }
            isEnabled = visibleCount != 0
        }
    }
    /**
     * Shows the given fields as selectable rows and hides the label and list when there are none.
     * It then restores the selection for fieldsToSelect and sets the clear button from the result.
     */
    override fun populateAdditionalFields(
        fieldsToShow: List<AviaDetailedFilter.AviaAdditionalField>,
        fieldsToSelect: List<AviaDetailedFilter.AviaAdditionalField>
    ) {
        val items = fieldsToShow.map {
            DigestItem(
                digestModel = DigestModel(
                    id = it.id.toLong(),
                    name = getResString(it.text),
                    payload = it
                ),
                layoutId = R.layout.item_list_digest_checked,
                backgroundResId = R.drawable.bg_card_radius_8
            )
        }

        additionalFieldItemAdapter.setNewList(items)

        binding.additionalFieldsLabelView.changeVisibilityProhibitionCheckError(
            items.isNotEmpty()
        )
        binding.additionalFieldsRecyclerView.changeVisibilityProhibitionCheckError(items.isNotEmpty())
        // Computed right after setNewList and before fieldsToSelect are applied; the final
        // visibility is set again after the restore below.
        val selectAllEnabled = additionalFieldFastAdapter.getSelectExtension().selections.isNotEmpty()
        binding.btnAdditionalClear.changeVisibilityProhibitionCheckError(selectAllEnabled)
        // Clearing deselects all fields, hides the button and sends an empty list to the
        // presenter.
        binding.btnAdditionalClear.setOnClickListener {
            additionalFieldFastAdapter.getSelectExtension().deselect()
            it.changeVisibilityProhibitionCheckError(false)
            presenter.updateAdditionalFields(emptyList())
        }

        // Restores by field id without firing the selection event.
        fieldsToSelect.forEach {
            additionalFieldFastAdapter.getSelectExtension().selectByIdentifier(it.id.toLong(), false, true)
        }
        binding.btnAdditionalClear.changeVisibilityProhibitionCheckError(additionalFieldFastAdapter.getSelectExtension().selections.isNotEmpty())
    }
    /**
     * Sets up the price label and range bar from the total and selected bounds. A total range
     * narrower than one 150 step hides the price section.
     */
    override fun populatePrice(price: AviaDetailedFilter.Prices) {

        val totalPrice = price.totalPrice
        val selectedPrice = price.selectedPrice
        // With no selected lower bound, the label falls back to the total upper bound.
        val pricePair = if (selectedPrice.first == null) {
            null to totalPrice.second
        } else {
            selectedPrice
        }

        // The label shows the upper price, formatted like the other prices: "$" first without a
        // space, other currencies after the value. A null upper bound shows zero.
        binding.aviaFiltersPriceTotalEndView.text = app.task.PriceFormatter.format(pricePair.second ?: java.math.BigDecimal.ZERO, false).let { value ->
            presenter.currencyCode.let { currency ->
                if (currency == "$") {
                    getFormattedResString(R.string.price_formatted_no_white_space, currency, value)
                } else {
                    getFormattedResString(R.string.price_formatted, value, currency)
                }
            }
        }
        // Tick interval of the price bar, in price units.
        val cachePriceStep = 150

        val priceEnd = totalPrice.second?.toFloat() ?: 0f
        val priceStart = totalPrice.first?.toFloat() ?: 0f
        val cachePriceBetween = priceEnd - priceStart

        // Number of ticks: the span divided by 150, truncated, plus one. From 1000 to 1400, 400 /
        // 150 = 2.66 truncates to 2, giving 3 ticks and a visible section; a span under 150 gives
        // 1 and hides it.
        val tickEnd = (cachePriceBetween / cachePriceStep.toFloat()).toInt().inc()

        if (tickEnd > 1) {
            binding.priceTitle.visible()
            binding.filtersPriceRangeBar.visible()
            binding.aviaFiltersPriceTotalEndView.visible()

            // The clear button is visible while the presenter's selected bounds differ from the
            // totals. Clicking it hides the button and moves the pins back to the full range.
            binding.btnPriceClear.apply {
                changeVisibilityProhibitionCheckError(
                    presenter.filter.price.selectedPrice.first != presenter.filter.price.totalPrice.first || presenter.filter.price.selectedPrice.second != presenter.filter.price.totalPrice.second
                )
                setOnClickListener {
                    visibility = View.GONE
                    binding.filtersPriceRangeBar.setRangePinsByValue(
                        priceStart,
                        priceEnd
                    )
                }
            }


            binding.filtersPriceRangeBar.apply {
                // On each pin move, the label is updated with the right pin, the clear button is
                // toggled, both values are stored as the selected price, and a recount is
                // requested.
                setOnRangeBarChangeListener(SimpleRangeBarChangeListener { leftPinValue, rightPinValue ->
                    //Значения пинов, по умолчанию 0
                    val firstValue = (leftPinValue?.toDoubleOrNull() ?: 0.0)
                    val secondValue = (rightPinValue?.toDoubleOrNull() ?: 0.0)

                    val priceValue = app.task.PriceFormatter.format(java.math.BigDecimal.valueOf(secondValue), false)
                    // False only when both pins equal the total bounds; a null total bound never
                    // matches, so the flag stays true.
                    val isTotalChanged = !(firstValue == presenter.filter.price.totalPrice.first?.toDouble() && secondValue == presenter.filter.price.totalPrice.second?.toDouble())
                    binding.aviaFiltersPriceTotalEndView.text = priceValue.let { value ->
                        presenter.currencyCode.let { currency ->
                            if (currency == "$") {
                                getFormattedResString(R.string.price_formatted_no_white_space, currency, value)
                            } else {
                                getFormattedResString(R.string.price_formatted, value, currency)
                            }
                        }
                    }
                    binding.btnPriceClear.changeVisibilityProhibitionCheckError(isTotalChanged)


                    // filter is replaced by a copy rather than changed in place. Building each
                    // BigDecimal from the Double's string gives its decimal text, e.g. 1500.0.
                    presenter.filter = presenter.filter.copy(
                        price = presenter.filter.price.copy(
                            selectedPrice = BigDecimal(firstValue.toString()) to BigDecimal(secondValue.toString())
                        )
                    )
                    presenter.countRemainingFlights()
                })
                // Pin labels show the integer part, so 1549.9 shows as 1549; unparsable text is
                // shown as it is.
                setPinTextFormatter { value -> value.toDoubleOrNull()?.toInt()?.toString() ?: value }
                // The bar spans the total bounds in steps of 150, and the pins restore the
                // selected bounds, each defaulting to its end of the bar.
                setTickEnd(priceEnd)
                setTickStart(priceStart)
                setTickInterval(cachePriceStep.toFloat())
                setRangePinsByValue(
                    selectedPrice.first?.toFloat() ?: priceStart,
                    selectedPrice.second?.toFloat() ?: priceEnd
                )
            }
        } else {
            // The range is too narrow to filter on, so the price title, clear button, bar and
            // label are hidden.
            binding.priceTitle.gone()
            binding.btnPriceClear.gone()
            binding.filtersPriceRangeBar.gone()
            binding.aviaFiltersPriceTotalEndView.gone()
        }
    }
    /**
     * Fills the airline list with each airline's cheapest remaining fare and restores the selected
     * ids.
     */
    override fun populateAirlines(airlines: List<Airline>, selectedAirlineIdList: List<Long>?) {

        // Pairs each carrier name with the lowest cost among presenter.allRemainingDirections.
        // Airlines with no matching direction produce no pair and display a zero price below.
        val airlineToPrices = airlines.mapNotNull { airline ->
            presenter.allRemainingDirections.filter {
                it.carrierName == airline.name
            }.minByOrNull {
                it.cost
            }
        }.map {
            it.carrierName to it.cost
        }

        //Создаем список для дигестов
        airlineItemAdapter.setNewList(
            airlines.map { airline ->
                val airText = (airlineToPrices.firstOrNull { itAirlinePair ->
                    itAirlinePair.first == airline.name
                }?.second ?: BigDecimal.ZERO).let { price ->
                    presenter.currencyCode.let { currency ->
                        val changedPrice = price.toPriceString(false)
                        getFormattedResString(
                            R.string.price_range_from_formatted,
                            if (currency == "$") {
                                getFormattedResString(
                                    R.string.price_formatted_no_white_space,
                                    currency,
                                    changedPrice
                                )
                            } else {
                                getFormattedResString(R.string.price_formatted, changedPrice, currency)
                            }
                        )
                    }
                }
                // The row id is the airline id, so selectByIdentifiers with selectedAirlineIdList
                // matches these rows.
                DigestItem(
                    digestModel = DigestModel(
                        id = airline.id,
                        name = airline.name,
                        value = airText,
                        isRemoveButtonVisible = true,
                        payload = airline
                    ),
                    layoutId = R.layout.item_list_digest_checked,
                    backgroundResId = R.drawable.bg_card_radius_8,
                    isMultiLine = true
                )
            }
        )

        // Read before the selection is restored; the block at the end refreshes it when ids are
        // given.
        val selectAllEnabled = airlineFastAdapter.getSelectExtension().selections.isNotEmpty()

        binding.btnAirLineClear.apply {
            changeVisibilityProhibitionCheckError(selectAllEnabled)
            // Clearing deselects all rows, hides the button and sets selectedAirlines to null.
            setOnClickListener {
                airlineFastAdapter.getSelectExtension().deselect()
                changeVisibilityProhibitionCheckError(false)
                presenter.selectedAirlines = null
            }
        }

        // Null skips the restore; duplicate ids collapse in the set.
        selectedAirlineIdList?.toSet()?.let {
            airlineFastAdapter.getSelectExtension().selectByIdentifiers(it)
            binding.btnAirLineClear.changeVisibilityProhibitionCheckError(airlineFastAdapter.getSelectExtension().selections.isNotEmpty())
        }
    }

    /**
     * Copies the arguments into the presenter: the parcelable under "filtering" and the
     * serializable under "key_way_type". A missing filter or way type throws.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        presenter.filter = requireArguments().getParcelable<AviaDetailedFilter>("filtering")!!
        presenter.wayType = requireArguments().getSerializable("key_way_type") as AviaWayType
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The toolbar takes the top inset as padding, and the root takes the bottom one.
        binding.toolbar.applyInsetsPadding(top = true)
        view.applyInsetsPadding(bottom = true)

        binding.toolbar.apply {

            setBackButtonVisible(true)
            // Back navigation calls refresh(); the update button publishes the filter first.
            setNavigationOnClickListener { refresh() }

            setTitle(R.string.filter)
        }

        // Each list gets its adapter and one spacing decoration; the count check keeps a second
        // decoration off the same RecyclerView if this runs again.
        binding.additionalFieldsRecyclerView.apply {
            adapter = additionalFieldFastAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        R.dimen.baseline_grid,
                        -1
                    )
                )
            }
        }

        binding.transferRecyclerView.apply {
            adapter = transferCountFastAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        R.dimen.baseline_grid,
                        -1
                    )
                )
            }
        }


        binding.aviaCompanyRecyclerView.apply {
            adapter = airlineFastAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        R.dimen.baseline_grid,
                        -1
                    )
                )
            }
        }

        binding.aviaFiltersAirportTransferListView.apply {
            adapter = airportTransferFastAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        R.dimen.baseline_grid,
                        -1
                    )
                )
            }
        }

        // All four lists use the same selection setup: multi-select, selection on long click as
        // well, and rows redrawn when their selection changes. Each click handler returns false,
        // so the click is not consumed.
        airportTransferFastAdapter.apply {
            getSelectExtension().apply {
                isSelectable = true
                selectOnLongClick = true
                multiSelect = true
                selectWithItemUpdate = true
            }
            // Stores the selected segments from the row payloads, or null when nothing is
            // selected; this handler does not request a recount.
            onClickListener = { _, _, _, _ ->
                binding.btnAirportClear.changeVisibilityProhibitionCheckError(getSelectExtension().selections.isNotEmpty())
                presenter.selectedAirportTransfer = getSelectExtension().selectedItems.map { it.digest.payload as AviaVariantSegment }.ifEmpty { null }
                false
            }
        }

        airlineFastAdapter.apply {
            getSelectExtension().apply {
                isSelectable = true
                selectOnLongClick = true
                multiSelect = true
                selectWithItemUpdate = true
            }
            // Long clicks go to AirlineClearHandler, which receives this adapter and the fragment.
            onLongClickListener = avia.filter.listeners.AirlineClearHandler(this, this@AviaDetailedFilterFragment)
            // Updates the clear button and asks the presenter to recount.
            onClickListener = { _, _, _, _ ->
                binding.btnAirLineClear.changeVisibilityProhibitionCheckError(getSelectExtension().selections.isNotEmpty())
                presenter.countRemainingFlights()
                false
            }
        }

        transferCountFastAdapter.apply {
            getSelectExtension().apply {
                isSelectable = true
                selectOnLongClick = true
                multiSelect = true
                selectWithItemUpdate = true
            }
            // Sends the selected counts, read from the row ids, to the presenter.
            onClickListener = { _, _, _, _ ->
                binding.btnTransferClear.changeVisibilityProhibitionCheckError(getSelectExtension().selections.isNotEmpty())
                presenter.updateTransferCounts(getSelectExtension().selectedItems.map { it.digest.id.toInt() })
                false
            }
        }

        additionalFieldFastAdapter.apply {
            getSelectExtension().apply {
                isSelectable = true
                selectOnLongClick = true
                multiSelect = true
                selectWithItemUpdate = true
            }
            // Sends the selected fields, read from the row payloads, to the presenter.
            onClickListener = { _, _, _, _ ->
                binding.btnAdditionalClear.changeVisibilityProhibitionCheckError(getSelectExtension().selections.isNotEmpty())
                presenter.updateAdditionalFields(getSelectExtension().selectedItems.map { it.digest.payload as AviaDetailedFilter.AviaAdditionalField })
                false
            }
        }



        // Runs on every edit. The trimmed text, or null when it is blank, becomes
        // flightNumberQuery and triggers a recount.
        binding.aviaFiltersNameInputView.doAfterTextChanged {
            presenter.filter = presenter.filter.copy(flightNumberQuery = it?.toString()?.trim()?.ifBlank { null })
            presenter.countRemainingFlights()
        }
        binding.filtersUpdateButton.setOnClickListener {
            // Applying is handed to FragmentActionClickListener, created with this fragment and
            // the value 4.
            listeners.FragmentActionClickListener(this@AviaDetailedFilterFragment, 4).onClick(it)
        }

        // The hours bar passes its raw pin strings to onTransferHoursChanged, and the total bar
        // below passes its minute values to onTransferMinutesChanged.
        binding.aviaFiltersTransferDurationRangeBar.setOnRangeBarChangeListener(
            SimpleRangeBarChangeListener { left, right ->
                onTransferHoursChanged(left, right)
            }
        )


        binding.aviaFiltersTransferDurationTotalRangeBar.setOnRangeBarChangeListener(
            SimpleRangeBarChangeListener { left, right ->
                onTransferMinutesChanged(left, right)
            }
        )
    }

    /**
     * The button text comes from the presenter's current filter sort, and clicks are passed to the
     * presenter.
     */
    override fun populateSort(sortId: Long?) {
        binding.sortButton.text = getResString(presenter.filter.sort.text)
        binding.sortButton.setOnClickListener {
            presenter.onSortClicked()
        }
    }
    /**
     * Builds the layover-airport list and the pager of cheapest departure and arrival options per
     * chosen airport, then restores the selected airports.
     */
    override fun populateAirports(airports: List<AviaVariantSegment>, selectedAirportIdList: List<Long>?) {

        val airportDigestItems = airports.map {
            // When empty, selectedAirlineCodes takes a segment's arrivalAirport and
            // selectedAirportTransferCodes its departureAirport. Once set, they are not replaced
            // for the rest of the loop.
            if (presenter.selectedAirlineCodes.isEmpty()) {
                it.arrivalAirport.let { arrivalAirport ->
                    if (arrivalAirport != null) {
                        presenter.selectedAirlineCodes = arrivalAirport
                    }
                }
            }

            if (presenter.selectedAirportTransferCodes.isEmpty()) {
                it.departureAirport.let { departureAirport ->
                    if (departureAirport != null) {
                        presenter.selectedAirportTransferCodes = departureAirport
                    }
                }
            }

            //Создаем лист с дигестами
            DigestItem(
                digestModel = DigestModel(
                    id = it.segmentId,
                    name = it.arrivalAirportName,
                    value = it.arrivalAirportCode,
                    payload = it
                ),
                layoutId = R.layout.item_list_digest_checked,
                backgroundResId = R.drawable.bg_card_radius_8
            )
        }.distinctBy {
            // Keeps one row per airport name, the first one met; rows whose arrival code is in
            // selectedAirlineCodes are then dropped.
            it.digestModel.name
        }.filter {
            (it.digestModel.payload as AviaVariantSegment).arrivalAirportCode !in presenter.selectedAirlineCodes
        }

        // The label and list hide when no row remains.
        binding.airportLayoutLabel.changeVisibilityProhibitionCheckError(
            airportDigestItems.isNotEmpty()
        )
        binding.aviaFiltersAirportTransferListView.changeVisibilityProhibitionCheckError(
            airportDigestItems.isNotEmpty()
        )

        //Добавляем в список
        airportTransferItemAdapter.setNewList(airportDigestItems)

        airportDigestItems.filter {
            (it.digestModel.payload as AviaVariantSegment).arrivalAirportCode in presenter.selectedAirlineCodes
        }

        //Вот так мы восстанавливаем список с возможными пересадками для вылета
        val deliveryItems = presenter.selectedAirportTransferCodes.mapNotNull { departureAirportCode ->
            presenter.allDirections.filter {
                // For each departure code, takes the cheapest direction in allDirections that
                // leaves from it; codes with no direction are skipped. Each result becomes a
                // DEPARTURE entry with its departure and arrival dates.
                it.departureAirport == departureAirportCode
            }.minByOrNull {
                it.price
            }
        }.map {
            AviaDetailedFilter.Points.AirportTripDetails(
                it.departureAirport,
                it.arrivalAirport,
                it.price,
                RoutePointDirection.DEPARTURE,
                it.departureDate.toLocalDate() to it.arrivalDate.toLocalDate()
            )
        }

        //Вот так мы восстанавливаем список с возможными пересадками для прилета
        val flightsItems = presenter.selectedAirlineCodes.mapNotNull { airlineCode ->
            presenter.allDirections.filter {
                // Does the same for the arrival codes, taking the cheapest direction that arrives
                // there and marking it ARRIVAL.
                it.arrivalAirport == airlineCode
            }.minByOrNull {
                it.price
            }
        }.map {
            AviaDetailedFilter.Points.AirportTripDetails(
                it.departureAirport,
                it.arrivalAirport,
                it.price,
                RoutePointDirection.ARRIVAL,
                it.departureDate.toLocalDate() to it.arrivalDate.toLocalDate()
            )
        }

        // Departure entries come first, then arrival entries.
        val airportTripDetailsList = buildList {
            addAll(deliveryItems)
            addAll(flightsItems)
        }

        //Фрагменты на основе списка пересадок
        binding.viewPager.adapter = AviaFilterPagerAdapter(
            this,
            presenter.filter,
            //Список для фильтра по выбранным аэропортам
            presenter.selectedAirportTransferCodes union presenter.selectedAirlineCodes,
            //Список для отображения возможных данных прилета/вылета в выбранном городе
            airportTripDetailsList,
            presenter.airportFlightDetails
        )

        // The pager gets a new adapter on each call; the mediator links the tabs to its pages and
        // sets no tab text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        // Read before the selection is restored; updated at the end when ids are passed.
        val selectAllEnabled = airportTransferFastAdapter.getSelectExtension().selections.isNotEmpty()

        binding.btnAirportClear.apply {
            changeVisibilityProhibitionCheckError(selectAllEnabled)
            // Clearing deselects all rows, hides the button and sets selectedAirportTransfer to
            // null.
            setOnClickListener {
                airportTransferFastAdapter.getSelectExtension().deselect()
                changeVisibilityProhibitionCheckError(false)
                presenter.selectedAirportTransfer = null
            }
        }

        // Restores the selection by segment id.
        selectedAirportIdList?.toSet()?.let {
            airportTransferFastAdapter.getSelectExtension().selectByIdentifiers(it)
            binding.btnAirportClear.changeVisibilityProhibitionCheckError(airportTransferFastAdapter.getSelectExtension().selections.isNotEmpty())
        }
    }

    override fun populateSearchQuery(query: String?) {
        binding.aviaFiltersNameInputView.setInputText(query)
    }

    /**
     * Runs once the presenter has applied the filters, and calls refresh().
     */
    override fun onFiltersUpdated() {
        refresh()
    }

    /**
     * Travel data has no controls on this screen, so nothing is done.
     */
    override fun populateTravel(travel: AviaDetailedFilter.Travel) = Unit

    /**
     * COMPANION refers to the companion object itself and is exposed as a static field for Java
     * callers.
     */
    companion object { @JvmField val COMPANION = this }

    /**
     * Finds each child by id and casts it to its expected type. A missing view throws
     * NullPointerException naming the resource, and a wrong type throws ClassCastException. Views
     * looked up without a name are checked but not kept, and the root must be a ConstraintLayout.
     */
    private object BindingFactory : (View) -> FragmentAviaDetailedFiltersBinding {
        override fun invoke(view: View): FragmentAviaDetailedFiltersBinding {
            fun find(id: Int): View {
                return ViewBindings.findChildViewById<View>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            val additionalFieldsLabelView = find(R.id.additionalFieldsLabelView) as CustomMaterialTextView
            val additionalFieldsRecyclerView = find(R.id.additionalFieldsRecyclerView) as RecyclerView
            val airportLayoutLabel = find(R.id.airportLayoutLabel) as CustomMaterialTextView
            find(R.id.airportTitle) as CustomMaterialTextView
            val aviaCompanyRecyclerView = find(R.id.aviaCompanyRecyclerView) as RecyclerView
            find(R.id.aviaCompanyTitle) as CustomMaterialTextView
            val aviaFiltersAirportTransferListView = find(R.id.aviaFiltersAirportTransferListView) as RecyclerView
            val aviaFiltersNameInputView = find(R.id.aviaFiltersNameInputView) as CustomMaterialTextInputEditText
            val aviaFiltersPriceTotalEndView = find(R.id.aviaFiltersPriceTotalEndView) as CustomMaterialTextView
            val aviaFiltersTransferDurationEndView = find(R.id.aviaFiltersTransferDurationEndView) as MaterialTextView
            val aviaFiltersTransferDurationLabelView = find(R.id.aviaFiltersTransferDurationLabelView) as CustomMaterialTextView
            val aviaFiltersTransferDurationRangeBar = find(R.id.aviaFiltersTransferDurationRangeBar) as RangeBar
            val aviaFiltersTransferDurationStartView = find(R.id.aviaFiltersTransferDurationStartView) as MaterialTextView
            val aviaFiltersTransferDurationTotalEndView = find(R.id.aviaFiltersTransferDurationTotalEndView) as MaterialTextView
            val aviaFiltersTransferDurationTotalLabelView = find(R.id.aviaFiltersTransferDurationTotalLabelView) as CustomMaterialTextView
            val aviaFiltersTransferDurationTotalRangeBar = find(R.id.aviaFiltersTransferDurationTotalRangeBar) as RangeBar
            val aviaFiltersTransferDurationTotalStartView = find(R.id.aviaFiltersTransferDurationTotalStartView) as MaterialTextView
            find(R.id.aviaNameFilterView) as CustomMaterialTextView
            find(R.id.barrier) as Barrier
            find(R.id.barrierLayoverDuration) as Barrier
            val btnAdditionalClear = find(R.id.btnAdditionalClear) as AppCompatImageView
            val btnAirLineClear = find(R.id.btnAirLineClear) as AppCompatImageView
            val btnAirportClear = find(R.id.btnAirportClear) as AppCompatImageView
            val btnPriceClear = find(R.id.btnPriceClear) as AppCompatImageView
            val btnTransferClear = find(R.id.btnTransferClear) as AppCompatImageView
            val btnTransferDurationClear = find(R.id.btnTransferDurationClear) as AppCompatImageView
            val btnTransferDurationTotalClear = find(R.id.btnTransferDurationTotalClear) as AppCompatImageView
            find(R.id.container) as FrameLayout
            val filtersPriceRangeBar = find(R.id.filtersPriceRangeBar) as RangeBar
            val filtersUpdateButton = find(R.id.filtersUpdateButton) as MaterialButton
            find(R.id.guideEnd) as Guideline
            find(R.id.guideStart) as Guideline
            val priceTitle = find(R.id.priceTitle) as CustomMaterialTextView
            val sortButton = find(R.id.sortButton) as CustomMaterialTextView
            find(R.id.sortTitleView) as CustomMaterialTextView
            find(R.id.tabContainer) as MaterialCardView
            val tabLayout = find(R.id.tabLayout) as TabLayout
            val toolbar = find(R.id.toolbar) as Toolbar
            val transferRecyclerView = find(R.id.transferRecyclerView) as RecyclerView
            val transferTitleView = find(R.id.transferTitleView) as CustomMaterialTextView
            val viewPager = find(R.id.viewPager) as ViewPager2
            find(R.id.viewPagerContainer) as RelativeLayout

            // The argument order must match the binding's constructor parameters.
            return FragmentAviaDetailedFiltersBinding(
                view as ConstraintLayout,
                additionalFieldsLabelView,
                additionalFieldsRecyclerView,
                airportLayoutLabel,
                aviaCompanyRecyclerView,
                aviaFiltersAirportTransferListView,
                aviaFiltersNameInputView,
                aviaFiltersPriceTotalEndView,
                aviaFiltersTransferDurationEndView,
                aviaFiltersTransferDurationLabelView,
                aviaFiltersTransferDurationRangeBar,
                aviaFiltersTransferDurationStartView,
                aviaFiltersTransferDurationTotalEndView,
                aviaFiltersTransferDurationTotalLabelView,
                aviaFiltersTransferDurationTotalRangeBar,
                aviaFiltersTransferDurationTotalStartView,
                btnAdditionalClear,
                btnAirLineClear,
                btnAirportClear,
                btnPriceClear,
                btnTransferClear,
                btnTransferDurationClear,
                btnTransferDurationTotalClear,
                filtersPriceRangeBar,
                filtersUpdateButton,
                priceTitle,
                sortButton,
                tabLayout,
                toolbar,
                transferRecyclerView,
                transferTitleView,
                viewPager
            )
        }
    }
}
