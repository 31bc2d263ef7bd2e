/*
 * Records each populateDestinations call as a command and forwards it to the attached views, so a
 * view that attaches later still receives the most recent call.
 */
package app.pelsanor;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class AdditionalServiceTransferViewState extends MvpViewState<AdditionalServiceTransferView> implements AdditionalServiceTransferView {
    @Override
    public final void populateDestinations() {
        PopulateDestinationsCommand command = new PopulateDestinationsCommand();
        // The command is queued before the view check, so the call is kept while no view is
        // attached; AddToEndSingleStrategy removes any earlier queued copy first.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AdditionalServiceTransferView view : views) {
            view.populateDestinations();
        }
        viewCommands.afterApply(command);
    }

    public final class PopulateDestinationsCommand extends ViewCommand<AdditionalServiceTransferView> {
        @Override
        public final void apply(AdditionalServiceTransferView view) {
            view.populateDestinations();
        }

        public PopulateDestinationsCommand() {
            super("populateDestinations", AddToEndSingleStrategy.class);
        }
    }
}
