// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.extension.style.layers

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression

/** A style layer: its paint/layout properties by style-spec name, and the filter of its features. */
abstract class Layer(val layerId: String, val sourceId: String?) {
    val properties = LinkedHashMap<String, Any?>()
    var filterExpression: Expression? = null

    fun matches(feature: Feature): Boolean = filterExpression?.let { it.evaluate(feature) == true } ?: true
}
