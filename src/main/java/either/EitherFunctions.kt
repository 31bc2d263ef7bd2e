/*
 * Adds helpers over Either. catchSuspend turns a suspending call into a Right, or into a Left on
 * any Throwable. mapLeft and mapRight change one side and pass the other through, and fold
 * collapses both sides into one type.
 */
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

val <L, R> Either.Left<L, R>.value: L get() = error

/**
 * The Right is rebuilt with its value unchanged because the left type parameter changes.
 */
inline fun <L, R, L2> Either<L, R>.mapLeft(f: (L) -> L2): Either<L2, R> = when (this) {
    is Either.Left -> Either.Left(f(error))
    is Either.Right -> Either.Right(value)
}

inline fun <L, R, R2> Either<L, R>.mapRight(f: (R) -> R2): Either<L, R2> = when (this) {
    is Either.Left -> Either.Left(error)
    is Either.Right -> Either.Right(f(value))
}

inline fun <L, R, T> Either<L, R>.fold(ifLeft: (L) -> T, ifRight: (R) -> T): T = when (this) {
    is Either.Left -> ifLeft(error)
    is Either.Right -> ifRight(value)
}
