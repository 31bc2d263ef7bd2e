package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.AlleVoGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import usecase.allevo.AlleVoUseCase;

/**
 * Builds AlleVoUseCase for Koin; the shared INSTANCE carries no fields, so reusing it across
 * calls is harmless.
 */
public final class AlleVoUseCaseSingleDefinition extends Lambda<AlleVoUseCase> implements Function2<Scope, ParametersHolder, AlleVoUseCase> {
    public static final AlleVoUseCaseSingleDefinition INSTANCE = new AlleVoUseCaseSingleDefinition();

    public AlleVoUseCaseSingleDefinition() {
        super(2);
    }

    @Override
    public final AlleVoUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // AlleVoGateway and DispatcherProvider come from the scope by type alone; there is
        // no qualifier, so only the default definition of each type is used.
        return new AlleVoUseCase((AlleVoGateway) single.get(Reflection.getOrCreateKotlinClass(AlleVoGateway.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
