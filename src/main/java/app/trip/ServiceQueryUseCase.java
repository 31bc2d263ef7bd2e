/*
 * Use case that forwards a service id and service type to the gateway's isServiceExpenseAllowed
 * call, taking both from a Params value. The constructor passes gateway and dispatchersProvider,
 * with their names, to StringJoiner.requireDispatcher and gives its result to the base class.
 * execute passes the continuation straight to the gateway and returns whatever the gateway
 * returns.
 */
package app.trip;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import app.domain.TripExpenseGateway;

import kotlin.coroutines.Continuation;

import mi.StringJoiner;

import ru.cybenia.app.domain.model.service.ServiceType;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceQueryUseCase extends UseCaseWithParams<Object, Boolean> {
    public static final class Params {
        public final long serviceId;
        public final ServiceType serviceType;

        /**
         * serviceType must not be null; serviceId is taken as given.
         */
        public Params(long serviceId, ServiceType serviceType) {
            Intrinsics.checkNotNullParameter(serviceType, "serviceType");
            this.serviceId = serviceId;
            this.serviceType = serviceType;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Params)) {
                return false;
            }
            if(this.serviceId != ((Params)other).serviceId) {
                return false;
            }
            return this.serviceType == ((Params)other).serviceType ? true : false;
        }

        @Override
        public int hashCode() {
            // hash = serviceType hash + 31 × folded serviceId; for example, serviceId 2 folds to 2
            // and contributes 62.
            return this.serviceType.hashCode() + ((int)(this.serviceId ^ this.serviceId >>> 0x20)) * 0x1F;
        }

        @Override
        public String toString() {
            return "Params(serviceId=" + this.serviceId + ", serviceType=" + this.serviceType + ")";
        }
    }

    public final TripExpenseGateway gateway;

    public ServiceQueryUseCase(TripExpenseGateway gateway, DispatcherProvider dispatchersProvider) {
        super(StringJoiner.requireDispatcher(gateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.gateway = gateway;
    }

    @Override  // app.core2.UseCaseWithParams
    public Object execute(Object input, Continuation continuation) {
        // input must be a Params, otherwise the cast throws ClassCastException.
        return this.gateway.isServiceExpenseAllowed(((Params)input).serviceId, ((Params)input).serviceType, continuation);
    }
}
