/*
 * Fare search use case: execute casts its argument to AviaFaresParams and passes twelve of its
 * fields, in a fixed order, plus the continuation to AviaApi.searchFares, whose result it returns
 * unchanged.
 */
package app.avia3;

import kotlin.coroutines.Continuation;
import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AviaApi;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.params.AviaFaresParams;

public final class AviaFaresUseCase extends UseCaseWithParams {
    public final AviaApi aviaGateway;

    public AviaFaresUseCase(AviaApi aviaGateway, DispatcherProvider dispatchersProvider) {
        // The base class receives the IO dispatcher taken from the provider once, at construction.
        super(dispatchersProvider.io());
        Intrinsics.checkNotNullParameter(aviaGateway, "aviaGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.aviaGateway = aviaGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // A params object of any other type throws ClassCastException before the API is reached.
        AviaFaresParams aviaFaresParams = (AviaFaresParams) obj;
        AviaApi aviaApi = this.aviaGateway;
        // Arguments are positional, so the getter order here must match the parameter order of
        // searchFares.
        return aviaApi.searchFares(aviaFaresParams.getTripId(), aviaFaresParams.getCompanyId(), aviaFaresParams.getVariantId(), aviaFaresParams.getStops(),
                aviaFaresParams.getSeatsAdt(), aviaFaresParams.getSeatsChd(), aviaFaresParams.getSeatsInf(), aviaFaresParams.getServiceClass(),
                aviaFaresParams.getWayType(), aviaFaresParams.getSegments(), aviaFaresParams.getAlleVoIds(), aviaFaresParams.getUserIds(), continuation);
    }
}
