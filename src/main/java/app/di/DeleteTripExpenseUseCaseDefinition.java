/*
 * Builds DeleteTripExpenseUseCase on request from Koin, using the same TripExpenseGateway and
 * DispatcherProvider lookups as DeleteTripExpenseFileUseCaseDefinition. Only the constructed type
 * differs.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.DeleteTripExpenseUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class DeleteTripExpenseUseCaseDefinition extends Lambda<DeleteTripExpenseUseCase> implements Function2<Scope, ParametersHolder, DeleteTripExpenseUseCase> {
    /**
     * Holds no state, so this one instance can be reused wherever the definition is registered.
     */
    public static final DeleteTripExpenseUseCaseDefinition INSTANCE = new DeleteTripExpenseUseCaseDefinition();

    public DeleteTripExpenseUseCaseDefinition() {
        super(2);
    }

    @Override
    public final DeleteTripExpenseUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup uses the default binding of its type, the gateway first and then the
        // dispatcher provider.
        return new DeleteTripExpenseUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
