/*
 * Moxy view state that queues GarvaLinView commands so views that attach later can catch up. Each
 * method records its command with beforeApply and returns early if no view is attached. Otherwise
 * it calls every attached view and then calls afterApply. On replay a view receives only the
 * latest service and the latest progress state.
 */
package app.ui.avia;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;

public final class GarvaLinViewState extends MvpViewState<GarvaLinView> implements GarvaLinView {

    public final class PopulateGarvaLinCommand extends ViewCommand {
        public final GarvaLin service;

        public PopulateGarvaLinCommand(GarvaLin garvaLin) {
            // AddToEndSingleStrategy keeps only the newest populate command. A reattached view
            // therefore receives the current service, not each earlier one.
            super("populateGarvaLin", AddToEndSingleStrategy.class);
            this.service = garvaLin;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((GarvaLinView) mvpView).populateGarvaLin(this.service);
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            // Show and hide share the tag "progress" under AddToEndSingleTagStrategy, so each
            // replaces the other in the queue. A view that attaches after showProgress then
            // hideProgress receives only the hide.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((GarvaLinView) mvpView).showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((GarvaLinView) mvpView).hideProgress();
        }
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand viewCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (GarvaLinView mvpView : this.views) {
            mvpView.showProgress();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void populateGarvaLin(GarvaLin service) {
        PopulateGarvaLinCommand viewCommand = new PopulateGarvaLinCommand(service);
        this.viewCommands.beforeApply(viewCommand);
        // Without a view, the command stays queued and is applied when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (GarvaLinView mvpView : views) {
            mvpView.populateGarvaLin(service);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand viewCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (GarvaLinView mvpView : this.views) {
            mvpView.hideProgress();
        }
        this.viewCommands.afterApply(viewCommand);
    }
}
