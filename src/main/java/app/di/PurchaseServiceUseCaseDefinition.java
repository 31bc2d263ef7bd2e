/*
 * Produces PurchaseServiceUseCase for Koin from the scope's TransferApi and DispatcherProvider,
 * resolved by type alone.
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
import transfer2.PurchaseServiceUseCase;

public final class PurchaseServiceUseCaseDefinition extends Lambda<PurchaseServiceUseCase> implements Function2<Scope, ParametersHolder, PurchaseServiceUseCase> {
    /**
     * Stateless, so one instance can back any registration.
     */
    public static final PurchaseServiceUseCaseDefinition INSTANCE = new PurchaseServiceUseCaseDefinition();

    public PurchaseServiceUseCaseDefinition() {
        super(2);
    }

    @Override
    public final PurchaseServiceUseCase invoke(Scope single, ParametersHolder it) {
        // The scope must be non-null; the check throws otherwise.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // TransferApi is fetched first. If it or DispatcherProvider has no default definition, get
        // throws and nothing is built. Injection parameters are not forwarded.
        return new PurchaseServiceUseCase((TransferApi) single.get(Reflection.getOrCreateKotlinClass(TransferApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
