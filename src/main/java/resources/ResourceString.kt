/*
 * Gives the same text as toResString for the receiver resource id.
 */
package resources

fun Int.toResourceString(): String = toResString()
