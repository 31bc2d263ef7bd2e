package app.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the block on the main thread and returns its result to the calling coroutine. */
suspend fun <T> onUiThread(block: () -> T): T = withContext(Dispatchers.Main) { block() }
