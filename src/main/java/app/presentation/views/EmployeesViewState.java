/*
 * Moxy view state for EmployeesView: each call is stored as a command in viewCommands and, when
 * views are attached, passed to each of them. The list keeps only its newest command, progress
 * show and hide replace one another through their shared tag, and the selection event is removed
 * after delivery. A view that attaches later therefore sees the current list and progress state
 * but no stale selection.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.UserProfile;

public final class EmployeesViewState extends MvpViewState<EmployeesView> implements EmployeesView {
    @java.lang.Override
    public final void showProgress() {
        EmployeesViewState.ShowProgressCommand command = new EmployeesViewState.ShowProgressCommand();
        // The queue is updated even when no view is attached, so the spinner state survives until
        // a view attaches.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            EmployeesView v = (EmployeesView)iterator.next();
            v.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void onEmployeeSelected() {
        EmployeesViewState.OnEmployeeSelectedCommand command = new EmployeesViewState.OnEmployeeSelectedCommand();
        this.viewCommands.beforeApply(command);

        // If no view is attached, the selection command stays queued and afterApply is skipped
        // until some view receives it.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            EmployeesView v = (EmployeesView)iterator.next();
            v.onEmployeeSelected();
        }

        // Removes the one-shot selection command now that the attached views have handled it.
        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void showEmployees(List<UserProfile> employees) {
        // The command keeps the caller's list object, not a copy, so later changes to that list
        // also show on replay.
        EmployeesViewState.PopulateEmployeesCommand command = new EmployeesViewState.PopulateEmployeesCommand(employees);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            EmployeesView v = (EmployeesView)iterator.next();
            v.showEmployees(employees);
        }

        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void hideProgress() {
        EmployeesViewState.HideProgressCommand command = new EmployeesViewState.HideProgressCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            EmployeesView v = (EmployeesView)iterator.next();
            v.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    public final class ShowProgressCommand extends ViewCommand<EmployeesView> {
        public ShowProgressCommand() {
            // Tag "progress" is also used by HideProgressCommand; with the tag strategy,
            // hideProgress after showProgress removes the show, so the queue holds at most one
            // progress command.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @java.lang.Override
        public final void apply(EmployeesView v) {
            v.showProgress();
        }
    }

    public final class OnEmployeeSelectedCommand extends ViewCommand<EmployeesView> {
        public OnEmployeeSelectedCommand() {
            super("onEmployeeSelected", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(EmployeesView v) {
            v.onEmployeeSelected();
        }
    }

    public final class HideProgressCommand extends ViewCommand<EmployeesView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @java.lang.Override
        public final void apply(EmployeesView v) {
            v.hideProgress();
        }
    }

    public final class PopulateEmployeesCommand extends ViewCommand<EmployeesView> {
        public final List<UserProfile> employees;

        public PopulateEmployeesCommand(List<UserProfile> employees) {
            // Two showEmployees calls with lists A and B leave only B queued, because earlier
            // commands of this class are dropped.
            super("populateEmployees", AddToEndSingleStrategy.class);

            this.employees = employees;
        }

        @java.lang.Override
        public final void apply(EmployeesView v) {
            v.showEmployees(this.employees);
        }
    }
}
