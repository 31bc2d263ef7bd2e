package jd

/** A page source: loads up to [limit] items that follow the first [offset] ones. */
fun interface g_2<R> {
    suspend fun invoke(offset: Int, limit: Int): R
}
