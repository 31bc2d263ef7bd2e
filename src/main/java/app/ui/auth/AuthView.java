/*
 * View contract with a single one-shot command, openAuth.
 */
package app.ui.auth;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface AuthView extends MvpView {

    @OneExecution
    void openAuth();
}
