package geo

/** Spherical-earth helpers for distances between coordinates. */
object GeoUtils {
    /** Earth's mean radius in each unit, so that a central angle in radians times it gives the distance. */
    val units: Map<String, Double> = mapOf(
        "meters" to 6371008.8,
        "metres" to 6371008.8,
        "kilometers" to 6371.0088,
        "kilometres" to 6371.0088,
        "miles" to 3958.761333810546,
    )

    fun toRadians(degrees: Double): Double = Math.toRadians(degrees)
}
