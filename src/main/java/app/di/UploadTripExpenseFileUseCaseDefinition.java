/*
 * Creates UploadTripExpenseFileUseCase for Koin from the scope's TripExpenseGateway and
 * DispatcherProvider, the same pair DeleteTripExpenseFileUseCaseDefinition uses.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.UploadTripExpenseFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class UploadTripExpenseFileUseCaseDefinition extends Lambda<UploadTripExpenseFileUseCase> implements Function2<Scope, ParametersHolder, UploadTripExpenseFileUseCase> {
    /**
     * One stateless instance can serve any registration.
     */
    public static final UploadTripExpenseFileUseCaseDefinition INSTANCE = new UploadTripExpenseFileUseCaseDefinition();

    public UploadTripExpenseFileUseCaseDefinition() {
        super(2);
    }

    @Override
    public final UploadTripExpenseFileUseCase invoke(Scope single, ParametersHolder it) {
        // Null arguments fail here, before any lookup.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The gateway is resolved before the dispatcher provider. A missing default binding for
        // either makes get throw, so construction is all or nothing.
        return new UploadTripExpenseFileUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
