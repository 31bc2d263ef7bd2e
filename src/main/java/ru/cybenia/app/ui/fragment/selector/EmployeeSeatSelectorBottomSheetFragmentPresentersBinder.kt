/*
 * Wires EmployeeSeatSelectorBottomSheetFragment's presenter for Moxy. Moxy reads the field from
 * getPresenterFields and gets a new EmployeeSeatSelectorPresenter from providePresenter, which
 * passes no arguments. It then gives that instance to bind, which stores it in the fragment.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.EmployeeSeatSelectorPresenter

/** Moxy binder for EmployeeSeatSelectorBottomSheetFragment (found by its name): one presenter field, "presenter". */
class `EmployeeSeatSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<EmployeeSeatSelectorBottomSheetFragment>() {

    inner class PresenterFieldBinding : PresenterField<EmployeeSeatSelectorBottomSheetFragment>("presenter", null, EmployeeSeatSelectorPresenter::class.java) {
        override fun providePresenter(delegateObject: EmployeeSeatSelectorBottomSheetFragment?): MvpPresenter<*> = EmployeeSeatSelectorPresenter()

        override fun bind(delegateObject: EmployeeSeatSelectorBottomSheetFragment?, presenter: MvpPresenter<*>) {
            // Fails with NullPointerException for a null fragment and with ClassCastException for
            // a presenter that is not an EmployeeSeatSelectorPresenter.
            delegateObject!!.presenter = presenter as EmployeeSeatSelectorPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in EmployeeSeatSelectorBottomSheetFragment>> = arrayListOf(PresenterFieldBinding())
}
