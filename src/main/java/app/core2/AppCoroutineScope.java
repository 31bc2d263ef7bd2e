package app.core2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

/**
 * Exposes the uf.z_2 coroutine scope contract and the zg.a_2 contract.
 */
public class AppCoroutineScope implements CoroutineScope, KoinComponent {

    @Override
    public final Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Returns the same k0_2.a object on every call.
        return Dispatchers.getDefault();
    }

}
