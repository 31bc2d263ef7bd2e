package app.usecase;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.BusApi;

import cd.k_2;

import sc.d_2;

public final class GetTripUseCase extends UseCaseWithParams {
    public final BusApi gateway;

    public GetTripUseCase(BusApi gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        k_2.g(gateway, "gateway");
        k_2.g(dispatchersProvider, "dispatchersProvider");
        this.gateway = gateway;
    }

    @Override
    public final Object execute(Object obj, d_2 continuation) {
        // The trip id may come as any boxed Number. A non-Number fails the cast, and longValue
        // drops any fraction.
        long longValue = ((Number) obj).longValue();
        return this.gateway.getCancelAmount(longValue, continuation);
    }
}
