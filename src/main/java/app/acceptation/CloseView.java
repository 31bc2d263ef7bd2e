/*
 * Screen contract that can show progress and close itself once.
 */
package app.acceptation;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.OneExecution;

public interface CloseView extends ProgressView2 {
    @OneExecution
    void close();
}
