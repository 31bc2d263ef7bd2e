/*
 * Loads one trip by id by running a GetTripBlock through CoroutineLauncher.run with the caller's
 * continuation. The block receives this use case and the trip id, and its own continuation starts
 * as null.
 */
package app.desktop;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.DesktopApi;
import app.task.CoroutineLauncher;
import kotlin.coroutines.Continuation;

public final class GetTripUseCase extends UseCaseWithParams<Long, Object> {
    public final DesktopApi gateway;

    @Override
    public Object execute(Long params, Continuation $completion) {
        // A null id throws NullPointerException when it is unboxed.
        long tripId = ((Number)params).longValue();
        return CoroutineLauncher.run(new GetTripBlock(this, tripId, (Continuation)null), $completion);
    }

    public GetTripUseCase(DesktopApi desktopGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(desktopGateway, "desktopGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = desktopGateway;
    }
}
