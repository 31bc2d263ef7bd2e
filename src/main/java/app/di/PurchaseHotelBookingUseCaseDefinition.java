/*
 * Tells Koin to build PurchaseHotelBookingUseCase from the HotelApi and DispatcherProvider
 * available in the calling scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.HotelApi;
import app.domain.hotel.PurchaseHotelBookingUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class PurchaseHotelBookingUseCaseDefinition extends Lambda<PurchaseHotelBookingUseCase> implements Function2<Scope, ParametersHolder, PurchaseHotelBookingUseCase> {
    /**
     * Shared instance; with no instance fields, no state is carried between calls.
     */
    public static final PurchaseHotelBookingUseCaseDefinition INSTANCE = new PurchaseHotelBookingUseCaseDefinition();

    public PurchaseHotelBookingUseCaseDefinition() {
        super(2);
    }

    @Override
    public final PurchaseHotelBookingUseCase invoke(Scope single, ParametersHolder it) {
        // Null arguments are rejected before any lookup.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are evaluated left to right, so HotelApi is resolved before
        // DispatcherProvider. A failed lookup throws and skips construction.
        return new PurchaseHotelBookingUseCase((HotelApi) single.get(Reflection.getOrCreateKotlinClass(HotelApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
