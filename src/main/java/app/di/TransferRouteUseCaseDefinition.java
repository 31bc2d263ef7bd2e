/*
 * Builds TransferRouteUseCase for Koin from the scope's TransferApi and DispatcherProvider, the
 * same pair the other transfer use-case definitions here resolve.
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
import transfer2.TransferRouteUseCase;

public final class TransferRouteUseCaseDefinition extends Lambda<TransferRouteUseCase> implements Function2<Scope, ParametersHolder, TransferRouteUseCase> {
    /**
     * Holds no state, so one instance is reused.
     */
    public static final TransferRouteUseCaseDefinition INSTANCE = new TransferRouteUseCaseDefinition();

    public TransferRouteUseCaseDefinition() {
        super(2);
    }

    @Override
    public final TransferRouteUseCase invoke(Scope single, ParametersHolder it) {
        // A null scope is rejected before any lookup.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // TransferApi is fetched before DispatcherProvider. A missing binding for either makes get
        // throw, and nothing is constructed.
        return new TransferRouteUseCase((TransferApi) single.get(Reflection.getOrCreateKotlinClass(TransferApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
