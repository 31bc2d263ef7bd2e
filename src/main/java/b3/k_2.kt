package b3

import cd.b0_2
import g3.c_2
import k3.i_2

/** Runs the chain held in [chain] for [request]. */
class k_2(
    private val chain: b0_2<*>,
    private val request: i_2
) : suspend (Any?) -> Any? {
    /**
     * The scope argument is ignored; chain.q must be a c_2.
     */
    override suspend fun invoke(scope: Any?): Any? =
        (chain.q as c_2).c(request)
}
