package flow

/** Runs [action] again and again until the calling coroutine is cancelled. */
inline fun repeat(action: () -> Unit): Nothing {
    while (true) action()
}
