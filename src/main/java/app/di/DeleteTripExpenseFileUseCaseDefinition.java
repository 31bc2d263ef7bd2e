/*
 * Gives Koin a recipe for DeleteTripExpenseFileUseCase: look up TripExpenseGateway and
 * DispatcherProvider in the scope by type, then pass them in that order to the constructor.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.TripExpenseGateway;
import app.trip.DeleteTripExpenseFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class DeleteTripExpenseFileUseCaseDefinition extends Lambda<DeleteTripExpenseFileUseCase> implements Function2<Scope, ParametersHolder, DeleteTripExpenseFileUseCase> {
    /**
     * The class has no instance fields, so reusing this one object carries nothing from one call
     * to the next.
     */
    public static final DeleteTripExpenseFileUseCaseDefinition INSTANCE = new DeleteTripExpenseFileUseCaseDefinition();

    public DeleteTripExpenseFileUseCaseDefinition() {
        super(2);
    }

    @Override
    public final DeleteTripExpenseFileUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // If either lookup has no definition, get throws and the use case is not created.
        return new DeleteTripExpenseFileUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
