/*
 * Moxy view state for TelmeRoView. Each call is wrapped in a command, recorded in the queue under
 * its strategy and forwarded to every attached view, or kept for replay when none is attached. The
 * saved notice is removed once delivered, and only the latest airline is kept.
 */
package profile.view;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TelmeRoViewState extends MvpViewState<TelmeRoView> implements TelmeRoView {

    /**
     * One-shot: a notice sent while detached waits for the first attach, then leaves the queue.
     */
    public final class TelmeRoSavedCommand extends ViewCommand<TelmeRoView> {
        public TelmeRoSavedCommand() {
            super("onTelmeRoSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TelmeRoView view) {
            view.onTelmeRoSaved();
        }
    }

    /**
     * Example: populateAirline(1, nameA, codeA) then populateAirline(2, nameB, codeB) while
     * detached replays only airline 2 with nameB and codeB.
     */
    public final class PopulateAirlineCommand extends ViewCommand<TelmeRoView> {
        public final long airlineId;
        public final String airlineName;

        public final String airlineCode;

        public PopulateAirlineCommand(long airlineId, String airlineName, String airlineCode) {
            super("populateAirline", AddToEndSingleStrategy.class);
            this.airlineId = airlineId;
            this.airlineName = airlineName;
            this.airlineCode = airlineCode;
        }

        @Override
        public void apply(TelmeRoView view) {
            view.populateAirline(this.airlineId, this.airlineName, this.airlineCode);
        }
    }

    @Override
    public void onTelmeRoSaved() {
        TelmeRoSavedCommand telmeRoSavedCommand = new TelmeRoSavedCommand();
        this.viewCommands.beforeApply(telmeRoSavedCommand);
        // The early return skips afterApply, so the notice stays queued until a view exists.
        if (hasNotView()) {
            return;
        }
        Iterator<TelmeRoView> it = views.iterator();
        while (it.hasNext()) {
            it.next().onTelmeRoSaved();
        }
        this.viewCommands.afterApply(telmeRoSavedCommand);
    }

    @Override
    public void populateAirline(long airlineId, String airlineName, String airlineCode) {
        PopulateAirlineCommand populateAirlineCommand = new PopulateAirlineCommand(airlineId, airlineName, airlineCode);
        // Recorded first, so the airline survives until a view attaches.
        this.viewCommands.beforeApply(populateAirlineCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<TelmeRoView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populateAirline(airlineId, airlineName, airlineCode);
        }
        this.viewCommands.afterApply(populateAirlineCommand);
    }
}
