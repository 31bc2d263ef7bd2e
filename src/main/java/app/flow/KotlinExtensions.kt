/*
 * Independent extension helpers with no shared state: an endless repeat loop, replacing one
 * element, title-casing the first letter, mapping blank or zero values to null, and rounding to
 * two decimals.
 */
package app.flow

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Invokes [block] again and again; never returns normally.
 */
suspend fun <T> repeat(block: suspend () -> T): T {
    while (true) {
        block()
    }
}

fun <T> Collection<T>.replaceAt(index: Int, o: T): List<T> {
    // An index outside 0 until size matches no element, so an equal copy is returned.
    return mapIndexed { i, value ->
        if (i == index) o else value
    }
}

fun String.capitalize(): String {
    return if (isNotEmpty()) {
        this[0].let {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else it
        }.toString() + substring(1)
    } else {
        this
    }
}

fun String.nullIfBlank(): String? {
    return if (isBlank()) null else this
}

fun Int.intOrNullIfZero(): Int? {
    return if (this == 0) null else this
}

fun Long.longOrNullIfZero(): Long? {
    return if (this == 0L) null else this
}

fun Int?.isOne(): Boolean = this != null && this == 1

fun Double.roundToTwoDecimals(): BigDecimal {
    // BigDecimal(Double) keeps the exact binary value, so 2.675 rounds to 2.67, not 2.68.
    return BigDecimal(this).setScale(2, RoundingMode.HALF_UP)
}
