/*
 * Runs a paged hotel search and keeps the result list on screen. The first view attach or a
 * search-text event clears the collected hotels and starts a load job. loadPage fetches one page
 * at a time for ownerId and searchParams, appends it on the single listContext thread, and polls
 * every second until the server reports no more pages. After each page, updateScreen filters and
 * sorts the list, refreshes price and distance bounds in the filter repository, and hands the
 * results to the view on the main thread. searchParams and ownerId must be set before loadPage or
 * selectHotel runs, because both are read without null checks.
 */
package ru.cybenia.app.presentation.variant.hotel.list

import app.error.ErrorReporter as BookingSource
import app.core2.DispatcherProvider as AnalyticsTracker
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.events.EventBus
import app.module.SearchParam
import either.Either
import app.hotel.variantlist.HotelResultsView
import app.hotel.variantlist.HotelVariantProcessor
import app.hotel.variantlist.filterForMap
import app.hotel.variantlist.loadSearchResults
import app.hotel.variantlist.openHotel
import app.hotel.variantlist.setHasMore
import app.hotel.variantlist.setMapHotels
import app.hotel.variantlist.showHotels
import app.domain.hotel.HotelPaginationParams
import app.domain.hotel.HotelPaginationUseCase
import app.domain.hotel.HotelVariantsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import ru.cybenia.app.domain.model.variant.hotel.HotelFilterRepository
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.global.presentation.BasePresenter
import threading.runOnMainThread
import message.SystemMessageSender as AlleVoProvider

@InjectViewState
class HotelVariantListPresenter : BasePresenter<HotelResultsView>(), EventBus.Listener {
  @Volatile
  var hotels = ArrayList<HotelVariant>()

  @Volatile
  var visibleHotelsSource: List<HotelVariant>? = null

  @Volatile
  var filteredHotels: List<HotelVariant> = emptyList()

  @Volatile
  lateinit var searchParams: HotelSearchFilter

  @Volatile
  var lastSearchTime = 0L

  @Volatile
  var initialized = false

  // Single thread that owns all reads and writes of the accumulated hotel list.
  val listContext = newSingleThreadContext("ListContext")
  /**
   * Holds the running load; loadHotels replaces it and onDestroy cancels it.
   */
  var loadJob: Job? = null

  @Volatile
  var ownerId: Long? = null

  @Volatile
  var isLastPage: Boolean = false

  val filterRepository: HotelFilterRepository by inject()
  val searchService: HotelVariantsUseCase by inject()
  val searchUseCase: HotelPaginationUseCase by inject()
  val analyticsTracker: AnalyticsTracker by inject()
  val bookingSource: BookingSource by inject()
  val alleVoProvider: AlleVoProvider by inject()
  val eventBus: EventBus by inject()
  @JvmField val propertyDelegate = CurrencySymbolDelegate()
  val currencySymbol: String by propertyDelegate

  /**
   * Clears the collected hotels and map markers, then cancels the previous load so a stale job
   * stops appending before the new one starts.
   */
  fun loadHotels() {
    hotels = ArrayList()
    filterRepository.setMapHotels(emptyList())
    loadJob?.cancel()
    loadJob = presenterScope.launch { loadSearchResults() }
  }

  /**
   * Each call fetches one page. An error returns Left at once; otherwise it waits one second and
   * calls itself until the last page, so the result holds only the final page's variants.
   */
  suspend fun loadPage(): Either<Throwable, List<HotelVariant>> {
    if (!initialized) {
      initialized = true
    }

    val params = HotelPaginationParams(
      ownerId!!,
      listOfNotNull(searchParams.alleVo?.id),
      searchParams.passengers?.map { passenger -> passenger.passengerId } ?: emptyList()
    )
    val hotel = searchUseCase(params)
    val variants = when (hotel) {
      is Either.Left -> return Either.Left(hotel.error as Throwable)
      is Either.Right -> {
        // The Right value is expected to be a pair of the page's variants and a more-pages flag.
        val (pageVariants, hasMore) = hotel.value as Pair<List<HotelVariant>, Boolean>

        if (pageVariants.any()) runOnMainThread { viewState.hideProgress() }
        // Set before updateScreen so the view's has-more flag matches this page.
        isLastPage = !hasMore

        // Appends on listContext, the thread updateScreen reads hotels on, so reads and writes
        // never overlap.
        withContext(listContext) {
          hotels.addAll(pageVariants)
        }
        // On the final page the whole collected list is published; an empty list also publishes a
        // no-result event and closes the view.
        if (!hasMore) {
          eventBus.publish(SearchParam.HotelVariantsParam(hotels))
          if (hotels.isEmpty()) {
            eventBus.publish(SearchParam.NoResultParam())
            viewState.close()
          }
        }
        updateScreen()
        pageVariants
      }
    }
    if (isLastPage) {
      return try {
        // When the city type is HOTEL and the final page is empty, require throws
        // IllegalArgumentException, which is returned as Left.
        require(!(searchParams.city?.type == HotelCityType.HOTEL && variants.none()))
        Either.Right(variants)
      } catch (throwable: Throwable) {
        Either.Left(throwable)
      }
    }

    // The search is still running on the server: poll for the next page.
    delay(1000L)

    return loadPage()
  }

