package support.dialog

/** Makes a `when` used as a statement an expression, so the compiler checks that it covers every case. */
internal val <T> T.exhaustive: T
    get() = this
