package app.avia3;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AviaApi;

import cd.k_2;

import ru.cybenia.app.domain.model.params.AviaBookingParams;

/**
 * Requests the booking digest for a chosen trip and variant. Runs on the io dispatcher passed to
 * the superclass.
 */
public final class AviaBookingUseCase extends UseCaseWithParams {
    public final AviaApi aviaGateway;

    public AviaBookingUseCase(AviaApi aviaGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.io());
        k_2.g(aviaGateway, "aviaGateway");
        k_2.g(dispatchersProvider, "dispatchersProvider");
        this.aviaGateway = aviaGateway;
    }

    @Override
    public final Object execute(Object obj, sc.d_2 continuation) {
        AviaBookingParams aviaBookingParams = (AviaBookingParams) obj;
        AviaApi aviaApi = this.aviaGateway;
        // The continuation lets the suspending API call resume this use case. Arguments must stay
        // in the order getBookingDigest declares.
        return aviaApi.getBookingDigest(aviaBookingParams.getTripId(), aviaBookingParams.getVariantId(), aviaBookingParams.getPassengers(), aviaBookingParams.getAllowDuplicate(), continuation);
    }
}
