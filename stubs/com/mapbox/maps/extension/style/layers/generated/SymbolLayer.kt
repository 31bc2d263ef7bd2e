// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

interface SymbolLayerDsl {
    fun iconImage(iconImage: String): SymbolLayer
    fun textField(textField: Expression): SymbolLayer
    fun textSize(textSize: Double): SymbolLayer
    fun textColor(textColor: Int): SymbolLayer
    fun textIgnorePlacement(textIgnorePlacement: Boolean): SymbolLayer
    fun textAllowOverlap(textAllowOverlap: Boolean): SymbolLayer
    fun filter(filter: Expression): SymbolLayer
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override fun iconImage(iconImage: String) = apply { properties["icon-image"] = iconImage }
    override fun textField(textField: Expression) = apply { properties["text-field"] = textField }
    override fun textSize(textSize: Double) = apply { properties["text-size"] = textSize }
    override fun textColor(textColor: Int) = apply { properties["text-color"] = textColor }
    /**
     * Placement and overlap settings are only stored: nothing is placed, so queryRenderedFeatures
     * here also returns symbols that Mapbox would hide by collision.
     */
    override fun textIgnorePlacement(textIgnorePlacement: Boolean) = apply { properties["text-ignore-placement"] = textIgnorePlacement }
    override fun textAllowOverlap(textAllowOverlap: Boolean) = apply { properties["text-allow-overlap"] = textAllowOverlap }
    override fun filter(filter: Expression) = apply { filterExpression = filter }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
