// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import android.view.View;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Views pinned to map points: children of the map view, bottom centre on their point. */
public class ViewAnnotationManager {
    private final MapView mapView;
    private final Map<View, ViewAnnotationOptions> annotations = new LinkedHashMap<>();

    ViewAnnotationManager(MapView mapView) { this.mapView = mapView; }

    public void addViewAnnotation(View view, ViewAnnotationOptions options) {
        annotations.put(view, options);
        if (view.getParent() == null) mapView.addView(view);
        position();
    }

    public void removeAllViewAnnotations() {
        for (View view : new ArrayList<>(annotations.keySet())) mapView.removeView(view);
    }

    void forget(View view) { annotations.remove(view); }

    void position() {
        for (Map.Entry<View, ViewAnnotationOptions> entry : annotations.entrySet()) {
            if (!(entry.getValue().getGeometry() instanceof Point)) continue;
            ScreenCoordinate pixel = mapView.getMapboxMap().pixelForCoordinate((Point) entry.getValue().getGeometry());
            View view = entry.getKey();
            view.setX((float) pixel.getX() - view.getWidth() / 2f);
            view.setY((float) pixel.getY() - view.getHeight());
        }
    }
}
