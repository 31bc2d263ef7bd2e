/*
 * Moxy view state that sits between a presenter and its DocumentFieldsView screens. Each interface
 * call is wrapped in a command, recorded in the queue under that command's strategy, then
 * forwarded to every attached view. While no view is attached the command stays queued, so a view
 * attached later is brought up to date by replaying the queue. AddToEndSingle commands replace an
 * earlier one of the same class, the two progress commands replace each other through their shared
 * tag, and the one-shot document update is dropped once delivered.
 */
package profile.view;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;

public final class DocumentFieldsViewState extends MvpViewState<DocumentFieldsView> implements DocumentFieldsView {

    /**
     * Only the latest flag is kept: enableButton(false) then enableButton(true) while detached
     * leaves a single command that replays true.
     */
    public final class EnableButtonCommand extends ViewCommand<DocumentFieldsView> {
        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DocumentFieldsView view) {
            view.enableButton(this.enabled);
        }
    }

    public final class PopulateDocumentFieldsCommand extends ViewCommand<DocumentFieldsView> {
        public final Document document;

        public PopulateDocumentFieldsCommand(Document document) {
            super("populateDocumentFields", AddToEndSingleStrategy.class);
            this.document = document;
        }

        @Override
        public void apply(DocumentFieldsView view) {
            view.populateDocumentFields(this.document);
        }
    }

    /**
     * Despite its name this command replays hideProgress. Its "progress" tag makes it replace a
     * pending ShowProgressCommand.
     */
    public final class ProgressTaggedCommand extends ViewCommand<DocumentFieldsView> {
        public ProgressTaggedCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DocumentFieldsView view) {
            view.hideProgress();
        }
    }

    public final class SelectCountryCommand extends ViewCommand<DocumentFieldsView> {
        public final Country country;

        public SelectCountryCommand(Country country) {
            super("onCountrySelected", AddToEndSingleStrategy.class);
            this.country = country;
        }

        @Override
        public void apply(DocumentFieldsView view) {
            view.onCountrySelected(this.country);
        }
    }

    /**
     * One-shot strategy: the command leaves the queue once applied, so a screen recreated later
     * does not see the update again.
     */
    public final class DocumentUpdatedCommand extends ViewCommand<DocumentFieldsView> {
        public DocumentUpdatedCommand() {
            super("onDocumentUpdated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocumentFieldsView view) {
            view.onDocumentUpdated();
        }
    }

    @Override
    public void enableButton(boolean enabled) {
        EnableButtonCommand enableButtonCommand = new EnableButtonCommand(enabled);
        // Recording comes before the attach check, so the command is queued even when no view is
        // bound.
        this.viewCommands.beforeApply(enableButtonCommand);
        // With no view the method returns before afterApply, leaving the command in the queue for
        // the next attach.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the call, not just one.
        Iterator<DocumentFieldsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().enableButton(enabled);
        }
        // afterApply lets the strategy adjust the queue after delivery. For the one-shot command
        // in onDocumentUpdated, this is where it is removed.
        this.viewCommands.afterApply(enableButtonCommand);
    }

    @Override
    public void onCountrySelected(Country country) {
        SelectCountryCommand selectCountryCommand = new SelectCountryCommand(country);
        this.viewCommands.beforeApply(selectCountryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<DocumentFieldsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().onCountrySelected(country);
        }
        this.viewCommands.afterApply(selectCountryCommand);
    }

    @Override
    public void onDocumentUpdated() {
        DocumentUpdatedCommand documentUpdatedCommand = new DocumentUpdatedCommand();
        this.viewCommands.beforeApply(documentUpdatedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<DocumentFieldsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().onDocumentUpdated();
        }
        // Reached only when views were present, so the update is removed only after some view
        // received it.
        this.viewCommands.afterApply(documentUpdatedCommand);
    }

    @Override
    public void populateDocumentFields(Document document) {
        PopulateDocumentFieldsCommand populateDocumentFieldsCommand = new PopulateDocumentFieldsCommand(document);
        this.viewCommands.beforeApply(populateDocumentFieldsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<DocumentFieldsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populateDocumentFields(document);
        }
        this.viewCommands.afterApply(populateDocumentFieldsCommand);
    }

    @Override
    public void hideProgress() {
        ProgressTaggedCommand progressTaggedCommand = new ProgressTaggedCommand();
        // The tag strategy removes any queued command tagged "progress", so a pending showProgress
        // is discarded in favour of this hide.
        this.viewCommands.beforeApply(progressTaggedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<DocumentFieldsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().hideProgress();
        }
        this.viewCommands.afterApply(progressTaggedCommand);
    }

    /** Shares the "progress" tag with hideProgress, so only the newest of the two is replayed. */
    public final class ShowProgressCommand extends ViewCommand<DocumentFieldsView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DocumentFieldsView view) {
            view.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<DocumentFieldsView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showProgress();
        }
        this.viewCommands.afterApply(command);
    }
}
