/*
 * Records each DirectionsView call as a Moxy command before forwarding it to the attached views.
 * Showing directions and the button state each keep only their latest command for replay to views
 * that attach later; close is dropped from the queue once a view has received it.
 */
package app.presentation.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DirectionsViewState extends MvpViewState<DirectionsView> implements DirectionsView {
    @java.lang.Override
    public final void showDirections() {
        DirectionsViewState.PopulateDirectionsCommand command = new DirectionsViewState.PopulateDirectionsCommand();
        // Recording precedes the view check, so directions shown while detached are still replayed
        // on attach.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            DirectionsView v = (DirectionsView)iterator.next();
            v.showDirections();
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void setButtonEnabled(boolean enabled) {
        // The flag is captured in the command so a replay restores the same enabled state.
        DirectionsViewState.EnableButtonCommand command = new DirectionsViewState.EnableButtonCommand(enabled);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            DirectionsView v = (DirectionsView)iterator.next();
            v.setButtonEnabled(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void close() {
        DirectionsViewState.CloseCommand command = new DirectionsViewState.CloseCommand();
        this.viewCommands.beforeApply(command);

        // Without a view, close stays queued and afterApply is skipped until a view receives it.
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            DirectionsView v = (DirectionsView)iterator.next();
            v.close();
        }

        // afterApply here removes the close command; for the other two commands it leaves the
        // queue as is.
        this.viewCommands.afterApply(command);
    }

    public final class PopulateDirectionsCommand extends ViewCommand<DirectionsView> {
        public PopulateDirectionsCommand() {
            super("populateDirections", AddToEndSingleStrategy.class);
        }

        @java.lang.Override
        public final void apply(DirectionsView v) {
            v.showDirections();
        }
    }

    public final class EnableButtonCommand extends ViewCommand<DirectionsView> {
        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            // AddToEndSingleStrategy keeps one EnableButtonCommand: setButtonEnabled(true) then
            // setButtonEnabled(false) leaves only false to replay.
            super("enableButton", AddToEndSingleStrategy.class);

            this.enabled = enabled;
        }

        @java.lang.Override
        public final void apply(DirectionsView v) {
            v.setButtonEnabled(this.enabled);
        }
    }

    public final class CloseCommand extends ViewCommand<DirectionsView> {
        public CloseCommand() {
            // Removed in afterApply after delivery, so a view that attaches afterwards is not
            // closed again.
            super("close", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(DirectionsView v) {
            v.close();
        }
    }
}
