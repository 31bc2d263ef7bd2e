/*
 * Employee picker contract: the newest employee list is kept for views attaching later, and a
 * selection event is delivered once.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;
import ru.cybenia.app.domain.model.UserProfile;

public interface EmployeesView extends ProgressView2 {
    @AddToEndSingle
    void showEmployees(List<UserProfile> employees);

    @OneExecution
    void onEmployeeSelected();
}
