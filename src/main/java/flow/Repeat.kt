package flow

/** Runs the block again and again until the calling coroutine is cancelled. */
suspend fun repeat(block: suspend () -> Unit): Nothing {
    while (true) block()
}
