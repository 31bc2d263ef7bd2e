/*
 * Moxy view state for the document picker that queues every DocumentSelectorView call as a
 * command, forwards it to each attached view, and replays the queue to views attaching later.
 * Every method follows the same steps: build the command, call beforeApply so its strategy queues
 * it and drops superseded ones, return early with no view, call each view, then run afterApply.
 * The list and enabled state keep their newest command, and openDocumentEditor and finish run
 * once. The show and hide progress commands share one tag, so only the latest survives.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Document;

public final class DocumentSelectorViewState extends MvpViewState<DocumentSelectorView> implements DocumentSelectorView {
    @Override
    public final void populateDocuments(List<Document> documents) {
        DocumentSelectorViewState.PopulateDocumentsCommand command = new DocumentSelectorViewState.PopulateDocumentsCommand(documents);
        // Queueing before the view check means documents set while detached still reach the next
        // attached view.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (DocumentSelectorView view : this.views) {
            view.populateDocuments(documents);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openDocumentEditor() {
        DocumentSelectorViewState.OpenDocumentEditorCommand command = new DocumentSelectorViewState.OpenDocumentEditorCommand();
        // With no view attached, the editor request stays queued and fires once on the next
        // attach; after a direct delivery, afterApply removes it.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (DocumentSelectorView view : this.views) {
            view.openDocumentEditor();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        // Records HideProgressCommand, which replays showProgress.
        DocumentSelectorViewState.HideProgressCommand command = new DocumentSelectorViewState.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (DocumentSelectorView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        // The command's tag is "enableButton", while the view method it replays is setEnabled.
        DocumentSelectorViewState.EnableButtonCommand command = new DocumentSelectorViewState.EnableButtonCommand(isEnabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (DocumentSelectorView view : this.views) {
            view.setEnabled(isEnabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void finish() {
        DocumentSelectorViewState.FinishCommand command = new DocumentSelectorViewState.FinishCommand();
        // Like openDocumentEditor, finish is queued as one-shot, so a screen attached after the
        // call still receives it once.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (DocumentSelectorView view : this.views) {
            view.finish();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        // Records ShowProgressCommand, which replays hideProgress.
        DocumentSelectorViewState.ShowProgressCommand command = new DocumentSelectorViewState.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (DocumentSelectorView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the list reference as given; only the newest command of this class stays queued.
     */
    public final class PopulateDocumentsCommand extends ViewCommand<DocumentSelectorView> {
        public final List<Document> documents;

        public PopulateDocumentsCommand(List<Document> documents) {
            super("populateDocuments", AddToEndSingleStrategy.class);
            this.documents = documents;
        }

        @Override
        public final void apply(DocumentSelectorView mvpView) {
            mvpView.populateDocuments(this.documents);
        }
    }

    /**
     * No payload; the command is removed from the queue after its first application.
     */
    public final class FinishCommand extends ViewCommand<DocumentSelectorView> {
        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DocumentSelectorView mvpView) {
            mvpView.finish();
        }
    }

    /**
     * The field named setEnabled holds the flag passed to the view's setEnabled.
     */
    public final class EnableButtonCommand extends ViewCommand<DocumentSelectorView> {
        public final boolean setEnabled;

        public EnableButtonCommand(boolean setEnabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.setEnabled = setEnabled;
        }

        @Override
        public final void apply(DocumentSelectorView mvpView) {
            mvpView.setEnabled(this.setEnabled);
        }
    }

    /**
     * No payload; OneExecutionStateStrategy drops it once applied.
     */
    public final class OpenDocumentEditorCommand extends ViewCommand<DocumentSelectorView> {
        public OpenDocumentEditorCommand() {
            super("openDocumentEditor", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DocumentSelectorView mvpView) {
            mvpView.openDocumentEditor();
        }
    }

    /**
     * Uses AddToEndSingleTagStrategy with the tag "progress": queueing it evicts any queued
     * ShowProgressCommand, and apply calls showProgress.
     */
    public final class HideProgressCommand extends ViewCommand<DocumentSelectorView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(DocumentSelectorView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Same "progress" tag, so it evicts a queued HideProgressCommand; apply calls hideProgress.
     */
    public final class ShowProgressCommand extends ViewCommand<DocumentSelectorView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(DocumentSelectorView mvpView) {
            mvpView.hideProgress();
        }
    }
}
