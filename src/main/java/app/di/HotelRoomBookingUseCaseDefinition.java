/*
 * Provides HotelRoomBookingUseCase to Koin, wiring in the scope's HotelApi and DispatcherProvider,
 * the same pair the other hotel booking definitions here use.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.HotelApi;
import app.domain.hotel.HotelRoomBookingUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class HotelRoomBookingUseCaseDefinition extends Lambda<HotelRoomBookingUseCase> implements Function2<Scope, ParametersHolder, HotelRoomBookingUseCase> {
    /**
     * There are no instance fields, so the shared instance behaves the same for every caller.
     */
    public static final HotelRoomBookingUseCaseDefinition INSTANCE = new HotelRoomBookingUseCaseDefinition();

    public HotelRoomBookingUseCaseDefinition() {
        super(2);
    }

    @Override
    public final HotelRoomBookingUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups pass a null qualifier, so only the default binding of each type is used. An
        // unbound type makes get throw.
        return new HotelRoomBookingUseCase((HotelApi) single.get(Reflection.getOrCreateKotlinClass(HotelApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
