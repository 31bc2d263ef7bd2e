/*
 * Main-thread half of PopulateFetchedEmployees. It captures the presenter and the already
 * filtered, ordered and capped list, and when run on the main thread it passes that list unchanged
 * to the presenter's view state.
 */
package ru.cybenia.app.presentation.selector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.UserProfile;

import app.presentation.views.EmployeesView;

public final class ShowEmployeesAction extends Lambda<Object> implements Function0<Object> {
    public final EmployeeSelectorPresenter this$0;
    public final List<UserProfile> $visibleEmployees;

    public ShowEmployeesAction(EmployeeSelectorPresenter employeeSelectorPresenter, List<UserProfile> list) {
        super(0);
        this.this$0 = employeeSelectorPresenter;
        this.$visibleEmployees = list;
    }

    @Override
    public final Object invoke() {
        ((EmployeesView) this.this$0.getViewState()).showEmployees(this.$visibleEmployees);
        // The Unit return only satisfies the Function0 signature; runOnMainThread receives the
        // lambda, not a result.
        return Unit.INSTANCE;
    }
}
