/*
 * Tells Koin how to build CancelHotelBookingUseCase: the scope supplies a HotelApi and a
 * DispatcherProvider, each found by type with no qualifier, and both go straight into the
 * constructor.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.HotelApi;
import app.domain.hotel.CancelHotelBookingUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class CancelHotelBookingUseCaseDefinition extends Lambda<CancelHotelBookingUseCase> implements Function2<Scope, ParametersHolder, CancelHotelBookingUseCase> {
    public static final CancelHotelBookingUseCaseDefinition INSTANCE = new CancelHotelBookingUseCaseDefinition();

    public CancelHotelBookingUseCaseDefinition() {
        super(2);
    }

    @Override
    public final CancelHotelBookingUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // HotelApi is resolved before DispatcherProvider because Java evaluates arguments in
        // order. A failed lookup throws and leaves no partly built use case.
        return new CancelHotelBookingUseCase((HotelApi) single.get(Reflection.getOrCreateKotlinClass(HotelApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
