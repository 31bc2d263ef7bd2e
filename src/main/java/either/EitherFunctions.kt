package either

/** Runs the block; its value becomes a Right, anything it throws a Left. */
suspend fun <R> catchSuspend(block: suspend () -> R): Either<Throwable, R> =
    try {
        Either.Right(block())
    } catch (e: Throwable) {
        Either.Left(e)
    }

fun <L, R> Either<L, R>.getRightOrThrow(): R = this.rightOrThrow

fun <L, R> Either<L, R>.getOrNull(): R? = this.rightOrNull
