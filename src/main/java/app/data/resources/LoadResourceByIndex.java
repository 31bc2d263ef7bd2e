/*
 * Loads recent UserSearch entries through GeoApi.getRecentSearches, passing the untyped param as
 * an int.
 */
package app.data.resources;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.GeoApi;

import java.util.List;

import kotlin.coroutines.Continuation;
import ru.cybenia.app.domain.model.UserSearch;

public final class LoadResourceByIndex extends UseCaseWithParams<Object, List<UserSearch>> {
    public final GeoApi resourceGateway;

    public LoadResourceByIndex(GeoApi resourceGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.resourceGateway = resourceGateway;
    }

    @Override
    public final Object execute(Object param, Continuation continuation) {
        // intValue keeps only the low 32 bits of a Long, so 5L becomes 5 and 4294967297L becomes
        // 1.
        int i = ((Number) param).intValue();
        return this.resourceGateway.getRecentSearches(i, continuation);
    }
}
