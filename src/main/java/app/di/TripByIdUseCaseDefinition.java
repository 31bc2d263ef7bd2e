/*
 * Makes TripByIdUseCase for Koin from the scope's TripExpenseGateway and DispatcherProvider, found
 * by type with no qualifier.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.TripByIdUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class TripByIdUseCaseDefinition extends Lambda<TripByIdUseCase> implements Function2<Scope, ParametersHolder, TripByIdUseCase> {
    /**
     * Shared instance; invoke keeps nothing between calls.
     */
    public static final TripByIdUseCaseDefinition INSTANCE = new TripByIdUseCaseDefinition();

    public TripByIdUseCaseDefinition() {
        super(2);
    }

    @Override
    public final TripByIdUseCase invoke(Scope single, ParametersHolder it) {
        // Rejects a null scope up front.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The gateway is resolved first, and a failure in either lookup throws before
        // construction. Injection parameters are not forwarded to get or to the constructor.
        return new TripByIdUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
