/*
 * Shows a trip's hotel variants as pins on a Mapbox map and reports a tapped hotel to the parent.
 * The view loads a raw style JSON and hands the map, the style and later the GeoJSON source to the
 * presenter, which outlives the view. populateVariants needs that style: its first call creates
 * the source and layer, and later calls only replace the features. onDestroyView drops all three
 * so that a new view starts over, and selection lives in selectedPin, which showBottomSheet draws
 * and hideBottomSheet clears.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.list

import android.os.Bundle
import android.view.View
import app.hotel.variantlist.HotelVariantsView
import app.map.cluster.FeatureSelectionHandler
import app.map.cluster.GeoJsonSourceConfig
import app.map.cluster.HotelPinsToFeatures
import app.map.cluster.MapClickHandler
import app.map.cluster.UnclusteredHotelLayer
import app.ui.bottomsheet.BaseFragment
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import moxy.ktx.moxyPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantMapPresenter

/** Map page of the hotel variants pager: clustered price pins; a tap selects a hotel (FeatureSelectionHandler). */
class HotelVariantMapFragment : BaseFragment(R.layout.fragment_hotel_on_map), HotelVariantsView {

    val presenter by moxyPresenter { HotelVariantMapPresenter() }

    /**
     * Looked up on every read, so it works only while the view exists; requireView throws
     * otherwise.
     */
    val mapView: MapView get() = requireView().findViewById(R.id.hotelVariantMapView)
    val mapboxMap: MapboxMap get() = mapView.getMapboxMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        presenter.tripId = args.getLong("trip_id")
        // Throws if the filtering argument is missing.
        presenter.filtering = args.getParcelable<HotelSearchFilter>("filtering")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.toolbar)?.visibility = View.GONE
        presenter.mapView = mapView
        val json = resources.openRawResource(R.raw.style).bufferedReader().use { it.readText() }
        // The style loads asynchronously; until the callback runs, populateVariants falls back to
        // the map's current style or does nothing.
        mapboxMap.loadStyleJson(json) { style -> presenter.mapStyle = style }
        mapView.getGestures().addOnMapClickListener(MapClickHandler(this))
    }

    override fun onDestroyView() {
        presenter.mapView = null
        presenter.mapStyle = null
        // Cleared so that the next populateVariants after a new view adds the source and layer to
        // the new style again.
        presenter.clusterSource = null
        super.onDestroyView()
    }

    override fun populateVariants(hotelSearchFilter: HotelSearchFilter, list: List<HotelVariantPin>) {
        // With no style yet, the list is dropped.
        val style = presenter.mapStyle ?: mapboxMap.style ?: return
        val source = presenter.clusterSource
        if (source == null) {
            val created = geoJsonSource(SOURCE_ID) { GeoJsonSourceConfig({ pins: List<HotelVariantPin> -> HotelPinsToFeatures.INSTANCE.invoke(pins) as FeatureCollection }, list).invoke(this) }
            style.addSource(created)
            style.addLayer(symbolLayer(LAYER_ID, SOURCE_ID) { UnclusteredHotelLayer.INSTANCE.invoke(this) })
            presenter.clusterSource = created
        } else {
            // Later lists reuse the source and replace its features in place.
            source.featureCollection(HotelPinsToFeatures.INSTANCE.invoke(list) as FeatureCollection)
        }
        // The camera is fitted only once, to the first non-empty list; later lists leave the
        // camera alone.
        if (!presenter.screenReady && list.isNotEmpty()) {
            // fromLngLat takes the longitude first.
            val points = list.map { Point.fromLngLat(it.longitude, it.latitude) }
            // Frames all pins with 200 of padding on each side.
            mapboxMap.setCamera(mapboxMap.cameraForCoordinates(points, EdgeInsets(200.0, 200.0, 200.0, 200.0)))
            presenter.screenReady = true
        }
    }

    override fun populateSelectedVariant(hotelVariant: HotelVariant) {
        // A variant without a latitude or longitude sets no pin and shows nothing.
        presenter.selectedPin = HotelVariantPin(hotelVariant.id, hotelVariant.latitude ?: return, hotelVariant.longitude ?: return,
            hotelVariant.thumbnailUrl, hotelVariant.totalPrice, hotelVariant.stars)
        showBottomSheet()
    }

    override fun hideBottomSheet() {
        presenter.selectedPin = null
        // Removes every view annotation on the map, not only the one for the pin.
        mapView.getViewAnnotationManager().removeAllViewAnnotations()
    }

    override fun showBottomSheet() {
        // Redraws the kept pin, if there is one.
        presenter.selectedPin?.let { FeatureSelectionHandler.showPin(this, it) }
    }

    override fun setPagingRequestId(requestId: Long) {
        presenter.requestId = requestId
    }

    override fun openHotelDetails(hotelId: Long, variantId: Long, sessionId: Long, hotelSearchFilter: HotelSearchFilter) {
        // Hands the hotel, variant, session and filter to whoever listens for RESULT_KEY; this
        // fragment does not navigate by itself.
        setFragmentResult(RESULT_KEY, Bundle().apply {
            putLong("hotel_id", hotelId); putLong("variant_id", variantId); putLong("session_id", sessionId)
            putParcelable("filtering", hotelSearchFilter)
        })
    }

    companion object {
        const val SOURCE_ID = "hotels_source_id"
        const val LAYER_ID = "unclustered_hotel_layer_id"
        const val RESULT_KEY = "hotel_variant_map_open_details"
    }
}
