/*
 * Moxy view contract whose close runs once and is not replayed on reattach.
 */
package app.error;

import moxy.viewstate.strategy.alias.OneExecution;

public interface CloseableView {
    @OneExecution
    void close();
}
