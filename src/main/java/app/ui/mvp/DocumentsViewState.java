/*
 * Queues DocumentsView calls and forwards them to attached views. Each method wraps its arguments
 * in a command and hands it to viewCommands.beforeApply, so the queue can keep it. If views are
 * attached, it calls the same method on each one and then reports afterApply. With no view
 * attached it returns after queuing, so afterApply is skipped and the command waits to be replayed
 * through apply(). Show and hide progress share the tag "progress", so the queue keeps only
 * whichever of the two came last.
 */
package app.ui.mvp;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.Document;

public final class DocumentsViewState extends MvpViewState<DocumentsView> implements DocumentsView {
    @Override
    public void populateDocuments(List<Document> list) {
        DocumentsPopulateCommand documentsPopulateCommand = new DocumentsPopulateCommand(list);
        this.viewCommands.beforeApply(documentsPopulateCommand);
        // Returning here leaves the command queued; a view that attaches later receives it through
        // apply().
        if (hasNotView()) {
            return;
        }
        for (DocumentsView documentsView : this.views) {
            documentsView.populateDocuments(list);
        }
        this.viewCommands.afterApply(documentsPopulateCommand);
    }

    @Override
    public void showProgress() {
        DocumentsShowProgressCommand documentsShowProgressCommand = new DocumentsShowProgressCommand();
        this.viewCommands.beforeApply(documentsShowProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (DocumentsView documentsView : this.views) {
            documentsView.showProgress();
        }
        this.viewCommands.afterApply(documentsShowProgressCommand);
    }

    @Override
    public void hideProgress() {
        DocumentsHideProgressCommand documentsHideProgressCommand = new DocumentsHideProgressCommand();
        this.viewCommands.beforeApply(documentsHideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (DocumentsView documentsView : this.views) {
            documentsView.hideProgress();
        }
        this.viewCommands.afterApply(documentsHideProgressCommand);
    }

    /**
     * Holds the caller's list object itself, so changes made to that list before replay appear
     * when apply runs.
     */
    public final class DocumentsPopulateCommand extends ViewCommand<DocumentsView> {
        public final List<Document> documents;

        public DocumentsPopulateCommand(List<Document> list) {
            super("populateDocuments", AddToEndSingleStrategy.class);
            this.documents = list;
        }

        @Override
        public void apply(DocumentsView documentsView) {
            documentsView.populateDocuments(this.documents);
        }
    }

    /**
     * Shares its tag with the hide command: after show and then hide, the tag strategy leaves only
     * the hide command queued.
     */
    public final class DocumentsShowProgressCommand extends ViewCommand<DocumentsView> {
        public DocumentsShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DocumentsView documentsView) {
            documentsView.showProgress();
        }
    }

    public final class DocumentsHideProgressCommand extends ViewCommand<DocumentsView> {
        public DocumentsHideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DocumentsView documentsView) {
            documentsView.hideProgress();
        }
    }
}
