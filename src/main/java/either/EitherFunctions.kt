package either

/** Runs the block; its value becomes a Right, anything it throws a Left. */
@Suppress("UNCHECKED_CAST")
suspend fun <R> catchSuspend(block: suspend () -> R): Either<Throwable, R> =
    try {
        Either.Right(block()) as Either<Throwable, R>
    } catch (e: Throwable) {
        Either.Left(e) as Either<Throwable, R>
    }

fun <L, R> Either<L, R>.getRightOrThrow(): R = this.rightOrThrow
