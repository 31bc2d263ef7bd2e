/*
 * Moxy view state for DocumentsView. Each view call is wrapped in a command, recorded in
 * viewCommands and forwarded to every attached view; a view attached later gets the recorded
 * commands replayed through apply. The list command uses AddToEndSingleStrategy, which keeps only
 * its newest instance. Both progress commands share the "progress" tag under
 * AddToEndSingleTagStrategy, so only the latest show or hide survives.
 */
package documents;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.Document;

public final class DocumentsViewState extends MvpViewState<DocumentsView> implements DocumentsView {

    public final class PopulateDocumentsCommand extends ViewCommand {

        /**
         * Holds the given list by reference, for replay to views that attach later.
         */
        public final List<Document> documents;

        public PopulateDocumentsCommand(List<Document> list) {
            super("populateDocuments", AddToEndSingleStrategy.class);
            this.documents = list;
        }

        @Override
        public final void apply(MvpView view) {
            ((DocumentsView) view).populateDocuments(this.documents);
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((DocumentsView) view).showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((DocumentsView) view).hideProgress();
        }
    }

    @Override
    public final void populateDocuments(List<Document> list) {
        PopulateDocumentsCommand populateDocumentsCommand = new PopulateDocumentsCommand(list);
        // The command is recorded before delivery, so it stays queued even when no view is
        // attached.
        this.viewCommands.beforeApply(populateDocumentsCommand);
        // With no view attached, nothing is delivered now and afterApply is skipped. The queued
        // command is applied when a view attaches.
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.populateDocuments(list);
            }
            this.viewCommands.afterApply(populateDocumentsCommand);
        }
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (!hasNotView()) {
            for (DocumentsView showProgress : this.views) {
                showProgress.showProgress();
            }
            this.viewCommands.afterApply(showProgressCommand);
        }
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (!hasNotView()) {
            for (DocumentsView hideProgress : this.views) {
                hideProgress.hideProgress();
            }
            this.viewCommands.afterApply(hideProgressCommand);
        }
    }
}
