/*
 * Moxy view state for SupportView. Each populate call becomes a command that is first recorded,
 * then sent to every attached view, then marked applied. Both commands use AddToEndSingleStrategy,
 * so only the newest manager and the newest links are kept and replayed to views that attach
 * later.
 */
package app.view.support;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.CompanyManager;
import ru.cybenia.app.domain.model.desktop.SupportLinks;

public final class SupportViewState extends MvpViewState<SupportView> implements SupportView {

    @Override
    public final void populateManager(CompanyManager manager) {
        PopulateManagerCommand command = new PopulateManagerCommand(manager);
        // The command is recorded before the view check, so a call made while no view is attached
        // is not lost.
        viewCommands.beforeApply(command);

        // Return early without afterApply; the recorded command waits for the next view to attach.
        if (hasNotView()) {
            return;
        }

        for (SupportView supportView : views) {
            supportView.populateManager(manager);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateLinks(SupportLinks links) {
        PopulateLinksCommand command = new PopulateLinksCommand(links);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SupportView supportView : views) {
            supportView.populateLinks(links);
        }
        viewCommands.afterApply(command);
    }

    public final class PopulateManagerCommand extends ViewCommand {
        public final CompanyManager manager;

        public PopulateManagerCommand(CompanyManager manager) {
            // The command name together with AddToEndSingleStrategy makes a new populateManager
            // replace the old one in the queue.
            super("populateManager", AddToEndSingleStrategy.class);
            this.manager = manager;
        }

        /**
         * Used when a recorded command is replayed to a newly attached view; it pushes the stored
         * manager.
         */
        @Override
        public final void apply(MvpView view) {
            ((SupportView) view).populateManager(this.manager);
        }
    }

    public final class PopulateLinksCommand extends ViewCommand {
        public final SupportLinks links;

        public PopulateLinksCommand(SupportLinks links) {
            // Same replacement rule as for the manager, so only the newest links are replayed.
            super("populateLinks", AddToEndSingleStrategy.class);
            this.links = links;
        }

        @Override
        public final void apply(MvpView view) {
            ((SupportView) view).populateLinks(this.links);
        }
    }
}
