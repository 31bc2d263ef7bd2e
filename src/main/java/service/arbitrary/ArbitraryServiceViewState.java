/*
 * Records each ArbitraryServiceView call as a Moxy command and forwards it to the attached views,
 * so a view that attaches later receives the retained state. Every method follows the same order:
 * build the command, file it with viewCommands.beforeApply, return if no view is attached, call
 * the method on each view, then run afterApply. The three progress commands all use the "progress"
 * tag, so only the most recent of showProgress, showProgress2 and hideProgress is replayed.
 */
package service.arbitrary;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService;

public final class ArbitraryServiceViewState extends MvpViewState<ArbitraryServiceView> implements ArbitraryServiceView {

    /**
     * Replays showProgress; it is the command recorded by the showProgress method below.
     */
    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ArbitraryServiceView) view).showProgress();
        }
    }

    /**
     * Takes no arguments. With AddToEndSingle, ten calls leave one queued command, so a view
     * attaching afterwards gets onOrderChanged once.
     */
    public final class OnOrderChangedCommand extends ViewCommand {
        public OnOrderChangedCommand() {
            super("onOrderChanged", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ArbitraryServiceView) view).onOrderChanged();
        }
    }

    public final class PopulateServiceCommand extends ViewCommand {
        public final ArbitraryService service;

        public PopulateServiceCommand(ArbitraryService service) {
            super("populateService", AddToEndSingleStrategy.class);
            this.service = service;
        }

        @Override
        public final void apply(MvpView view) {
            ((ArbitraryServiceView) view).populateService(service);
        }
    }

    /**
     * Replays showProgress2 under the shared tag.
     */
    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ArbitraryServiceView) view).showProgress2();
        }
    }

    /**
     * Replays hideProgress, so a later hide replaces any queued show command rather than following
     * it.
     */
    public final class ToggleProgressCommand extends ViewCommand {
        public ToggleProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ArbitraryServiceView) view).hideProgress();
        }
    }

    @Override
    public final void onOrderChanged() {
        OnOrderChangedCommand oOnOrderChangedCommand = new OnOrderChangedCommand();
        // Filed before the view check so the event is kept for a view that is not attached yet.
        viewCommands.beforeApply(oOnOrderChangedCommand);
        if (hasNotView()) return;
        for (ArbitraryServiceView arbitraryServiceView : views) {
            arbitraryServiceView.onOrderChanged();
        }
        viewCommands.afterApply(oOnOrderChangedCommand);
    }

    @Override
    public final void populateService(ArbitraryService service) {
        PopulateServiceCommand populateServiceCommand = new PopulateServiceCommand(service);
        viewCommands.beforeApply(populateServiceCommand);
        if (hasNotView()) return;
        for (ArbitraryServiceView arbitraryServiceView : views) {
            arbitraryServiceView.populateService(service);
        }
        viewCommands.afterApply(populateServiceCommand);
    }

    @Override
    public final void showProgress() {
        // Records a HideProgressCommand, whose apply calls showProgress on replay.
        HideProgressCommand toggleProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(toggleProgressCommand);
        if (hasNotView()) return;
        for (ArbitraryServiceView arbitraryServiceView : views) {
            arbitraryServiceView.showProgress();
        }
        viewCommands.afterApply(toggleProgressCommand);
    }

    @Override
    public final void showProgress2() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) return;
        for (ArbitraryServiceView arbitraryServiceView : views) {
            arbitraryServiceView.showProgress2();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void hideProgress() {
        // Records a ToggleProgressCommand, whose apply calls hideProgress on replay.
        ToggleProgressCommand toggleProgressCommand = new ToggleProgressCommand();
        viewCommands.beforeApply(toggleProgressCommand);
        if (hasNotView()) return;
        for (ArbitraryServiceView arbitraryServiceView : views) {
            arbitraryServiceView.hideProgress();
        }
        viewCommands.afterApply(toggleProgressCommand);
    }
}
