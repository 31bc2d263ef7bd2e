/*
 * Creates DownloadFileUseCase for Koin from a SupportApi and a DispatcherProvider taken from the
 * requesting scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.core2.DispatcherProvider;
import app.dialog.usecase.DownloadFileUseCase;
import app.domain.SupportApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class DownloadFileUseCaseDefinition extends Lambda<DownloadFileUseCase> implements Function2<Scope, ParametersHolder, DownloadFileUseCase> {
    public static final DownloadFileUseCaseDefinition INSTANCE = new DownloadFileUseCaseDefinition();

    public DownloadFileUseCaseDefinition() {
        super(2);
    }

    @Override
    public final DownloadFileUseCase invoke(Scope single, ParametersHolder it) {
        // Each check throws on a null argument before the scope is touched.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // SupportApi is fetched first. A missing binding for either type makes get throw, so
        // construction is all or nothing.
        return new DownloadFileUseCase((SupportApi) single.get(Reflection.getOrCreateKotlinClass(SupportApi.class), null, null), (DispatcherProvider) single.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
