/*
 * Supplies AnnulTransferServiceUseCase to Koin, built from the scope's default TransferApi and
 * DispatcherProvider. The ParametersHolder is checked for null but takes no part in the result, so
 * parameters passed at injection change nothing.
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
import transfer2.AnnulTransferServiceUseCase;

public final class AnnulTransferServiceUseCaseDefinition extends Lambda<AnnulTransferServiceUseCase> implements Function2<Scope, ParametersHolder, AnnulTransferServiceUseCase> {
    /**
     * One shared instance is enough, since invoke reads nothing but its two arguments.
     */
    public static final AnnulTransferServiceUseCaseDefinition INSTANCE = new AnnulTransferServiceUseCaseDefinition();

    public AnnulTransferServiceUseCaseDefinition() {
        // Arity 2 matches the Scope and ParametersHolder that invoke takes.
        super(2);
    }

    @Override
    public final AnnulTransferServiceUseCase invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AnnulTransferServiceUseCase((TransferApi) single.get(Reflection.getOrCreateKotlinClass(TransferApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
