/*
 * Loads one page of dialog messages, identified by a dialog id and a last-message id carried in
 * PageParams. execute does not call the gateway itself: it builds a LoadMessagesPageBlock holding
 * this use case and the params and hands it to CoroutineLauncher.runBlock. PageParams is a value
 * holder whose equality and hash cover both ids, so two requests for the same pair of ids compare
 * equal.
 */
package app.dialog.usecase;

import app.core2.DispatcherProvider;

import app.core2.UseCaseWithParams;

import app.domain.SupportApi;

import app.task.CoroutineLauncher;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMessagesPageUseCase extends UseCaseWithParams<Object, java.util.List<ru.cybenia.app.domain.model.support.NewDialogMessage>> {
    /**
     * Set once in the constructor; execute passes this use case, and with it this gateway, into
     * the block it runs.
     */
    public final SupportApi dialogGateway;

    public LoadMessagesPageUseCase(SupportApi supportApi, DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(supportApi, "dialogGateway");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchersProvider");
        this.dialogGateway = supportApi;
    }

    /**
     * The parameter must be a PageParams or the cast throws ClassCastException; whatever runBlock
     * returns, a result or a suspension marker, is passed straight back.
     */
    @Override
    public final Object execute(Object o, Continuation continuation) {
        PageParams pageParams = (PageParams) o;
        return CoroutineLauncher.runBlock(new LoadMessagesPageBlock(this, pageParams, null), continuation);
    }

    public static final class PageParams {
        public final long dialogId;
        public final long lastMessageId;

        public PageParams(long dialogId, long lastMessageId) {
            this.dialogId = dialogId;
            this.lastMessageId = lastMessageId;
        }

        /**
         * Equal only to another PageParams with the same dialogId and lastMessageId; the class is
         * final, so no subclass can change this.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PageParams)) {
                return false;
            }
            PageParams pageParams = (PageParams) obj;
            if (this.dialogId != pageParams.dialogId) {
                return false;
            }
            return this.lastMessageId == pageParams.lastMessageId;
        }

        /**
         * Multiplies the dialog hash by 31 and adds the last-message hash; for dialogId 2 and
         * lastMessageId 5 that is 2*31+5 = 67.
         */
        @Override
        public final int hashCode() {
            return Long.hashCode(this.lastMessageId) + (Long.hashCode(this.dialogId) * 31);
        }

        @Override
        public final String toString() {
            long dialogId = this.dialogId;
            long lastMessageId = this.lastMessageId;
            StringBuilder sb = new StringBuilder("PageParams(dialogId=");
            sb.append(dialogId);
            sb.append(", lastMessageId=");
            sb.append(lastMessageId);
            sb.append(")");
            return sb.toString();
        }
    }
}
