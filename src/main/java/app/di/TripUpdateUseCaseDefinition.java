/*
 * Builds TripUpdateUseCase for Koin from three scope lookups, TripExpenseGateway, AnalyticsApi and
 * DispatcherProvider, passed to the constructor in that order.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.AnalyticsApi;
import app.domain.TripExpenseGateway;
import app.trip.TripUpdateUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class TripUpdateUseCaseDefinition extends Lambda<TripUpdateUseCase> implements Function2<Scope, ParametersHolder, TripUpdateUseCase> {
    /**
     * Shared, because invoke holds no state.
     */
    public static final TripUpdateUseCaseDefinition INSTANCE = new TripUpdateUseCaseDefinition();

    public TripUpdateUseCaseDefinition() {
        super(2);
    }

    @Override
    public final TripUpdateUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right, so an unbound AnalyticsApi throws after the gateway is
        // resolved but before DispatcherProvider is tried. In that case no use case is returned.
        return new TripUpdateUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (AnalyticsApi) single.get(Reflection.getOrCreateKotlinClass(AnalyticsApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
