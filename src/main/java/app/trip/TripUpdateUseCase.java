/*
 * Updates a trip by creating an UpdateTripCoroutine with this use case and the TripUpdateParams
 * and running it through CoroutineLauncher.runScoped. Through this instance, the coroutine can
 * reach the trip and analytics gateways held in the public fields.
 */
package app.trip;

import app.task.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import app.domain.AnalyticsApi;
import app.domain.TripExpenseGateway;

import ru.cybenia.app.domain.model.params.TripUpdateParams;

import kotlin.coroutines.Continuation;

public final class TripUpdateUseCase extends UseCaseWithParams<TripUpdateParams, Long> {
    public final AnalyticsApi analyticsGateway;
    public final TripExpenseGateway tripGateway;

    public TripUpdateUseCase(TripExpenseGateway tripGateway, AnalyticsApi analyticsGateway, DispatcherProvider dispatchersProvider) {
        // The IO dispatcher is read before the parameter checks below, because the super call has
        // to come first.
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(tripGateway, "tripGateway");
        Intrinsics.checkNotNullParameter(analyticsGateway, "analyticsGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.tripGateway = tripGateway;
        this.analyticsGateway = analyticsGateway;
    }

    @Override  // app.core2.UseCaseWithParams
    public Object execute(TripUpdateParams input, Continuation continuation) {
        // runScoped receives the caller's continuation, so its result is the result of execute.
        return CoroutineLauncher.runScoped(new UpdateTripCoroutine(this, ((TripUpdateParams)input), null), continuation);
    }
}
