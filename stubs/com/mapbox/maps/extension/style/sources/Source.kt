// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.extension.style.sources

/** A data source that a style keeps under sourceId. */
abstract class Source(val sourceId: String)
