/*
 * Wraps a subclass-supplied flow so each value arrives as Either.Right and an upstream error
 * becomes one final Either.Left, with the upstream work run on the given dispatcher.
 */
package app.core2

import either.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class FlowUseCase<R: Any>(val coroutineDispatcher: CoroutineDispatcher){
    abstract fun createFlow(): Flow<R>

    operator fun invoke(): Flow<Either<Throwable, R>> {
        return createFlow()
            .map<R, Either<Throwable, R>> {
                Either.Right(it)
            }
            // An error ends the flow with an Either.Left
            .catch { emit(Either.Left(it)) }
            .flowOn(coroutineDispatcher)
    }

    /**
     * Returns the same kind of flow as invoke, and each call builds a new one from createFlow.
     */
    fun observe(): Flow<Either<Throwable, R>> = invoke()
}
