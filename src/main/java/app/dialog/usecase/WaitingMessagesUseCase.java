/*
 * Fetches the waiting-messages summary from the support gateway with no input, on the I/O
 * dispatcher that the provider supplies to the base use case.
 */
package app.dialog.usecase;

import app.core2.DispatcherProvider;

import app.core2.UseCase;

import app.domain.SupportApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.support.WaitingMessages;

public final class WaitingMessagesUseCase extends UseCase<WaitingMessages> {
    public final SupportApi dialogGateway;

    public WaitingMessagesUseCase(SupportApi supportApi, DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(supportApi, "dialogGateway");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchersProvider");
        this.dialogGateway = supportApi;
    }

    /**
     * The continuation is passed straight through, so the gateway's return value, either the
     * WaitingMessages result or Kotlin's suspension marker, becomes this method's result.
     */
    @Override
    public final Object execute(Continuation<? super WaitingMessages> continuation) {
        return this.dialogGateway.getWaitingMessages(continuation);
    }
}
