package app.core2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

/**
 * Exposes the uf.z_2 coroutine scope contract and the zg.a_2 contract.
 */
public class AppCoroutineScope implements CoroutineScope, zg.a_2 {

    @Override
    public final yg.b_2 R4() {
        return zg.a_2.a_3.a();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Returns the same k0_2.a object on every call.
        return Dispatchers.getDefault();
    }

}
