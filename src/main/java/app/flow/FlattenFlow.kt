package app.flow

import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value of each [Either.Right] and the result of [mapper] for the error of each [Either.Left].
 */
class FlattenFlow(
    private val flow: Flow<Either<*, *>>,
    private val mapper: suspend (Any?) -> Any?
) : Flow<Any?> {

    /**
     * A Left is never thrown here; mapper turns its error into an emitted value, so collection
     * goes on after failures.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(object : FlowCollector<Either<*, *>> {
            override suspend fun emit(value: Either<*, *>) {
                collector.emit(when (value) {
                    is Either.Right -> value.value
                    is Either.Left -> mapper(value.error)
                })
            }
        })
    }
}
