/*
 * Use case that saves a list of avia variants into the repository. The base class receives the
 * provider's IO dispatcher, and execute hands its input to the repository and returns Unit.
 */
package app.domain.hotel;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import ru.cybenia.app.domain.model.variant.avia.AviaFilterRepository;

public final class AviaVariantListUseCase extends UseCaseWithParams {
    public final AviaFilterRepository repository;

    public AviaVariantListUseCase(AviaFilterRepository repository, DispatcherProvider dispatchersProvider) {
        // The super call must come first, so the provider is used before its null check below
        // runs.
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");

        this.repository = repository;
    }

    @Override
    public final Object execute(Object input, Continuation continuation) {
        // The input is cast without a check; anything other than a List throws ClassCastException.
        List list = (List) input;

        this.repository.setAviaVariantList(list);

        return Unit.INSTANCE;
    }
}
