package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.AlleVoGateway;
import app.domain.TripExpenseGateway;
import app.trip.WeldaNiaUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition for WeldaNiaUseCase; INSTANCE is shared because invoke uses only its
 * arguments.
 */
public final class WeldaNiaUseCaseDefinition extends Lambda<WeldaNiaUseCase> implements Function2<Scope, ParametersHolder, WeldaNiaUseCase> {
    public static final WeldaNiaUseCaseDefinition INSTANCE = new WeldaNiaUseCaseDefinition();

    /**
     * Arity 2 matches Function2: the scope and the second argument.
     */
    public WeldaNiaUseCaseDefinition() {
        super(2);
    }

    @Override
    public final WeldaNiaUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Three lookups run left to right in constructor order, TripExpenseGateway,
        // AlleVoGateway, then DispatcherProvider; the first undefined type throws.
        return new WeldaNiaUseCase((TripExpenseGateway) single.get(Reflection.getOrCreateKotlinClass(TripExpenseGateway.class), null, null), (AlleVoGateway) single.get(Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
