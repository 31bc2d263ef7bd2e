package flows

import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Unwraps each result; a failure is turned into a value by [recover]. */
fun <L, R> Flow<Either<L, R>>.recoverLeft(recover: suspend (L) -> R): Flow<R> = map {
    when (it) {
        is Either.Right -> it.value
        is Either.Left -> recover(it.error)
    }
}
