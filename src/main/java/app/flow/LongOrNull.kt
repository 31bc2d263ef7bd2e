/*
 * Offers one Long conversion as both a top-level function and a Long property.
 */
package app.flow

fun longOrNullIfZero(value: Long): Long? = value.longOrNullIfZero()
val Long.longOrNullIfZero: Long? get() = longOrNullIfZero()
