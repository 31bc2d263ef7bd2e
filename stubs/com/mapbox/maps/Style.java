// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import android.graphics.Bitmap;

import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A loaded style: its JSON and the sources, layers (bottom to top) and images added to it. */
public class Style {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String styleJson;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    /**
     * Sources and layers declared inside styleJson are not parsed, so getSource and getStyleLayers
     * see only what is added afterwards; in Mapbox they also cover the style's own sources and
     * layers.
     */
    Style(String styleJson) { this.styleJson = styleJson; }

    public String getStyleJSON() { return styleJson; }

    public void addSource(Source source) {
        if (sources.containsKey(source.getSourceId())) throw new IllegalStateException("Source " + source.getSourceId() + " already exists");
        sources.put(source.getSourceId(), source);
    }

    public Source getSource(String sourceId) { return sources.get(sourceId); }

    public boolean styleSourceExists(String sourceId) { return sources.containsKey(sourceId); }

    public void addLayer(Layer layer) {
        if (styleLayerExists(layer.getLayerId())) throw new IllegalStateException("Layer " + layer.getLayerId() + " already exists");
        layers.add(layer);
    }

    public Layer getLayer(String layerId) {
        for (Layer layer : layers) if (layer.getLayerId().equals(layerId)) return layer;
        return null;
    }

    public boolean styleLayerExists(String layerId) { return getLayer(layerId) != null; }

    public List<Layer> getStyleLayers() { return new ArrayList<>(layers); }

    public void addImage(String imageId, Bitmap bitmap) { images.put(imageId, bitmap); }
}
