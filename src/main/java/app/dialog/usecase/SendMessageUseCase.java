/*
 * Sends a message to a dialog through the support gateway, taking every input from a
 * SendMessageParams value. execute unpacks the dialog id, trip id, text, files and the id of the
 * message being answered, and passes them on in that order. clientId travels in the params and
 * takes part in their equality and hash, but it is not part of the gateway call. SendMessageParams
 * is a value holder with field-by-field equality, a combined hash and a readable toString.
 */
package app.dialog.usecase;

import app.core2.DispatcherProvider;

import app.core2.UseCaseWithParams;

import app.domain.SupportApi;


import kotlin.coroutines.Continuation;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.cybenia.app.domain.model.FileData;

public final class SendMessageUseCase extends UseCaseWithParams<Object, ru.cybenia.app.domain.model.support.DialogMessage> {
    public final SupportApi dialogGateway;

    public SendMessageUseCase(SupportApi supportApi, DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(supportApi, "dialogGateway");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchersProvider");
        this.dialogGateway = supportApi;
    }

    /**
     * A parameter that is not a SendMessageParams throws ClassCastException; a null tripId or
     * answerMessageId reaches the gateway unchanged.
     */
    @Override
    public final Object execute(Object o, Continuation continuation) {
        SendMessageParams sendMessageParams = (SendMessageParams) o;
        return this.dialogGateway.sendDialogMessage(sendMessageParams.dialogId, sendMessageParams.tripId, sendMessageParams.message, sendMessageParams.files, sendMessageParams.answerMessageId, (Continuation) continuation);
    }

    /**
     * Holds one send request; tripId and answerMessageId are boxed Longs and may be null, while
     * dialogId and clientId are plain longs.
     */
    public static final class SendMessageParams {
        public final Long answerMessageId;
        public final long clientId;
        public final long dialogId;
        public final List<FileData> files;
        public final String message;
        public final Long tripId;

        /**
         * The cast changes only the static type of files; the caller's list object itself is
         * stored, so later changes to that list show through here.
         */
        public SendMessageParams(long dialogId, Long tripId, long clientId, String message, List<? extends FileData> files, Long answerMessageId) {
            this.dialogId = dialogId;
            this.tripId = tripId;
            this.clientId = clientId;
            this.message = message;
            this.files = (List<FileData>) files;
            this.answerMessageId = answerMessageId;
        }

        /**
         * Compares all six fields, including clientId; the reference-typed fields go through
         * Intrinsics.areEqual, so two nulls match and a null never matches a value.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendMessageParams)) {
                return false;
            }
            SendMessageParams sendMessageParams = (SendMessageParams) obj;
            if (this.dialogId != sendMessageParams.dialogId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tripId, sendMessageParams.tripId)) {
                return false;
            }
            if (this.clientId != sendMessageParams.clientId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, sendMessageParams.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.files, sendMessageParams.files)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.answerMessageId, sendMessageParams.answerMessageId)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the fields in constructor order with factor 31: dialogId, tripId (0 when null) and
         * clientId, then message and files through HashCombiner.combine, then answerMessageId (0
         * when null). With dialogId 1, tripId null and clientId 3, the running value goes 1*31 =
         * 31, plus 0 is 31, times 31 is 961, plus 3 is 964, and times 31 is 29884 before message
         * is folded in.
         */
        @Override
        public final int hashCode() {
            int dialogHash = Long.hashCode(this.dialogId) * 31;
            Long tripId = this.tripId;
            int partial = HashCombiner.combine(this.files, HashCombiner.combine(this.message, (((dialogHash + (tripId == null ? 0 : tripId.hashCode())) * 31) + Long.hashCode(this.clientId)) * 31, 31), 31);
            Long answerMessageId = this.answerMessageId;
            return partial + (answerMessageId != null ? answerMessageId.hashCode() : 0);
        }

        /**
         * Null fields print as "null" through StringBuilder.append.
         */
        @Override
        public final String toString() {
            long dialogId = this.dialogId;
            Long tripId = this.tripId;
            long clientId = this.clientId;
            String message = this.message;
            List<FileData> files = this.files;
            Long answerMessageId = this.answerMessageId;
            StringBuilder sb = new StringBuilder("SendMessageParams(dialogId=");
            sb.append(dialogId);
            sb.append(", tripId=");
            sb.append(tripId);
            sb.append(", clientId=");
            sb.append(clientId);
            sb.append(", message=");
            sb.append(message);
            sb.append(", files=");
            sb.append(files);
            sb.append(", answerMessageId=");
            sb.append(answerMessageId);
            sb.append(")");
            return sb.toString();
        }
    }
}
