// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CoordinateBounds {
    private final Point southwest, northeast;
    private final boolean infiniteBounds;

    public CoordinateBounds(Point southwest, Point northeast, boolean infiniteBounds) {
        this.southwest = southwest;
        this.northeast = northeast;
        this.infiniteBounds = infiniteBounds;
    }

    /** The point moved to the nearest position inside the bounds. */
    Point clamp(Point point) {
        if (infiniteBounds || point == null) return point;
        return Point.fromLngLat(Math.max(southwest.longitude(), Math.min(northeast.longitude(), point.longitude())),
                Math.max(southwest.latitude(), Math.min(northeast.latitude(), point.latitude())));
    }
}
