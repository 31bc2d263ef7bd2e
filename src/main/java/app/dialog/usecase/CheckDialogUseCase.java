/*
 * Asks the support gateway whether unread dialogs exist and returns its answer, with the base use
 * case given the provider's I/O dispatcher.
 */
package app.dialog.usecase;

import app.core2.DispatcherProvider;

import app.core2.UseCase;

import app.domain.SupportApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class CheckDialogUseCase extends UseCase<Boolean> {
    /**
     * Gateway that does the lookup; it is set once in the constructor.
     */
    public final SupportApi dialogGateway;

    public CheckDialogUseCase(SupportApi supportApi, DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(supportApi, "dialogGateway");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchersProvider");
        this.dialogGateway = supportApi;
    }

    /**
     * Suspend-style call: the returned Object is either the Boolean result or Kotlin's suspension
     * marker, and in the second case the result arrives later through the continuation.
     */
    @Override
    public final Object execute(Continuation<? super Boolean> continuation) {
        return this.dialogGateway.hasUnreadDialogs(continuation);
    }
}
