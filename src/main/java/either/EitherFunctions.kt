package either

/** Runs the block; its value becomes a Right, anything it throws a Left. */
suspend fun <R> catchSuspend(block: suspend () -> R): Either<Throwable, R> =
    try {
        Either.Right<Throwable, R>(block())
    } catch (e: Throwable) {
        Either.Left<Throwable, R>(e)
    }

fun <L, R> Either<L, R>.getRightOrThrow(): R = this.rightOrThrow

fun <L, R> Either<L, R>.getOrNull(): R? = this.rightOrNull

val <L, R> Either.Right<L, R>.data: R get() = value
