/*
 * Fetches calendar data for one trip and user from DesktopApi, passing the IO dispatcher from
 * DispatcherProvider to the base class. execute expects a CalendarRequest and hands its trip and
 * user ids, with the continuation, straight to the gateway.
 */
package app.desktop;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.DesktopApi;
import ru.cybenia.app.domain.model.desktop.CalendarRequest;
import kotlin.coroutines.Continuation;

public final class GetCalendarUseCase extends UseCaseWithParams {
    public final DesktopApi gateway;

    @Override
    public Object execute(Object params, Continuation $completion) {
        // A params object of any other type throws ClassCastException.
        CalendarRequest request = (CalendarRequest)params;
        return gateway.getCalendar(request.getTripId(), request.getUserId(), $completion);
    }

    public GetCalendarUseCase(DesktopApi gateWay, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(gateWay, "gateWay");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = gateWay;
    }
}
