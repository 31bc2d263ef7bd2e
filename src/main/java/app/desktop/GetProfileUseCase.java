/*
 * Calls getTimelimitTripRequests on DesktopApi and returns the resulting trip request list, taking
 * no parameters. The base class receives the dispatcher from ioDispatcher(), and the null checks
 * run only after that call.
 */
package app.desktop;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCase;
import app.domain.DesktopApi;
import kotlin.coroutines.Continuation;

public final class GetProfileUseCase extends UseCase<java.util.List<ru.cybenia.app.domain.model.desktop.TripRequest>> {
    public final DesktopApi gateway;

      @Override
      public Object execute(Continuation $completion) {
          // The result passes through unchanged, whether it is a value or the coroutine suspension
          // marker.
          return gateway.getTimelimitTripRequests($completion);
      }

    public GetProfileUseCase(DesktopApi desktopGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(desktopGateway, "desktopGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = desktopGateway;
    }
}
