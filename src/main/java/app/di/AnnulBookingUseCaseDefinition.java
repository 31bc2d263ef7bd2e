/*
 * Builds AnnulBookingUseCase for Koin by taking a TripExpenseGateway and a DispatcherProvider from
 * the calling scope and passing both to its constructor.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.domain.hotel.AnnulBookingUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class AnnulBookingUseCaseDefinition extends Lambda<AnnulBookingUseCase> implements Function2<Scope, ParametersHolder, AnnulBookingUseCase> {
    public static final AnnulBookingUseCaseDefinition INSTANCE = new AnnulBookingUseCaseDefinition();

    public AnnulBookingUseCaseDefinition() {
        super(2);
    }

    @Override
    public final AnnulBookingUseCase invoke(Scope single, ParametersHolder it) {
        // Null checks reject a missing scope or parameter holder before any lookup runs.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so the gateway is looked up first. A type with
        // no default definition makes get throw before the constructor runs.
        return new AnnulBookingUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
