// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class GesturesPlugin {
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();

    public void addOnMapClickListener(OnMapClickListener listener) { clickListeners.add(listener); }

    public void removeOnMapClickListener(OnMapClickListener listener) { clickListeners.remove(listener); }

    /** Hands a tap on point to the listeners, newest first, until one consumes it. */
    public boolean dispatchMapClick(Point point) {
        for (int i = clickListeners.size() - 1; i >= 0; i--) if (clickListeners.get(i).onMapClick(point)) return true;
        return false;
    }
}
