/*
 * A presenter for a hotel filter screen: it edits a filter, counts on an IO coroutine how many
 * hotel variants pass it, and posts the results to the view on the main thread. On first attach it
 * shows the stored filter, runs a count, then subscribes to sort events, and each such event sets
 * the sort type and counts again. Applying the filter stores it, publishes a filter event and
 * closes the screen. searchParams must be set before the first count runs.
 */
package ru.cybenia.app.presentation.variant.hotel.filter

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.events.EventBus
import app.hotel.variantlist.AdditionalServicesFilterAlt
import app.hotel.variantlist.AmenitiesFilterAlt
import app.hotel.variantlist.DistanceComparatorAlt
import app.hotel.variantlist.HotelVariantProcessor
import app.hotel.variantlist.PriceAscComparatorAlt
import app.hotel.variantlist.PriceDescComparatorAlt
import app.hotel.variantlist.PriceDistanceFilterAlt
import app.hotel.variantlist.RatingComparatorAlt
import app.hotel.variantlist.VariantNameFilter
import app.module.SearchParam
import threading.runOnMainThread
import hotel.filter.HotelFilterView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelFilterRepository
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.global.presentation.BasePresenter

@InjectViewState
class HotelDetailedFilterPresenter : BasePresenter<HotelFilterView>(), EventBus.Listener {
	val currencySymbol: String by CurrencySymbolDelegate()
	val eventBus by inject<EventBus>()
	val filterRepository by inject<HotelFilterRepository>()

	/**
	 * Stays false until the first count reaches the main thread, so that first run shows star and
	 * price data for all hotels.
	 */
	var initialResultsShown: Boolean = false
	lateinit var searchParams: HotelSearchFilter
	var initialFilter = filterRepository.filters
	/**
	 * Edits go to this object, while the view is first filled from initialFilter.
	 */
	@JvmField val filter: HotelDetailedFilter = initialFilter.copy()
	var selectedHotelIds: Set<Int> = mutableSetOf<Int>()
	var hotels = listOf<HotelVariant>()

	override fun onEvent(event: SearchParam) {
		when (event) {
			is SearchParam.HotelSortParam -> {
				// The sort type is looked up by the event's code, then shown and counted again.
				filter.hotelSortType = HotelSortType[event.sortType.code]
				viewState.populateSortType(filter.hotelSortType)
				countRemainHotels()
			}
		}
	}

	fun countRemainHotels() {
		presenterScope.launch(Dispatchers.IO) {
			// A new processor is built on each call, from the current filter and search params.
			val proc = HotelVariantProcessor(filter, searchParams)
			// This full filter-and-sort result drives the button total and the amenity and service
			// counts.
			val remain = proc.filterAndSort(hotels)
			// One cheapest variant per hotel, kept if its name passes the search query; the sort
			// and the other filters run lazily and only take effect at toList.
			val filteredHotelsSq = proc.cheapestPerHotel(hotels).asSequence()
				.filter(VariantNameFilter(proc.filters.searchQuery))
			// With no filters on the processor, only the name-filtered, unsorted hotels are used.
			val filteredVariants = (proc.filters?.let { filter ->
				when (filter.hotelSortType) {
					HotelSortType.PRICE_DESC -> filteredHotelsSq.sortedWith(PriceDescComparatorAlt())
					HotelSortType.PRICE_ASC -> filteredHotelsSq.sortedWith(PriceAscComparatorAlt())
					HotelSortType.DISTANCE -> filteredHotelsSq.sortedWith(DistanceComparatorAlt(proc))
					HotelSortType.RATING -> filteredHotelsSq.sortedWith(RatingComparatorAlt())
					else -> filteredHotelsSq
				}
					.filter(PriceDistanceFilterAlt(filter, proc))
					.filter(AmenitiesFilterAlt(filter))
					.filter(AdditionalServicesFilterAlt(filter))
			} ?: filteredHotelsSq).toList()
			val filtersResMap = proc.copyList(remain)
			val variants = if (initialResultsShown) proc.copyList(filteredVariants) else hotels
			runOnMainThread {
				viewState.updateButton(filtersResMap.size)
				viewState.populateAmenitiesCount(filtersResMap)
				viewState.populateAdditionalServicesCount(filtersResMap)
				viewState.populateHotelStarsPrice(variants)
				// The flag is flipped on the main thread, after the view has been updated.
				if (!initialResultsShown) initialResultsShown = true
			}
		}
	}

	override fun onDestroy() {
		eventBus.unsubscribe(this)
		super.onDestroy()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		viewState.updateFilters(initialFilter)
		countRemainHotels()
		// Subscribing after the first count means the first count does not come from a sort event.
		eventBus.subscribe(SearchParam.HotelSortParam::class, this)
	}

	/** The search the hotels came from, as the screen's arguments name it. */
	var searchFilter: HotelSearchFilter
		get() = searchParams
		set(value) { searchParams = value }

	/** The edited filter, as the apply handlers read it. */
	val filters: HotelDetailedFilter get() = filter

	/** Applies the edited filter: stored first, so the list reading it on the event sees it. */
	fun updateFilters() {
		filterRepository.setFilters(filter)
		eventBus.publish(SearchParam.HotelFilterParam())
		viewState.exit()
	}

	/**
	 * The dialog opens showing the current sort type.
	 */
	fun showSortDialog() = viewState.showSortDialog(filter.hotelSortType)
}

/** Keeps the hotels a compiled filter (a function returning a boolean) accepts. */
private fun Sequence<HotelVariant>.filter(predicate: (Any?) -> Any?): Sequence<HotelVariant> =
	filter(fun(variant: HotelVariant): Boolean = predicate(variant) == true)
