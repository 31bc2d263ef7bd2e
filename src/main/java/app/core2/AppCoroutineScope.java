package app.core2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

/**
 * Exposes the kotlinx.coroutines.CoroutineScope contract and the org.koin.core.component.KoinComponent contract.
 */
public class AppCoroutineScope implements CoroutineScope, KoinComponent {

    @Override
    public final Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Returns the same Dispatchers.Default object on every call.
        return Dispatchers.getDefault();
    }

}
