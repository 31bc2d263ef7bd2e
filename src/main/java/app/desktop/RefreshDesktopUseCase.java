/*
 * Fetches the desktop summary from DesktopApi. execute requires params to be a Number: it unboxes
 * the value and discards it, so null throws NullPointerException and a non-Number throws
 * ClassCastException. The number itself has no effect on the request.
 */
package app.desktop;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.DesktopApi;
import kotlin.coroutines.Continuation;

public final class RefreshDesktopUseCase extends UseCaseWithParams<Object, java.util.List<ru.cybenia.app.domain.model.desktop.TripRequest>> {
    public final DesktopApi gateway;

    @Override
    public Object execute(Object params, Continuation $completion) {
        ((Number) params).longValue();
        return this.gateway.getDesktopSummary($completion);
    }

    public RefreshDesktopUseCase(DesktopApi desktopGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(desktopGateway, "desktopGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = desktopGateway;
    }
}
