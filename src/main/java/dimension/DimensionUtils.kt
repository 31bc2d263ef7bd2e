package dimension

import views.toPx

/** Java-side access to the dp conversions of views. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.toPx()
}
