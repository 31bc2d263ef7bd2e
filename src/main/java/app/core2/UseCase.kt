/*
 * Runs the subclass's execute on the given dispatcher and passes it to catchSuspend, so callers
 * get an Either of a Throwable or the result.
 */
package app.core2

import either.Either
import either.catchSuspend
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase<R: Any>(val coroutineDispatcher: CoroutineDispatcher){
    abstract suspend fun execute(): R

    suspend operator fun invoke(): Either<Throwable, R> {
        return withContext(coroutineDispatcher) {
            catchSuspend(::execute)
        }
    }
}
