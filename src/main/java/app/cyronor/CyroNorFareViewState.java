/*
 * Queues and forwards CyroNorFareView calls for Moxy. Each method wraps its arguments in a
 * command, lets the command queue record it through beforeApply, then calls every attached view
 * and reports completion through afterApply. All three commands use AddToEndSingleStrategy, so the
 * queue holds at most the newest of each kind and replays them when a view attaches.
 */
package app.cyronor;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;

public class CyroNorFareViewState extends MvpViewState<CyroNorFareView> implements CyroNorFareView {

    @Override
    public void setButtonEnabled(boolean enabled) {
        EnableButtonCommand command = new EnableButtonCommand(enabled);
        viewCommands.beforeApply(command);

        // With no view attached the command stays queued by beforeApply and is replayed on the
        // next attach; afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (CyroNorFareView view : views) {
            view.setButtonEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorFareView view : views) {
            view.closeDialog();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void populateFare(List<CyroNorFare> fares) {
        // The list reference itself is queued, so later changes to that list show up when the
        // command is replayed.
        PopulateFareCommand command = new PopulateFareCommand(fares);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CyroNorFareView view : views) {
            view.populateFare(fares);
        }
        viewCommands.afterApply(command);
    }

    public class PopulateFareCommand extends ViewCommand<CyroNorFareView> {
        public final List<CyroNorFare> fares;

        public PopulateFareCommand(List<CyroNorFare> fares) {
            super("populateFare", AddToEndSingleStrategy.class);
            this.fares = fares;
        }

        @Override
        public void apply(CyroNorFareView mvpView) {
            mvpView.populateFare(fares);
        }
    }

    public class EnableButtonCommand extends ViewCommand<CyroNorFareView> {
        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            // A setButtonEnabled(false) after a setButtonEnabled(true) replaces the queued true,
            // so a newly attached view receives only false.
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(CyroNorFareView mvpView) {
            mvpView.setButtonEnabled(enabled);
        }
    }

    public class CloseDialogCommand extends ViewCommand<CyroNorFareView> {
        public CloseDialogCommand() {
            super("closeDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CyroNorFareView mvpView) {
            mvpView.closeDialog();
        }
    }
}
