/*
 * Provides TripListUseCase to Koin, constructed from the TripExpenseGateway and DispatcherProvider
 * held by the requesting scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.TripListUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class TripListUseCaseDefinition extends Lambda<TripListUseCase> implements Function2<Scope, ParametersHolder, TripListUseCase> {
    /**
     * Stateless, so the single instance can be reused across registrations.
     */
    public static final TripListUseCaseDefinition INSTANCE = new TripListUseCaseDefinition();

    public TripListUseCaseDefinition() {
        super(2);
    }

    @Override
    public final TripListUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments resolve left to right, gateway first. If either type has no default
        // definition, get throws and no use case is built.
        return new TripListUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
