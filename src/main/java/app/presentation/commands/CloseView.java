/*
 * View contract with one close command, delivered once by Moxy.
 */
package app.presentation.commands;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface CloseView extends MvpView {

    @OneExecution
    void close();
}
