/*
 * Queues SupportDialogView calls so a view attaching later rebuilds the support dialog screen,
 * while events are delivered only once. Each public method wraps its arguments in a nested
 * command, passes it to the inherited viewCommands through beforeApply, calls every attached view
 * directly, then calls afterApply; with no view attached it stops after queuing. Dialog content,
 * messages, attachments and send-progress state keep only the latest call of each kind.
 * handleChooserEvent, exit and openFile are one-shot, and showProgress and hideProgress share the
 * "progress" tag, so only the later of the two stays queued.
 */
package support.dialog;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.domain.model.support.NewDialogMessage;

import app.ui.items.FileChooserSource;

public final class SupportDialogViewState extends MvpViewState<SupportDialogView> implements SupportDialogView {

    /**
     * Only the newest dialog is kept queued. The stored reference is what gets replayed, so later
     * changes to that object reach a late view.
     */
    public final class populateDialogCommand extends ViewCommand<SupportDialogView> {
        public final Dialog dialog;
        public populateDialogCommand(Dialog dialog) {
            super("populateDialog", AddToEndSingleStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.populateDialog(this.dialog);
        }
    }
    /**
     * The messages and the responsible string travel in one command, so replay never pairs a
     * message list with a responsible value from another call.
     */
    public final class populateDialogMessagesCommand extends ViewCommand<SupportDialogView> {
        public final List<NewDialogMessage> dialogMessages;
        public final String responsible;
        public populateDialogMessagesCommand(List<NewDialogMessage> dialogMessages, String responsible) {
            super("populateDialogMessages", AddToEndSingleStrategy.class);
            this.dialogMessages = dialogMessages;
            this.responsible = responsible;
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.populateDialogMessages(this.dialogMessages, this.responsible);
        }
    }
    /**
     * Keeps the list as passed, and a newer populateAttachments replaces it in the queue.
     */
    public final class populateAttachmentsCommand extends ViewCommand<SupportDialogView> {
        public final List<? extends FileData> attachments;
        public populateAttachmentsCommand(List<? extends FileData> attachments) {
            super("populateAttachments", AddToEndSingleStrategy.class);
            this.attachments = attachments;
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.populateAttachments(this.attachments);
        }
    }
    /**
     * One-shot: a chooser event raised with no view attached waits in the queue, is applied to the
     * next view, and is then removed.
     */
    public final class handleChooserEventCommand extends ViewCommand<SupportDialogView> {
        public final FileChooserSource chooserEvent;
        public handleChooserEventCommand(FileChooserSource chooserEvent) {
            super("handleChooserEvent", OneExecutionStateStrategy.class);
            this.chooserEvent = chooserEvent;
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.handleChooserEvent(this.chooserEvent);
        }
    }
    /**
     * One-shot, so a view that attaches after exit has been delivered is not told to exit again.
     */
    public final class exitCommand extends ViewCommand<SupportDialogView> {
        public exitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.exit();
        }
    }
    /**
     * Stays queued under AddToEndSingleStrategy after delivery, so every view that attaches later
     * also receives updateMessageSent once on replay.
     */
    public final class updateMessageSentCommand extends ViewCommand<SupportDialogView> {
        public updateMessageSentCommand() {
            super("updateMessageSent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.updateMessageSent();
        }
    }
    /**
     * Show and hide send-progress are separate classes, so neither removes the other. Show then
     * hide queues [show, hide] and a late view ends hidden; a further show reorders the queue to
     * [hide, show] and a late view ends shown.
     */
    public final class showSendMessageProgressCommand extends ViewCommand<SupportDialogView> {
        public showSendMessageProgressCommand() {
            super("showSendMessageProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.showSendMessageProgress();
        }
    }
    /**
     * Its queue position relative to showSendMessageProgressCommand decides which send-progress
     * state a late view ends in.
     */
    public final class hideSendMessageProgressCommand extends ViewCommand<SupportDialogView> {
        public hideSendMessageProgressCommand() {
            super("hideSendMessageProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.hideSendMessageProgress();
        }
    }
    /**
     * One-shot: the file is opened on the views present, or on the first view to attach, and not
     * again.
     */
    public final class openFileCommand extends ViewCommand<SupportDialogView> {
        public final FileData file;
        public openFileCommand(FileData file) {
            super("openFile", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.openFile(this.file);
        }
    }

    /**
     * Tagged "progress" under AddToEndSingleTagStrategy, so queuing it removes a queued
     * progressCommand, and the reverse also holds.
     */
    public final class showProgressCommand extends ViewCommand<SupportDialogView> {
        public showProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.showProgress();
        }
    }
    /**
     * Applies hideProgress, making it the hide half of the "progress" tag pair.
     */
    public final class progressCommand extends ViewCommand<SupportDialogView> {
        public progressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SupportDialogView mvpView) {
            mvpView.hideProgress();
        }
    }
    @Override
    public void populateDialog(Dialog dialog) {
        populateDialogCommand command = new populateDialogCommand(dialog);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.populateDialog(dialog);
        }
        // AddToEndSingleStrategy leaves the command queued here, which is what lets a later view
        // rebuild the dialog.
        this.viewCommands.afterApply(command);
    }
    @Override
    public void populateDialogMessages(List<NewDialogMessage> dialogMessages, String responsible) {
        populateDialogMessagesCommand command = new populateDialogMessagesCommand(dialogMessages,responsible);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.populateDialogMessages(dialogMessages, responsible);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void populateAttachments(List<? extends FileData> attachments) {
        populateAttachmentsCommand command = new populateAttachmentsCommand(attachments);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.populateAttachments(attachments);
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void handleChooserEvent(FileChooserSource source) {
        handleChooserEventCommand command = new handleChooserEventCommand(source);
        this.viewCommands.beforeApply(command);
        // Returning before afterApply keeps this one-shot event queued until a view attaches.
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.handleChooserEvent(source);
        }
        // Under the one-shot strategy, afterApply removes the event, so it is not replayed to
        // views attaching later.
        this.viewCommands.afterApply(command);
    }
    @Override
    public void exit() {
        exitCommand command = new exitCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.exit();
        }
        // Removing the exit command here stops a view that attaches later from exiting
        // immediately.
        this.viewCommands.afterApply(command);
    }
    @Override
    public void updateMessageSent() {
        updateMessageSentCommand command = new updateMessageSentCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.updateMessageSent();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showSendMessageProgress() {
        showSendMessageProgressCommand command = new showSendMessageProgressCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.showSendMessageProgress();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void hideSendMessageProgress() {
        hideSendMessageProgressCommand command = new hideSendMessageProgressCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.hideSendMessageProgress();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void openFile(FileData file) {
        openFileCommand command = new openFileCommand(file);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.openFile(file);
        }
        // afterApply drops the openFile command, so the file is not opened again on the next
        // attach.
        this.viewCommands.afterApply(command);
    }
    @Override
    public void showProgress() {
        showProgressCommand command = new showProgressCommand();
        // Removes any queued progressCommand, because both carry the "progress" tag.
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.showProgress();
        }
        this.viewCommands.afterApply(command);
    }
    @Override
    public void hideProgress() {
        // The hide command class is progressCommand, so this call replaces a queued
        // showProgressCommand.
        progressCommand command = new progressCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }
        Iterator<SupportDialogView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            SupportDialogView view = iterator.next();
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }
}
