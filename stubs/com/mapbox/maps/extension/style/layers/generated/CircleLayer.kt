// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

interface CircleLayerDsl {
    fun circleColor(circleColor: Int): CircleLayer
    fun circleRadius(circleRadius: Double): CircleLayer
    fun filter(filter: Expression): CircleLayer
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), CircleLayerDsl {
    override fun circleColor(circleColor: Int) = apply { properties["circle-color"] = circleColor }
    override fun circleRadius(circleRadius: Double) = apply { properties["circle-radius"] = circleRadius }
    override fun filter(filter: Expression) = apply { filterExpression = filter }
}

fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)
