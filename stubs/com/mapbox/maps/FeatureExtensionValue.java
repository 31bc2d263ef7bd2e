// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;

import java.util.List;

public final class FeatureExtensionValue {
    private final List<Feature> featureCollection;

    public FeatureExtensionValue(List<Feature> featureCollection) { this.featureCollection = featureCollection; }

    public List<Feature> getFeatureCollection() { return featureCollection; }
}
