/*
 * Fetches the Country list through GeoApi.getCountries, suspending via the passed continuation.
 * The constructor hands the IO dispatcher from the provider to the UseCase base.
 */
package app.data.resources;

import app.core2.DispatcherProvider;
import app.core2.UseCase;
import app.domain.GeoApi;

import kotlin.coroutines.Continuation;

public final class LoadAllCities extends UseCase<java.util.List<ru.cybenia.app.domain.model.Country>> {
    public final GeoApi resourceGateway;

    public LoadAllCities(GeoApi resourceGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.resourceGateway = resourceGateway;
    }

    @Override
    public final Object execute(Continuation continuation) {
        return this.resourceGateway.getCountries(continuation);
    }
}
