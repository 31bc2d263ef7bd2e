// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

/** Where the camera may go: null fields leave that limit as it is. */
public final class CameraBoundsOptions {
    private final CoordinateBounds bounds;
    private final Double minZoom, maxZoom;

    CameraBoundsOptions(CoordinateBounds bounds, Double minZoom, Double maxZoom) {
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public CoordinateBounds getBounds() { return bounds; }

    public Double getMinZoom() { return minZoom; }

    public Double getMaxZoom() { return maxZoom; }

    public static final class Builder {
        private CoordinateBounds bounds;
        private Double minZoom, maxZoom;

        public Builder bounds(CoordinateBounds bounds) { this.bounds = bounds; return this; }

        public Builder minZoom(Double minZoom) { this.minZoom = minZoom; return this; }

        public Builder maxZoom(Double maxZoom) { this.maxZoom = maxZoom; return this; }

        public CameraBoundsOptions build() { return new CameraBoundsOptions(bounds, minZoom, maxZoom); }
    }
}
