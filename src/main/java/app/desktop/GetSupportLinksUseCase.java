/*
 * Fetches SupportLinks from DesktopApi with no parameters and returns the gateway's result
 * directly. The base class receives the dispatcher from ioDispatcher().
 */
package app.desktop;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCase;
import app.domain.DesktopApi;
import ru.cybenia.app.domain.model.desktop.SupportLinks;
import kotlin.coroutines.Continuation;

public final class GetSupportLinksUseCase extends UseCase<SupportLinks> {
    public final DesktopApi gateway;

    @Override
    public Object execute(Continuation<? super SupportLinks> $completion) {
        return gateway.getSupportLinks($completion);
    }

    /**
     * The arguments are null-checked after super runs, so a null dispatchersProvider throws in the
     * super call rather than in the check.
     */
    public GetSupportLinksUseCase(DesktopApi desktopGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(desktopGateway, "desktopGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = desktopGateway;
    }
}
