/*
 * Flight search use case: execute casts its argument to AviaVariantsParams and forwards eleven of
 * its fields plus the continuation to AviaApi.searchFlights, returning that call's result
 * unchanged.
 */
package app.avia3;

import kotlin.coroutines.Continuation;
import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AviaApi;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.params.AviaVariantsParams;

public final class AviaVariantsUseCase extends UseCaseWithParams {
    public final AviaApi aviaGateway;

    public AviaVariantsUseCase(AviaApi aviaGateway, DispatcherProvider dispatchersProvider) {
        // Java runs super first, so io() is called before the null checks below; a null provider
        // fails here with a NullPointerException.
        super(dispatchersProvider.io());
        Intrinsics.checkNotNullParameter(aviaGateway, "aviaGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.aviaGateway = aviaGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        AviaVariantsParams aviaVariantsParams = (AviaVariantsParams) obj;
        AviaApi aviaApi = this.aviaGateway;
        // Unlike the fare search, no variant id is passed; arguments are positional and must stay
        // in the parameter order of searchFlights.
        return aviaApi.searchFlights(aviaVariantsParams.getTripId(), aviaVariantsParams.getCompanyId(), aviaVariantsParams.getStops(), aviaVariantsParams.getSeatsAdt(),
                aviaVariantsParams.getSeatsChd(), aviaVariantsParams.getSeatsInf(), aviaVariantsParams.getServiceClass(), aviaVariantsParams.getWayType(),
                aviaVariantsParams.getSegments(), aviaVariantsParams.getAlleVoIds(), aviaVariantsParams.getUserIds(), continuation);
    }
}
