/*
 * Moxy view state for AuthView. openAuth is recorded as a one-shot OpenAuthCommand before any view
 * is called. If no view is attached, the command waits and runs once a view attaches; it is never
 * replayed after that.
 */
package app.ui.auth;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class AuthViewState extends MvpViewState<AuthView> implements AuthView {

    public final class OpenAuthCommand extends ViewCommand {
        public OpenAuthCommand() {
            super("openAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AuthView) mvpView).openAuth();
        }
    }

    @Override
    public final void openAuth() {
        OpenAuthCommand viewCommand = new OpenAuthCommand();
        this.viewCommands.beforeApply(viewCommand);
        // Returning here skips afterApply, which keeps the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (AuthView mvpView : this.views) {
            mvpView.openAuth();
        }
        this.viewCommands.afterApply(viewCommand);
    }
}
