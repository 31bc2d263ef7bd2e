/*
 * Returns a Trip for a numeric id, holding a TripExpenseGateway, an AlleVoGateway and the I/O
 * dispatcher from the provider. execute hands a new GetTripDetailsExecuteCoroutine, built with
 * this use case and the id, to CoroutineLauncher.runInScope together with the caller's
 * continuation.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AlleVoGateway;
import app.domain.TripExpenseGateway;
import app.task.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class WeldaNiaUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.Trip> {

    public final TripExpenseGateway tripGateway;

    public final AlleVoGateway alleVoGateway;

    public WeldaNiaUseCase(
        TripExpenseGateway tripExpenseGateway,
        AlleVoGateway alleVoGateway,
        DispatcherProvider dispatchersProvider
    ) {
        // The super call must come first, so a null dispatchersProvider throws
        // NullPointerException here before the named null checks below run.
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(tripExpenseGateway, "tripGateway");
        Intrinsics.checkNotNullParameter(alleVoGateway, "alleVoGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.tripGateway = tripExpenseGateway;
        this.alleVoGateway = alleVoGateway;
    }

    @Override
    public final Object execute(Object params, Continuation continuation) {
        // The argument must be a Number, widened to long; any other type throws ClassCastException
        // before the coroutine is created.
        long longValue = ((Number) params).longValue();
        return CoroutineLauncher.runInScope(new GetTripDetailsExecuteCoroutine(this, longValue, null), continuation);
    }
}
