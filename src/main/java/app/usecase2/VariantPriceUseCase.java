/*
 * Looks up service details for one variant through AlraBexGateway.getAlraBexServiceDetails. Params
 * holds the company id and variant id. The use case passes the provider's IO dispatcher to its
 * superclass. equals and hashCode use both fields, so equal Params hash alike.
 */
package app.usecase2;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AlraBexGateway;


import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class VariantPriceUseCase extends UseCaseWithParams {
    public final AlraBexGateway gateway;

    public VariantPriceUseCase(AlraBexGateway gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.gateway = gateway;
    }

    @Override
    public Object execute(Object obj, Continuation continuation) {
        // The untyped argument is cast to Params, so a wrong type throws ClassCastException. The
        // gateway's result is returned unchanged.
        return this.gateway.getAlraBexServiceDetails(((Params) obj).companyId, ((Params) obj).variantId, continuation);
    }

    public static final class Params {
        public final long companyId;
        public final String variantId;

        public Params(long companyId, String variantId) {
            // variantId must be non-null because hashCode calls variantId.hashCode() directly.
            Intrinsics.checkNotNullParameter(variantId, "variantId");
            this.companyId = companyId;
            this.variantId = variantId;
        }

        public final String toString() {
            return "Params(companyId=" + this.companyId + ", variantId=" + this.variantId + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params other = (Params) obj;
            if (this.companyId != other.companyId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.variantId, other.variantId)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            long companyId = this.companyId;
            // With companyId 5 and variantId "a", the value is 97 + 5*31 = 252.
            return this.variantId.hashCode() + ((int) (companyId ^ companyId >>> 32)) * 31;
        }
    }
}
