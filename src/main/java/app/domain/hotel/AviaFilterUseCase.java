/*
 * Coroutine-scope subclass that keeps an AviaFilterRepository, checked non-null when constructed;
 * it declares no operations of its own.
 */
package app.domain.hotel;

import app.core2.AppCoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import ru.cybenia.app.domain.model.variant.avia.AviaFilterRepository;

public final class AviaFilterUseCase extends AppCoroutineScope {
    public final AviaFilterRepository repository;

    public AviaFilterUseCase(AviaFilterRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
    }
}
