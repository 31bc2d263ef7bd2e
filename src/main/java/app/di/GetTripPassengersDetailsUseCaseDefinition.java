/*
 * Builds GetTripPassengersDetailsUseCase for Koin from three scope lookups, TripExpenseGateway,
 * UserApi and DispatcherProvider, passed to the constructor in that order.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.domain.UserApi;
import app.trip.GetTripPassengersDetailsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GetTripPassengersDetailsUseCaseDefinition extends Lambda<GetTripPassengersDetailsUseCase> implements Function2<Scope, ParametersHolder, GetTripPassengersDetailsUseCase> {
    /**
     * Has no instance fields, so the one INSTANCE can back any registration.
     */
    public static final GetTripPassengersDetailsUseCaseDefinition INSTANCE = new GetTripPassengersDetailsUseCaseDefinition();

    public GetTripPassengersDetailsUseCaseDefinition() {
        super(2);
    }

    @Override
    public final GetTripPassengersDetailsUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right. If UserApi has no definition, for example, the gateway has
        // already been resolved, but get throws before DispatcherProvider is tried and no use case
        // is returned.
        return new GetTripPassengersDetailsUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (UserApi) single.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
