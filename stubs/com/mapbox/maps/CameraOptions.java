// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/** A camera change; null fields are left as they are. */
public final class CameraOptions {
    private final Point center;
    private final Double zoom;

    CameraOptions(Point center, Double zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    public Point getCenter() { return center; }

    public Double getZoom() { return zoom; }

    public static final class Builder {
        private Point center;
        private Double zoom;

        public Builder center(Point center) { this.center = center; return this; }

        public Builder zoom(Double zoom) { this.zoom = zoom; return this; }

        public CameraOptions build() { return new CameraOptions(center, zoom); }
    }
}
