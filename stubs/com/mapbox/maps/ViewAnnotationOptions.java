// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import com.mapbox.geojson.Geometry;

public final class ViewAnnotationOptions {
    private final Geometry geometry;

    ViewAnnotationOptions(Geometry geometry) { this.geometry = geometry; }

    public Geometry getGeometry() { return geometry; }

    public static final class Builder {
        private Geometry geometry;

        public Builder geometry(Geometry geometry) { this.geometry = geometry; return this; }

        public ViewAnnotationOptions build() { return new ViewAnnotationOptions(geometry); }
    }
}
