/*
 * Tells Moxy how to supply AlraBexPointSelectorBottomSheetFragment's single "presenter" field.
 * providePresenter constructs a fresh AlraBexPointSelectorPresenter, and bind casts the instance
 * Moxy hands over and assigns it to the fragment.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.AlraBexPointSelectorPresenter

class `AlraBexPointSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<AlraBexPointSelectorBottomSheetFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AlraBexPointSelectorBottomSheetFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<AlraBexPointSelectorBottomSheetFragment>("presenter", null, AlraBexPointSelectorPresenter::class.java) {
        override fun bind(target: AlraBexPointSelectorBottomSheetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AlraBexPointSelectorPresenter
        }

        // The presenter takes no arguments; the fragment sets tripId on it in its own onCreate.
        override fun providePresenter(delegateToHolder: AlraBexPointSelectorBottomSheetFragment): MvpPresenter<*> = AlraBexPointSelectorPresenter()
    }
}
