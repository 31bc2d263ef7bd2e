/*
 * Moxy reads the fragment's presenter fields through this binder, and its single binding creates
 * an EditExpensePresenter and writes it into the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter

/** Moxy binder for EditExpenseBottomSheetFragment (found by its name): one presenter field, "presenter". */
class `EditExpenseBottomSheetFragment$$PresentersBinder` : PresenterBinder<EditExpenseBottomSheetFragment>() {

    inner class PresenterFieldBinding : PresenterField<EditExpenseBottomSheetFragment>("presenter", null, EditExpensePresenter::class.java) {
        /**
         * Builds a new presenter with no arguments; Moxy calls it only when it holds no presenter
         * for this field.
         */
        override fun providePresenter(delegateObject: EditExpenseBottomSheetFragment?): MvpPresenter<*> = EditExpensePresenter()

        override fun bind(delegateObject: EditExpenseBottomSheetFragment?, presenter: MvpPresenter<*>) {
            delegateObject!!.presenter = presenter as EditExpensePresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in EditExpenseBottomSheetFragment>> = arrayListOf(PresenterFieldBinding())
}
