// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

/** Holds its GeoJSON features and cluster settings (the stand-in map does not cluster). */
class GeoJsonSource(builder: Builder) : Source(builder.sourceId) {
    var data: FeatureCollection? = builder.data
        private set
    val cluster: Boolean = builder.cluster
    val clusterRadius: Long = builder.clusterRadius
    val clusterMaxZoom: Long = builder.clusterMaxZoom
    val features: List<Feature> get() = data?.features() ?: emptyList()

    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply { data = value }

    class Builder(val sourceId: String) {
        internal var data: FeatureCollection? = null
        internal var cluster = false
        internal var clusterRadius = 50L
        internal var clusterMaxZoom = 14L

        fun featureCollection(value: FeatureCollection): Builder = apply { data = value }
        fun cluster(value: Boolean): Builder = apply { cluster = value }
        fun clusterRadius(value: Long): Builder = apply { clusterRadius = value }
        fun clusterMaxZoom(value: Long): Builder = apply { clusterMaxZoom = value }
        fun build(): GeoJsonSource = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
