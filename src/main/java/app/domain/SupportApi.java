/*
 * Declares support-chat operations: listing dialogs by page, query and archive flag, reading one
 * dialog, and reading new messages for a dialog id and lastMessageId. It also covers waiting
 * messages, an unread check, sending a message and uploading a file. All follow the suspending
 * convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import java.util.List;

import ru.cybenia.app.domain.model.FileSource;
import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.domain.model.support.DialogFile;
import ru.cybenia.app.domain.model.support.NewDialogMessage;
import ru.cybenia.app.domain.model.support.WaitingMessages;

public interface SupportApi {
    Object getDialog(long dialogId, Continuation<? super Dialog> continuation);

    Object getDialogs(int page, String query, boolean archived, Continuation<? super List<Dialog>> continuation);

    Object getNewDialogMessages(long dialogId, long lastMessageId, Continuation<? super List<NewDialogMessage>> continuation);

    Object getWaitingMessages(Continuation<? super WaitingMessages> continuation);

    Object hasUnreadDialogs(Continuation<? super Boolean> continuation);

    /**
     * replyToId and tripId are boxed Longs and so may be null, unlike the primitive dialogId.
     */
    Object sendDialogMessage(long dialogId, Long replyToId, String text, List<? extends ru.cybenia.app.domain.model.FileData> files, Long tripId, Continuation<? super ru.cybenia.app.domain.model.support.DialogMessage> continuation);

    Object uploadDialogFile(long dialogId, FileSource fileSource, Continuation<? super DialogFile> continuation);
}
