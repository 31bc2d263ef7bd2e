// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.plugin.scalebar;

import com.mapbox.maps.MapView;

public final class ScaleBarUtils {
    private ScaleBarUtils() {}

    public static ScaleBarPlugin getScaleBar(MapView mapView) { return mapView.getScaleBar(); }
}
