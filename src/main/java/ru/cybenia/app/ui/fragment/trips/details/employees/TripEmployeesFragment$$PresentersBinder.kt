/*
 * Tells Moxy how to create a TripEmployeesPresenter and put it into the presenter property of
 * TripEmployeesFragment, which is the only field it lists.
 */
package ru.cybenia.app.ui.fragment.trips.details.employees

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.trips.details.employees.TripEmployeesPresenter

/** Presenter binder for [TripEmployeesFragment]; Moxy finds it by its class name. */
class `TripEmployeesFragment$$PresentersBinder` : PresenterBinder<TripEmployeesFragment>() {
    /**
     * The list has a single binding, so the presenter property is the only field Moxy manages
     * here.
     */
    override fun getPresenterFields(): List<PresenterField<in TripEmployeesFragment>> = listOf(Field())

    inner class Field : PresenterField<TripEmployeesFragment>("presenter", null, TripEmployeesPresenter::class.java) {
        override fun bind(target: TripEmployeesFragment, presenter: MvpPresenter<*>) {
            // The cast matches what providePresenter builds.
            target.presenter = presenter as TripEmployeesPresenter
        }

        // Each call returns a fresh presenter built without arguments.
        override fun providePresenter(delegateTarget: TripEmployeesFragment): MvpPresenter<*> = TripEmployeesPresenter()
    }
}
