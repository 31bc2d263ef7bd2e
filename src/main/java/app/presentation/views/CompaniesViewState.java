/*
 * Relays presenter calls to attached CompaniesView instances through Moxy's command queue. Every
 * method wraps its call in a command, queues it with beforeApply, stops if no view is attached,
 * otherwise forwards it to each view and calls afterApply. The queue decides what a
 * later-attaching view sees: the latest company list and button flag, the later of show or hide
 * progress, and a pending close once.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Company;

public final class CompaniesViewState extends MvpViewState<CompaniesView> implements CompaniesView {
    @Override
    public final void populateCompanies(List<Company> companies) {
        CompaniesViewState.PopulateCompaniesCommand populateCompaniesCommand = new CompaniesViewState.PopulateCompaniesCommand(companies);
        // Queued first so the latest list is kept for a view that is not attached yet.
        this.viewCommands.beforeApply(populateCompaniesCommand);
        // Returning before afterApply leaves the command in the queue for replay on attach.
        if(this.hasNotView()) {
            return;
        }

        Iterator<CompaniesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CompaniesView view = iterator.next();
            view.populateCompanies(companies);
        }

        this.viewCommands.afterApply(populateCompaniesCommand);
    }

    @Override
    public final void setButtonEnabled(boolean enabled) {
        CompaniesViewState.SetButtonEnabledCommand setButtonEnabledCommand = new CompaniesViewState.SetButtonEnabledCommand(enabled);
        this.viewCommands.beforeApply(setButtonEnabledCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<CompaniesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CompaniesView view = iterator.next();
            view.setButtonEnabled(enabled);
        }

        this.viewCommands.afterApply(setButtonEnabledCommand);
    }

    @Override
    public final void showProgress() {
        CompaniesViewState.ShowProgressCommand showProgressCommand = new CompaniesViewState.ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<CompaniesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CompaniesView view = iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void close() {
        CompaniesViewState.CloseCommand closeCommand = new CompaniesViewState.CloseCommand();
        // Queued even without a view so the close request is not lost.
        this.viewCommands.beforeApply(closeCommand);
        // Skipping afterApply keeps the close command pending until a view attaches, and then it
        // is applied once.
        if(this.hasNotView()) {
            return;
        }

        Iterator<CompaniesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CompaniesView view = iterator.next();
            view.close();
        }

        // The one-execution strategy removes close here, so a view that attaches later is not
        // closed again.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void hideProgress() {
        CompaniesViewState.HideProgressCommand hideProgressCommand = new CompaniesViewState.HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<CompaniesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CompaniesView view = iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    public final class PopulateCompaniesCommand extends ViewCommand<CompaniesView> {
        public final List<Company> companies;

        public PopulateCompaniesCommand(List<Company> companies) {
            // Add-to-end-single drops any earlier populateCompanies command, so only the newest
            // list is replayed.
            super("populateCompanies", AddToEndSingleStrategy.class);
            this.companies = companies;
        }

        @Override
        public final void apply(CompaniesView viewObject) {
            viewObject.populateCompanies(companies);
        }
    }

    public final class SetButtonEnabledCommand extends ViewCommand<CompaniesView> {
        public final boolean enabled;

        public SetButtonEnabledCommand(boolean enabled) {
            super("setButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(CompaniesView viewObject) {
            viewObject.setButtonEnabled(enabled);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<CompaniesView> {
        public ShowProgressCommand() {
            // Show and hide share the tag progress under the tag strategy, so each removes the
            // other from the queue; show then hide replays only hide.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(CompaniesView viewObject) {
            viewObject.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<CompaniesView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(CompaniesView viewObject) {
            viewObject.hideProgress();
        }
    }

    /**
     * Unlike the other commands, this one uses the one-execution strategy, so close is delivered
     * once and then forgotten.
     */
    public final class CloseCommand extends ViewCommand<CompaniesView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(CompaniesView viewObject) {
            viewObject.close();
        }
    }
}
