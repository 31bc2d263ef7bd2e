package b3

import kotlin.jvm.internal.Ref.ObjectRef
import g3.c_2
import coil.request.ImageRequest

/** Runs the chain held in [chain] for [request]. */
class k_2(
    private val chain: ObjectRef<*>,
    private val request: ImageRequest
) : suspend (Any?) -> Any? {
    /**
     * The scope argument is ignored; chain.q must be a c_2.
     */
    override suspend fun invoke(scope: Any?): Any? =
        (chain.q as c_2).c(request)
}