  override fun onEvent(event: SearchParam) {
    when (event) {
      is SearchParam.HotelSearchTextParam -> {
        searchParams = event.filter
        // A changed query resets the filters before the reload.
        updateSearchId(event.query)
        runOnMainThread { loadHotels() }
      }

      is SearchParam.HotelFilterParam -> updateScreen()

      is SearchParam.HotelSelected -> selectHotel(event.hotel)
    }
  }

  fun selectHotel(hotel: HotelVariant) {
    // Read before the copy so the open call uses the original city type.
    val data = searchParams.city?.type
    // The copy replaces the presenter's searchParams, so later renders also carry this hotel's
    // restrictions and name.
    searchParams = searchParams.copy(
      listAlleVo = hotel.alleVoRestrictions ?: emptyList(),
      hotelName = hotel.name
    )
    viewState.openHotel(lastSearchTime, hotel.id, ownerId!!, searchParams, data == HotelCityType.HOTEL)
  }

  fun openHotel(hotel: HotelVariant) = selectHotel(hotel)

  fun setSearchId(id: String) = updateSearchId(id)

  suspend fun fetchHotels() = loadPage()

  fun loadVariants() = updateScreen()

  fun updateSearchId(id: String) {
    // A repeated id keeps the current filters; only a new id resets them.
    if (filterRepository.filters.searchId != id) {
      filterRepository.reset()
      val hotelDetailedFilter = filterRepository.filters
      hotelDetailedFilter.searchId = id
      filterRepository.setFilters(hotelDetailedFilter)
    }
  }

  /**
   * Unsubscribes first so no event can start new work, then cancels the load and closes the list
   * thread last.
   */
  override fun onDestroy() {
    eventBus.unsubscribe(this)
    loadJob?.cancel()
    super.onDestroy()
    listContext.close()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    eventBus.subscribe(SearchParam.HotelSearchTextParam::class, this)
    eventBus.subscribe(SearchParam.HotelFilterParam::class, this)
    eventBus.subscribe(SearchParam.HotelSelected::class, this)
    runOnMainThread { loadHotels() }
  }

  fun updateScreen() {
    presenterScope.launch(listContext) {
      // Runs on listContext so hotels is read on the same thread that appends to it.
      val processor = HotelVariantProcessor(filterRepository.filters, searchParams)
      val detailedFilter = processor.filterAndSort(hotels)
      val mapHotels = processor.filterForMap(hotels)

      val filters = filterRepository.filters
      // A hotel with a null totalPrice throws here.
      val prices = hotels.map { hv -> hv.totalPrice!!.toLong() }
      filters.apply {
        // With prices 300 and 950 the range is 300 to 950; with no hotels it falls back to 100 to
        // 20000.
        priceRange = (prices.minOrNull() ?: 100L) to (prices.maxOrNull() ?: 20000L)
        // The largest hotel distance from the city, truncated to whole kilometres; 1 when there is
        // no city or no hotels.
        maxDistance = searchParams.city
          ?.takeIf { !hotels.isEmpty() }
          ?.let { city -> hotels.maxOf { hv -> hv.distanceFromCityKm(city) }.toLong() } ?: 1L
      }
      filterRepository.setFilters(filters)

      // View and repository updates are posted back to the main thread.
      runOnMainThread {
        filteredHotels = detailedFilter
        visibleHotelsSource = mapHotels
        filterRepository.setMapHotels(mapHotels)
        filterRepository.setHasMore(!isLastPage)
        searchParams.listSize = filteredHotels.size
        viewState.showHotels(searchParams, filterRepository.filters, filteredHotels)
        if (filteredHotels.isNotEmpty()) {
          viewState.hideProgress()
          viewState.showEmptyState()
        }
      }
    }
  }

  companion object {
    /**
     * Exposes the currencySymbol property reference as a static Java field.
     */
    @JvmField
    val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(HotelVariantListPresenter::currencySymbol)
  }
}
