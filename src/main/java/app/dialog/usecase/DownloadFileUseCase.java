/*
 * Takes a Pair of a numeric id and a FileSource and passes both to the gateway's uploadDialogFile,
 * with the base use case running on the provider's I/O dispatcher.
 */
package app.dialog.usecase;

import app.core2.DispatcherProvider;

import app.core2.UseCaseWithParams;

import app.domain.SupportApi;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.FileSource;

public final class DownloadFileUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.support.DialogFile> {
    public final SupportApi dialogGateway;

    public DownloadFileUseCase(SupportApi supportApi, DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(supportApi, "dialogGateway");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchersProvider");
        this.dialogGateway = supportApi;
    }

    /**
     * The parameter must be a kotlin Pair whose first value is a Number and whose second is a
     * FileSource, or a cast throws ClassCastException; the first value is narrowed with longValue,
     * so an Integer 7 becomes 7L.
     */
    @Override
    public final Object execute(Object o, Continuation continuation) {
        Pair pair = (Pair) o;
        return this.dialogGateway.uploadDialogFile(((Number) pair.getFirst()).longValue(), (FileSource) pair.getSecond(), (Continuation) continuation);
    }
}
