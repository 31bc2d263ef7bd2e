/*
 * Declares two calls: populating the selector, kept for replay, and finish, delivered to a view
 * once.
 */
package app.currencylist;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface FileTypeSelectorView extends MvpView {

    @AddToEndSingle
    void populateFileTypeSelector();

    @OneExecution
    void finish();
}
