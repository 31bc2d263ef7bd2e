package rh

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/** One page load: asks the loader for the page after [list] (null for the first page) and hands the page or the failure to its current state. */
class PageLoadTask(loader: PageLoader<*>, private val list: List<*>?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val loader = loader as PageLoader<Any?>

    override suspend fun invoke(scope: CoroutineScope) {
        val page = try {
            loader.loadRange(list, loader.pageSize)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loader.state.onFailure(e)
            return
        }
        loader.state.onResult(page)
    }
}
