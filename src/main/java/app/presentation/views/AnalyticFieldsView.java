/*
 * Declares a screen contract for picking an analytic field: a replayed field list and button
 * state, plus a one-shot selection event.
 */
package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;

public interface AnalyticFieldsView extends MvpView {
    @OneExecution
    void onFieldSelected();

    @AddToEndSingle
    void enableButton(boolean enabled);

    @AddToEndSingle
    void populateFields(List<CompanyAnalytic.Field> fields);
}
