/*
 * Presents hotel variants as map pins and re-filters them whenever hotel filter events arrive.
 * Each refresh reads hotels from the filter repository, or from the cached set without the
 * selected pin. It then derives the filter bounds (price range, maximum distance, star set) and
 * saves them back to the repository. Finally it keeps only the pins that match the user's
 * selections and posts them to the view on the main thread. Until screenReady becomes true, a
 * polling job requests a refresh every 500 ms.
 */
package ru.cybenia.app.presentation.variant.hotel.list

import android.view.View
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import app.events.EventBus
import flow.repeat
import com.mapbox.turf.TurfConversion
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.module.SearchParam
import ru.cybenia.app.domain.model.variant.hotel.HotelFilterRepository
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin
import ru.cybenia.app.global.presentation.BasePresenter
import threading.runOnMainThread
import app.hotel.variantlist.HotelVariantsView

@InjectViewState
class HotelVariantMapPresenter : BasePresenter<HotelVariantsView>(), EventBus.Listener {

    val filterRepository: HotelFilterRepository by inject()
    private val eventBus: EventBus by inject()

    var tripId: Long by Delegates.notNull()
    var requestId: Long by Delegates.notNull()
    val currencySymbol: String by CurrencySymbolDelegate()

    var clusterSource: GeoJsonSource? = null
    var centerPoint: Point? = null
    var currentZoom = 0.0
    var selectedPin : HotelVariantPin? = null

    /**
     * A single thread, so refreshes launched on it run one at a time and never compute
     * concurrently.
     */
    val mapContext = newSingleThreadContext("mapContext")

    private var firstLoad = true


    @Volatile
    private var hotels = LinkedHashSet<HotelVariant>()
    /**
     * Must be assigned before any refresh runs, because updateScreen reads filtering.city.
     */
    lateinit var filtering: HotelSearchFilter

    // Refreshes the map every 500 ms while the screen is not ready
    private val updateJob = presenterScope.launch {
        repeat {
            if (!screenReady) {
                updateScreen()
            }
            delay(500)
        }
    }
    var screenReady: Boolean = false
    private val layerIds = arrayListOf("unclustered_hotel_layer_id")
    /**
     * The same list object as layerIds, not a copy.
     */
    @JvmField val clickableLayerIds: List<String> = layerIds

    var mapStyle: Style? = null
    var userLocation: Point? = null
    @JvmField var mapView: View? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventBus.subscribe(SearchParam.HotelFilterParam::class, this)
        eventBus.subscribe(SearchParam.HotelIdParam::class, this)
    }

    fun hotelsExcept(id: Long) = hotels.filter { it.id != id }

    override fun onDestroy() {
        eventBus.unsubscribe(this)
        // The polling job is cancelled before the context is closed, so no new refresh is launched
        // on a closed dispatcher.
        updateJob.cancel()
        super.onDestroy()
        mapContext.close()
    }

    override fun onEvent(param: SearchParam) {
        when (param) {
            is SearchParam.HotelFilterParam -> {
                updateScreen()
            }

            is SearchParam.HotelIdParam -> {
                // Forwards the hotel id to the view as its paging request id.
                viewState.setPagingRequestId(param.hotelId)
            }

            else -> {}
        }
    }

    private fun updateScreen() {
        presenterScope.launch(mapContext) {
            // With a selected pin, pins come from the cached hotels minus that pin, and the
            // repository is not read.
            val pins = selectedPin?.let { pin ->
                val hotelsExcept = hotelsExcept(pin.id)
                hotelsExcept.map { HotelVariantPin(it.id, it.latitude!!, it.longitude!!, it.thumbnailUrl, it.totalPrice, it.stars) }
            } ?: filterRepository.mapHotels.map {
                // The cache grows across refreshes; the LinkedHashSet drops duplicates by
                // equality.
                hotels.add(it)
                HotelVariantPin(it.id, it.latitude!!, it.longitude!!, it.thumbnailUrl, it.totalPrice, it.stars)
            }

            val filters = filterRepository.filters
            val prices = pins.map { it.price!!.toLong() }
            val minPrice = prices.minOrNull() ?: 0L
            // With no pins, the bounds fall back to 0 and 20000.
            val maxPrice = prices.maxOrNull() ?: 20000L
            // If the user picked no stars, the bound becomes every star value present in the pins.
            val stars: Set<Int> = filters.hotelStars.ifEmpty { pins.map { it.hotelStars }.toSet() }
            val maxDistance = filtering.city?.let { searchCity ->
                val realCity = searchCity.takeIf { hotels.isEmpty().not() }
                realCity?.let { realSarchCity -> hotels.maxOf { it.distanceFromCityKm(realSarchCity) }.toLong() }
            } ?: 1L

            filters.priceRange = minPrice to maxPrice
            filters.maxDistance = maxDistance
            filters.hotelStars = stars
            // The bounds are saved before the selections are read back on the next lines.
            filterRepository.setFilters(filters)

            val (selectedMinPrice, selectedMaxPrice) = filters.priceRangeSelected
            val selectedStars = filters.selectedStars.toSet()

            val filteredPins = pins
                .asSequence()
                .filter {
                    // Distance filtering applies only when both a distance limit and a user
                    // location exist; otherwise every pin passes.
                    filters.hotelCurrentDistance?.let { currentDistance ->
                        userLocation?.let { location ->
                            // Haversine distance from the user to the hotel
                            val point = Point.fromLngLat(it.longitude, it.latitude)
                            val dLat = TurfConversion.degreesToRadians(point.latitude() - location.latitude())
                            val dLon = TurfConversion.degreesToRadians(point.longitude() - location.longitude())
                            val lat1 = TurfConversion.degreesToRadians(location.latitude())
                            val lat2 = TurfConversion.degreesToRadians(point.latitude())
                            val a = sin(dLat / 2).pow(2.0) + sin(dLon / 2).pow(2.0) * cos(lat1) * cos(lat2)
                            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
                            // Both sides are truncated to whole kilometres, so a 4.9 km hotel
                            // against a limit of 4 compares 4 <= 4 and is kept.
                            TurfConversion.radiansToLength(c, "kilometers").toLong() <= currentDistance.toLong()
                        }
                    } ?: true
                }
                .filter {
                    // The price filter applies only when both ends of the selected range are set,
                    // and both bounds are inclusive.
                    if (selectedMinPrice != null && selectedMaxPrice != null)
                        selectedMinPrice <= it.price!!.toLong() && it.price!!.toLong() <= selectedMaxPrice
                    else true
                }
                .filter { if (selectedStars.isNotEmpty()) it.hotelStars in selectedStars else true }
                .toList()


            // The view is updated on the main thread because this block runs on mapContext.
            runOnMainThread {
                viewState.populateVariants(filtering, filteredPins)
            }
        }
    }
}
