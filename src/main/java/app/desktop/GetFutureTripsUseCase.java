/*
 * Loads desktop configuration from DesktopApi, using the IO dispatcher given to the base class.
 * execute takes a Params holding an IxteToFiltering, and the call to getDesktopConfig passes only
 * the continuation. Params is a value holder whose equals, hashCode and toString all derive from
 * its single field.
 */
package app.desktop;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.DesktopApi;
import ru.cybenia.app.domain.model.desktop.IxteToFiltering;
import kotlin.coroutines.Continuation;

public final class GetFutureTripsUseCase extends UseCaseWithParams<GetFutureTripsUseCase.Params, ru.cybenia.app.domain.model.desktop.IxteToContainer> {
    public final DesktopApi gateway;

    @Override
    public Object execute(Params params, Continuation $completion) {
        Params tripParams = (Params)params;
        // The filtering is read but not passed to the gateway.
        IxteToFiltering filtering = tripParams.filtering;
        // The gateway's return value goes back unchanged, whether it is a result or the coroutine
        // suspension marker.
        return this.gateway.getDesktopConfig($completion);
    }

    public GetFutureTripsUseCase(DesktopApi desktopGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(desktopGateway, "desktopGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = desktopGateway;
    }

    public static final class Params {
        /**
         * This field is never null, because the constructor rejects null with a
         * NullPointerException. That lets hashCode call filtering.hashCode() without a check.
         */
        public final IxteToFiltering filtering;

        public Params(IxteToFiltering filtering) {
            Intrinsics.checkNotNullParameter(filtering, "filtering");
            this.filtering = filtering;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Params)) {
                return false;
            } else {
                Params other = (Params)o;
                // Compares by value, so two Params are equal when their IxteToFiltering
                // values are equal. This stays consistent with hashCode.
                return Intrinsics.areEqual(this.filtering, other.filtering);
            }
        }

        @Override
        public int hashCode() {
            return this.filtering.hashCode();
        }

        @Override
        public String toString() {
            // For example, a filtering whose toString is "F" yields "Params(filtering=F)".
            return "Params(filtering=" + this.filtering + ")";
        }

    }
}
