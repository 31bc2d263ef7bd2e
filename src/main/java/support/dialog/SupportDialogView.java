/*
 * Declares the support dialog screen's view calls and how Moxy queues each one for replay.
 */
package support.dialog;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.domain.model.support.NewDialogMessage;

import app.ui.items.FileChooserSource;

public interface SupportDialogView extends ProgressView2 {
    /**
     * AddToEndSingle calls keep only their latest invocation queued, so a late view sees the
     * current dialog, messages and attachments.
     */
    @AddToEndSingle
    void populateDialog(Dialog dialog);

    @AddToEndSingle
    void populateDialogMessages(List<NewDialogMessage> dialogMessages, String responsible);

    @AddToEndSingle
    void populateAttachments(List<? extends FileData> attachments);

    /**
     * OneExecution calls are delivered once, even if no view was attached at call time, and are
     * not repeated on later attaches.
     */
    @OneExecution
    void handleChooserEvent(FileChooserSource event);

    @OneExecution
    void exit();

    @AddToEndSingle
    void updateMessageSent();

    @AddToEndSingle
    void showSendMessageProgress();

    @AddToEndSingle
    void hideSendMessageProgress();

    @OneExecution
    void openFile(FileData file);
}
