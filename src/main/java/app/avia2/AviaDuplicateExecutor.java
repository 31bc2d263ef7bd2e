/*
 * Use case that runs on the IO dispatcher from DispatcherProvider and hands each DuplicateParams
 * request to the AviaApi gateway, suspending through the given continuation until the
 * CalteVexModel list arrives.
 */
package app.avia2;

import ru.cybenia.app.domain.model.params.DuplicateParams;

import app.domain.AviaApi;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import kotlin.coroutines.Continuation;

public final class AviaDuplicateExecutor extends UseCaseWithParams<DuplicateParams, java.util.List<caltevex.CalteVexModel>> {

    public AviaDuplicateExecutor(final AviaApi aviaGateway, final DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.gateway = aviaGateway;
    }

    @Override
    public final Object execute(final DuplicateParams params, final Continuation<? super java.util.List<caltevex.CalteVexModel>> continuation) {
        // Start dates, user ids and the nested type value go in that order as the gateway's first
        // three arguments.
        return gateway.getAirportsByCodes(params.getStartDates(), params.getUserIds(), params.getType().getType(), continuation);
    }

    public final AviaApi gateway;
}
