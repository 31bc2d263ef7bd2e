/*
 * Runs the subclass's execute on the dispatcher given to the constructor and wraps the outcome in
 * an Either: a returned value becomes Right, and any Throwable thrown becomes Left.
 */
package app.core2

import either.Either
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Исполняет бизнес-логику со строго типизированными параметрами запроса и результатом.
 */
abstract class UseCaseWithParams<P, R>(val coroutineDispatcher: CoroutineDispatcher) {
    @Throws(IOException::class)
    abstract suspend fun execute(params: P): R

    /**
     * Because every Throwable is caught, callers get no exception from invoke and must branch on
     * Left or Right.
     */
    suspend operator fun invoke(params: P): Either<Throwable, R> = withContext(coroutineDispatcher) {
        try {
            Either.Right(execute(params))
        } catch (e: Throwable) {
            Either.Left(e)
        }
    }
}
