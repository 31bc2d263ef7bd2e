// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;

public final class QueriedFeature {
    private final Feature feature;
    private final String source, sourceLayer;
    private final Value state;

    public QueriedFeature(Feature feature, String source, String sourceLayer, Value state) {
        this.feature = feature;
        this.source = source;
        this.sourceLayer = sourceLayer;
        this.state = state;
    }

    public Feature getFeature() { return feature; }

    public String getSource() { return source; }

    public String getSourceLayer() { return sourceLayer; }

    public Value getState() { return state; }
}
