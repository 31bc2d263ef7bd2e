/*
 * Lets Moxy create and attach the fragment's presenter field. The only field entry makes a new
 * CalendarSelectorPresenter when Moxy asks for one, and bind then casts that presenter and stores
 * it in the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.CalendarSelectorPresenter

class `CalendarSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<CalendarSelectorBottomSheetFragment>() {

    /**
     * One entry is returned because the fragment has one presenter field.
     */
    override fun getPresenterFields() = listOf<PresenterField<in CalendarSelectorBottomSheetFragment>>(PresenterFieldImpl())

    inner class PresenterFieldImpl : PresenterField<CalendarSelectorBottomSheetFragment>("presenter", null, CalendarSelectorPresenter::class.java) {
        override fun bind(target: CalendarSelectorBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another class.
            target.presenter = presenter as CalendarSelectorPresenter
        }

        override fun providePresenter(delegateTarget: CalendarSelectorBottomSheetFragment): MvpPresenter<*> {
            // No arguments are passed, so any per-fragment setup must happen after binding.
            return CalendarSelectorPresenter()
        }
    }

}
