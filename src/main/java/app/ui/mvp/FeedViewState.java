/*
 * Records FeedView calls as Moxy commands and forwards them to every attached view. Each method
 * first queues its command with beforeApply. If no view is attached it stops there, and the
 * command is replayed to a view that attaches later. Otherwise it calls each view directly and
 * then calls afterApply. populateCardList uses a single-per-class strategy, so a newer card list
 * replaces an older one in the queue. The two progress commands share the tag "progress", so only
 * the latest of them stays queued.
 */
package app.ui.mvp;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.TelmeRo;

public final class FeedViewState extends MvpViewState<FeedView> implements FeedView {
    @Override
    public void showProgress() {
        FeedShowProgressCommand feedShowProgressCommand = new FeedShowProgressCommand();
        this.viewCommands.beforeApply(feedShowProgressCommand);
        // The early exit skips afterApply; the queued command still reaches the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (FeedView feedView : this.views) {
            feedView.showProgress();
        }
        this.viewCommands.afterApply(feedShowProgressCommand);
    }

    @Override
    public void populateCardList(List<TelmeRo> list) {
        FeedPopulateCommand feedPopulateCommand = new FeedPopulateCommand(list);
        this.viewCommands.beforeApply(feedPopulateCommand);
        if (hasNotView()) {
            return;
        }
        for (FeedView feedView : this.views) {
            feedView.populateCardList(list);
        }
        this.viewCommands.afterApply(feedPopulateCommand);
    }

    @Override
    public void hideProgress() {
        FeedHideProgressCommand feedHideProgressCommand = new FeedHideProgressCommand();
        this.viewCommands.beforeApply(feedHideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (FeedView feedView : this.views) {
            feedView.hideProgress();
        }
        this.viewCommands.afterApply(feedHideProgressCommand);
    }

    /**
     * mileCards is the same list object the caller passed, so replay sees its current contents.
     */
    public final class FeedPopulateCommand extends ViewCommand<FeedView> {
        public final List<TelmeRo> mileCards;

        public FeedPopulateCommand(List<TelmeRo> list) {
            super("populateCardList", AddToEndSingleStrategy.class);
            this.mileCards = list;
        }

        @Override
        public void apply(FeedView feedView) {
            feedView.populateCardList(this.mileCards);
        }
    }

    public final class FeedShowProgressCommand extends ViewCommand<FeedView> {
        public FeedShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FeedView feedView) {
            feedView.showProgress();
        }
    }

    /**
     * Because the tag matches FeedShowProgressCommand, this command displaces a queued show, so a
     * reattached view is not left showing progress.
     */
    public final class FeedHideProgressCommand extends ViewCommand<FeedView> {
        public FeedHideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FeedView feedView) {
            feedView.hideProgress();
        }
    }
}
