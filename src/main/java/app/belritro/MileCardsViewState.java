/*
 * Moxy view state for MileCardsView. Each call is turned into a command, queued, applied to every
 * attached view, and kept so that views attached later are brought up to date. Show and hide
 * progress share one tag, so the queue holds at most one of them. The card list keeps only its
 * newest call. Each method queues its command before checking for views, so calls made while the
 * screen is detached are not lost.
 */
package app.belritro;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.TelmeRo;

public final class MileCardsViewState
        extends MvpViewState<MileCardsView>
        implements MileCardsView {

    @Override
    public final void showProgress() {
        ShowProgressCommand cmd = new ShowProgressCommand();
        // Queued before the view check. With no view attached the method returns, but the command
        // waits to be replayed on attach.
        this.viewCommands.beforeApply(cmd);

        if (this.hasNotView()) {
            return;
        }

        Iterator<MileCardsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MileCardsView view = iterator.next();
            view.showProgress();
        }

        // Reached only when at least one view has run the command.
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand cmd = new HideProgressCommand();
        this.viewCommands.beforeApply(cmd);

        if (this.hasNotView()) {
            return;
        }

        Iterator<MileCardsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MileCardsView view = iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public final void populateMileCards(List<TelmeRo> mileCards) {
        // The command stores the list reference exactly as passed, so a view attached later
        // receives that same list object.
        PopulateMileCardsCommand cmd = new PopulateMileCardsCommand(mileCards);
        this.viewCommands.beforeApply(cmd);

        if (this.hasNotView()) {
            return;
        }

        Iterator<MileCardsView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MileCardsView view = iterator.next();
            view.populateMileCards(mileCards);
        }

        this.viewCommands.afterApply(cmd);
    }

    public final class HideProgressCommand
            extends ViewCommand {
        public HideProgressCommand() {
            // The tag strategy with tag "progress" removes any queued command carrying the same
            // tag, so this hide replaces a pending show.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((MileCardsView) view).hideProgress();
        }
    }

    public final class PopulateMileCardsCommand
            extends ViewCommand {
        public final List<TelmeRo> mileCards;

        public PopulateMileCardsCommand(List<TelmeRo> mileCards) {
            // The command name matches the view method, and the strategy keeps a single
            // populateMileCards command in the queue.
            super("populateMileCards", AddToEndSingleStrategy.class);
            this.mileCards = mileCards;
        }

        @Override
        public final void apply(MvpView view) {
            ((MileCardsView) view).populateMileCards(mileCards);
        }
    }

    public final class ShowProgressCommand
            extends ViewCommand {
        public ShowProgressCommand() {
            // Shares the "progress" tag with HideProgressCommand, so a view that attaches later
            // sees only the last progress state.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((MileCardsView) view).showProgress();
        }
    }
}
