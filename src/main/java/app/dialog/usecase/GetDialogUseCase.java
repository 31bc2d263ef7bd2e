/*
 * Fetches one dialog by id from the support gateway, with the base use case set to the provider's
 * I/O dispatcher.
 */
package app.dialog.usecase;

import app.core2.DispatcherProvider;

import app.core2.UseCaseWithParams;

import app.domain.SupportApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class GetDialogUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.support.Dialog> {
    public final SupportApi dialogGateway;

    public GetDialogUseCase(SupportApi supportApi, DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(supportApi, "dialogGateway");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchersProvider");
        this.dialogGateway = supportApi;
    }

    /**
     * The id arrives untyped and is read through Number.longValue, so Integer, Long or Short ids
     * all work and a non-number throws ClassCastException; the gateway's result or suspension
     * marker is returned as it is.
     */
    @Override
    public final Object execute(Object longId, Continuation continuation) {
        return this.dialogGateway.getDialog(((Number) longId).longValue(), (Continuation) continuation);
    }
}
