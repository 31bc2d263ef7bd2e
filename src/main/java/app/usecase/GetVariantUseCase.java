/*
 * Loads the bus seat layout for one variant of one company from the gateway. It uses a value-type
 * parameter object that pairs the company id and the variant id.
 */
package app.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.BusApi;
import ru.cybenia.app.domain.model.variant.bus.BusPlaces;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import strings.StringBuilderHelper;

public final class GetVariantUseCase extends UseCaseWithParams<Object, BusPlaces> {
    public final BusApi gateway;

    public GetVariantUseCase(BusApi gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = gateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // The untyped parameter must be GetVariantParams; anything else throws ClassCastException.
        GetVariantParams getVariantParams = (GetVariantParams) obj;
        return this.gateway.getBusPlaces(getVariantParams.companyId, getVariantParams.variantId, continuation);
    }

    public static final class GetVariantParams {
        public final long companyId;
        public final String variantId;

        public GetVariantParams(long companyId, String variantId) {
            // variantId is checked for null, so hashCode can call variantId.hashCode() without a
            // guard.
            Intrinsics.checkNotNullParameter(variantId, "variantId");
            this.companyId = companyId;
            this.variantId = variantId;
        }

        @Override
        public final String toString() {
            return StringBuilderHelper.create("Params(companyId=", this.companyId, ", variantId=", this.variantId).append(")").toString();
        }

        @Override
        public final int hashCode() {
            int hashCode = this.variantId.hashCode();
            long companyId = this.companyId;
            // Folds the long into an int by xoring its high and low halves, weights it by 31 and
            // adds the variant hash; for example, companyId 1 and variant hash h give h + 31.
            return hashCode + (((int) (companyId ^ (companyId >>> 32))) * 31);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetVariantParams)) {
                return false;
            }
            GetVariantParams getVariantParams = (GetVariantParams) obj;
            // Compares exactly the two fields hashCode uses, so equal params always hash alike.
            if (this.companyId != getVariantParams.companyId || !Intrinsics.areEqual(this.variantId, getVariantParams.variantId)) {
                return false;
            }
            return true;
        }
    }
}
