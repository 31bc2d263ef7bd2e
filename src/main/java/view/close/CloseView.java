/*
 * Declares a one-shot close command that Moxy delivers once and then drops.
 */
package view.close;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface CloseView extends MvpView {
    @OneExecution
    void close();
}
