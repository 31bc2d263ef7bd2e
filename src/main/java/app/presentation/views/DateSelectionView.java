/*
 * Date picker contract with a single one-time date-selected event.
 */
package app.presentation.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface DateSelectionView extends MvpView {
    @OneExecution
    void onDateSelected();
}
