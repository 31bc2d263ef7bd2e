/*
 * Reloads the trip employees fragment by calling its refresh method each time it is invoked. It
 * returns Unit, so it fits wherever a Kotlin no-argument function is expected.
 */
package app.trip.employees;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.trips.details.employees.TripEmployeesFragment;

import kotlin.jvm.internal.Lambda;

public final class TripEmployeesRefreshAction extends Lambda implements Function0 {
    public final TripEmployeesFragment fragment;

    public TripEmployeesRefreshAction(TripEmployeesFragment tripEmployeesFragment) {
        super(0);
        this.fragment = tripEmployeesFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
