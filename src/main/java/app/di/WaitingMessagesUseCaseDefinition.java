/*
 * Supplies WaitingMessagesUseCase to Koin from the scope's SupportApi and DispatcherProvider, the
 * same pair DownloadFileUseCaseDefinition resolves.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.dialog.usecase.WaitingMessagesUseCase;
import app.domain.SupportApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class WaitingMessagesUseCaseDefinition extends Lambda<WaitingMessagesUseCase> implements Function2<Scope, ParametersHolder, WaitingMessagesUseCase> {
    /**
     * invoke reads only its arguments, so this instance is shared.
     */
    public static final WaitingMessagesUseCaseDefinition INSTANCE = new WaitingMessagesUseCaseDefinition();

    public WaitingMessagesUseCaseDefinition() {
        super(2);
    }

    @Override
    public final WaitingMessagesUseCase invoke(Scope single, ParametersHolder it) {
        // A null scope is rejected before anything is resolved.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // SupportApi is looked up first. Either type lacking a default binding makes get throw,
        // and the constructor never runs.
        return new WaitingMessagesUseCase((SupportApi) single.get(Reflection.getOrCreateKotlinClass(SupportApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
