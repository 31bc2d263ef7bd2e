// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

public interface QueryFeatureExtensionCallback {
    void run(Expected<String, FeatureExtensionValue> extension);
}
