/*
 * Handles taps on the hotel map and draws the selected hotel's pin. invoke turns a tapped
 * feature's properties into a HotelVariantPin, takes the star rating from the presenter's
 * mapHotels, stores the pin as the presenter's selectedPin and opens the bottom sheet. showPin,
 * called on its own, draws a given pin as the only view annotation.
 */
package app.map.cluster

import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import coil.load
import coil.transform.CircleCropTransformation
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationOptions
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantMapFragment

/** A tapped hotel feature becomes the selected pin: drawn as an active pin annotation, then the bottom sheet opens. */
class FeatureSelectionHandler(private val fragment: HotelVariantMapFragment) : (Feature) -> Unit {

    override fun invoke(feature: Feature) {
        // A feature without a hotel id, latitude or longitude is ignored, leaving the current
        // selection as it was.
        if (!feature.hasNonNullValueForProperty("hotelId")) return
        val id = feature.getNumberProperty("hotelId").toLong()
        val lat = feature.getNumberProperty("hotelLatitude")?.toDouble() ?: return
        val lon = feature.getNumberProperty("hotelLongitude")?.toDouble() ?: return
        // Building the BigDecimal from the number's text keeps 0.1 as 0.1 instead of the double's
        // binary expansion.
        val price = feature.getNumberProperty("hotelPrice")?.let { java.math.BigDecimal(it.toString()) }
        // The text "null" counts as no image.
        val url = feature.getStringProperty("hotelUrl")?.takeIf { it != "null" }?.let(Uri::parse)
        val presenter = fragment.presenter
        // A hotel missing from mapHotels gets 0 stars.
        val stars = presenter.filterRepository.mapHotels.firstOrNull { it.id == id }?.stars ?: 0
        presenter.selectedPin = HotelVariantPin(id, lat, lon, url, price, stars)
        presenter.viewState.showBottomSheet()
    }

    companion object {
        @JvmStatic
        fun showPin(fragment: HotelVariantMapFragment, pin: HotelVariantPin) {
            val annotations = fragment.mapView.getViewAnnotationManager()
            // Clearing first leaves the new pin as the only view annotation.
            annotations.removeAllViewAnnotations()
            val layout = fragment.layoutInflater.inflate(R.layout.item_pin_active, null)
            layout.findViewById<ImageView>(R.id.hotelImageView).load(pin.thumbnailUrl) {
                transformations(CircleCropTransformation()); allowHardware(false)
            }
            val container = LinearLayout(fragment.requireContext())
            container.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            container.addView(layout)
            val options = ViewAnnotationOptions.Builder().apply { geometry(Point.fromLngLat(pin.longitude, pin.latitude)) }.build()
            annotations.addViewAnnotation(container, options)
        }
    }
}
