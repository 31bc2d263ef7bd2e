package app.domain;

import java.util.List;

import ru.cybenia.app.domain.model.FileSource;
import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.domain.model.support.DialogFile;
import ru.cybenia.app.domain.model.support.NewDialogMessage;
import ru.cybenia.app.domain.model.support.WaitingMessages;

public interface SupportApi {
    Object getDialog(long dialogId, sc.d_2<? super Dialog> continuation);

    Object getDialogs(int page, String query, boolean archived, sc.d_2<? super List<Dialog>> continuation);

    /**
     * lastMessageId is a primitive long, so a value must be supplied on every call.
     */
    Object getNewDialogMessages(long dialogId, long lastMessageId, sc.d_2<? super List<NewDialogMessage>> continuation);

    Object getWaitingMessages(sc.d_2<? super WaitingMessages> continuation);

    Object hasUnreadDialogs(sc.d_2<? super Boolean> continuation);

    /**
     * files and the trailing parameter are raw types. replyToId and tripId are boxed, so the
     * signature admits null.
     */
    Object sendDialogMessage(long dialogId, Long replyToId, String text, List files, Long tripId, sc.d_2 continuation);

    Object uploadDialogFile(long dialogId, FileSource fileSource, sc.d_2<? super DialogFile> continuation);
}
