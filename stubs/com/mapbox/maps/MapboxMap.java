// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import com.mapbox.bindgen.ExpectedFactory;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.sources.Source;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the style and the camera (clamped to the camera bounds) and converts between coordinates
 * and view pixels with the Web Mercator projection (512-pixel tiles, north up, no tilt). Nothing
 * is drawn; a query finds the point features of the listed layers within a finger's reach.
 */
public class MapboxMap {
    private static final double TILE_SIZE = 512, MAX_ZOOM = 22, MAX_LATITUDE = 85.051129;
    private final MapView view;
    private Style style;
    private Point center = Point.fromLngLat(0, 0);
    private double zoom;
    private CoordinateBounds bounds;
    private double minZoom = 0, maxZoom = MAX_ZOOM;

    MapboxMap(MapView view) { this.view = view; }

    public void loadStyleJson(String styleJson, Style.OnStyleLoaded onStyleLoaded) {
        // The callback runs at once, inside this call, and styleJson is only stored; Mapbox loads
        // and parses the style asynchronously and calls back later.
        style = new Style(styleJson);
        if (onStyleLoaded != null) onStyleLoaded.onStyleLoaded(style);
    }

    public Style getStyle() { return style; }

    public void setCamera(CameraOptions options) {
        if (options.getCenter() != null) center = options.getCenter();
        if (options.getZoom() != null) zoom = options.getZoom();
        clampCamera();
    }

    public CameraState getCameraState() { return new CameraState(center, zoom); }

    public void setBounds(CameraBoundsOptions options) {
        if (options.getBounds() != null) bounds = options.getBounds();
        if (options.getMinZoom() != null) minZoom = options.getMinZoom();
        if (options.getMaxZoom() != null) maxZoom = options.getMaxZoom();
        clampCamera();
    }

    private void clampCamera() {
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        if (bounds != null) center = bounds.clamp(center);
        view.getViewAnnotationManager().position();
    }

    /** The camera that shows all coordinates inside the view less padding. */
    public CameraOptions cameraForCoordinates(List<Point> coordinates, EdgeInsets padding) {
        double minX = 1, minY = 1, maxX = 0, maxY = 0;
        for (Point point : coordinates) {
            minX = Math.min(minX, x(point.longitude()));
            maxX = Math.max(maxX, x(point.longitude()));
            minY = Math.min(minY, y(point.latitude()));
            maxY = Math.max(maxY, y(point.latitude()));
        }
        if (coordinates.isEmpty()) return new CameraOptions.Builder().build();
        double width = Math.max(1, width() - padding.getLeft() - padding.getRight());
        double height = Math.max(1, height() - padding.getTop() - padding.getBottom());
        double scale = Math.min(width / ((maxX - minX) * TILE_SIZE), height / ((maxY - minY) * TILE_SIZE));
        double fitZoom = Math.max(0, Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)));
        return new CameraOptions.Builder().center(Point.fromLngLat(longitude((minX + maxX) / 2), latitude((minY + maxY) / 2)))
                .zoom(fitZoom).build();
    }

    public ScreenCoordinate pixelForCoordinate(Point point) {
        double worldSize = TILE_SIZE * Math.pow(2, zoom);
        return new ScreenCoordinate((x(point.longitude()) - x(center.longitude())) * worldSize + width() / 2,
                (y(point.latitude()) - y(center.latitude())) * worldSize + height() / 2);
    }

    public Point coordinateForPixel(ScreenCoordinate pixel) {
        double worldSize = TILE_SIZE * Math.pow(2, zoom);
        return Point.fromLngLat(longitude(x(center.longitude()) + (pixel.getX() - width() / 2) / worldSize),
                latitude(y(center.latitude()) + (pixel.getY() - height() / 2) / worldSize));
    }

    /** Point features of the queried layers (topmost layer first) within 24dp of the query point. */
    public void queryRenderedFeatures(RenderedQueryGeometry geometry, RenderedQueryOptions options, QueryFeaturesCallback callback) {
        // Mapbox returns only features whose rendered shape covers the query point, and only
        // symbols that were actually placed; this stub counts every point feature of a matching
        // layer within 24dp, whether or not a symbol would show.
        List<QueriedFeature> found = new ArrayList<>();
        ScreenCoordinate at = geometry.getScreenCoordinate();
        double reach = 24 * view.getResources().getDisplayMetrics().density;
        List<Layer> layers = style == null ? new ArrayList<>() : style.getStyleLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (options.getLayerIds() != null && !options.getLayerIds().contains(layer.getLayerId())) continue;
            Source source = layer.getSourceId() == null ? null : style.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) continue;
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (!(feature.geometry() instanceof Point) || !layer.matches(feature)) continue;
                if (options.getFilter() instanceof Expression && !Boolean.TRUE.equals(((Expression) options.getFilter()).evaluate(feature))) continue;
                ScreenCoordinate pixel = pixelForCoordinate((Point) feature.geometry());
                if (Math.hypot(pixel.getX() - at.getX(), pixel.getY() - at.getY()) <= reach) {
                    found.add(new QueriedFeature(feature, source.getSourceId()));
                }
            }
        }
        // The callback runs synchronously here, before queryRenderedFeatures returns; in Mapbox
        // the result comes back later.
        callback.run(ExpectedFactory.createValue(found));
    }

    private double width() { return view.getWidth(); }

    private double height() { return view.getHeight(); }

    private static double x(double longitude) { return (longitude + 180) / 360; }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitude(double x) { return x * 360 - 180; }

    private static double latitude(double y) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))); }
}
