/*
 * Produces CancelServiceUseCase from the scope's TransferApi and DispatcherProvider, the same two
 * types the other transfer use-case definitions here resolve.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.domain.TransferApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import transfer2.CancelServiceUseCase;

public final class CancelServiceUseCaseDefinition extends Lambda<CancelServiceUseCase> implements Function2<Scope, ParametersHolder, CancelServiceUseCase> {
    public static final CancelServiceUseCaseDefinition INSTANCE = new CancelServiceUseCaseDefinition();

    public CancelServiceUseCaseDefinition() {
        super(2);
    }

    @Override
    public final CancelServiceUseCase invoke(Scope single, ParametersHolder it) {
        // Both checks run before any lookup, so a null scope fails here rather than inside get.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get passes a null qualifier and null parameters, so the default binding of each
        // type is used.
        return new CancelServiceUseCase((TransferApi) single.get(Reflection.getOrCreateKotlinClass(TransferApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
