/*
 * Searches hotel cities by name through GeoApi.searchHotelCities and returns a List of HotelCity.
 */
package app.data.resources;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.GeoApi;

import java.util.List;

import kotlin.coroutines.Continuation;
import ru.cybenia.app.domain.model.variant.hotel.HotelCity;

public final class LoadResourceByName extends UseCaseWithParams<Object, List<HotelCity>> {
    public final GeoApi resourceGateway;

    public LoadResourceByName(GeoApi resourceGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.resourceGateway = resourceGateway;
    }

    @Override
    public final Object execute(Object param, Continuation continuation) {
        // A param that is not a String throws ClassCastException here, and null passes the cast
        // unchanged.
        String name = (String) param;
        return this.resourceGateway.searchHotelCities(name, continuation);
    }
}
