/*
 * Handles taps on the Mapbox map. It looks up which rendered features lie under the tapped spot,
 * limited to the presenter's clickable layers, and passes the result to an asynchronous callback
 * bound to the map fragment.
 */
package app.map.cluster;

import com.mapbox.geojson.Point;
import com.mapbox.maps.RenderedQueryGeometry;
import com.mapbox.maps.RenderedQueryOptions;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;

import app.support.MultiCallbackWrapper;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantMapFragment;

public final class MapClickHandler implements OnMapClickListener {
    public final HotelVariantMapFragment fragment;

    public MapClickHandler(HotelVariantMapFragment hotelVariantMapFragment) {
        this.fragment = hotelVariantMapFragment;
    }

    @Override // com.mapbox.maps.plugin.gestures.OnMapClickListener
    public boolean onMapClick(Point point) {
        HotelVariantMapFragment hotelVariantMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hotelVariantMapFragment, "this$0");
        Intrinsics.checkNotNullParameter(point, "point");

        // The geographic point is first converted to a screen pixel, because the rendered-feature
        // query works in screen coordinates. The null argument means no extra filter expression is
        // applied.
        hotelVariantMapFragment.getMapboxMap().queryRenderedFeatures(new RenderedQueryGeometry(hotelVariantMapFragment.getMapboxMap().pixelForCoordinate(point)), new RenderedQueryOptions(hotelVariantMapFragment.getPresenter().clickableLayerIds, null), new MultiCallbackWrapper(hotelVariantMapFragment, 9));

        // Returning true marks the tap as consumed, so it is not passed on to other map click
        // listeners.
        return true;
    }
}
