// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;

import java.util.List;

public final class FeatureExtensionValue {
    private final Value value;
    private final List<Feature> featureCollection;

    public FeatureExtensionValue(Value value, List<Feature> featureCollection) {
        this.value = value;
        this.featureCollection = featureCollection;
    }

    public Value getValue() { return value; }

    public List<Feature> getFeatureCollection() { return featureCollection; }
}
