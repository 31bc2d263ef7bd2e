// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

public interface OnMapClickListener {
    boolean onMapClick(Point point);
}
