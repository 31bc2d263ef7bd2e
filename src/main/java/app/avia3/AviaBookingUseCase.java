/*
 * Booking use case: execute casts its argument to AviaBookingParams and passes the trip id,
 * variant id, passengers and allow-duplicate flag, with the continuation, to
 * AviaApi.getBookingDigest, returning that call's result unchanged.
 */
package app.avia3;

import kotlin.coroutines.Continuation;
import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AviaApi;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.params.AviaBookingParams;

public final class AviaBookingUseCase extends UseCaseWithParams {
    public final AviaApi aviaGateway;

    public AviaBookingUseCase(AviaApi aviaGateway, DispatcherProvider dispatchersProvider) {
        // Java runs super first, so io() is called before the null checks below; a null provider
        // fails here with a NullPointerException.
        super(dispatchersProvider.io());
        Intrinsics.checkNotNullParameter(aviaGateway, "aviaGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.aviaGateway = aviaGateway;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        AviaBookingParams aviaBookingParams = (AviaBookingParams) obj;
        AviaApi aviaApi = this.aviaGateway;
        return aviaApi.getBookingDigest(aviaBookingParams.getTripId(), aviaBookingParams.getVariantId(), aviaBookingParams.getPassengers(), aviaBookingParams.getAllowDuplicate(), continuation);
    }
}
