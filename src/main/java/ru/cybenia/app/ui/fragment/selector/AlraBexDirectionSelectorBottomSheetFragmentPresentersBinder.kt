/*
 * Moxy binder for AlraBexDirectionSelectorBottomSheetFragment, found through its class name.
 * getPresenterFields lists one field tagged "presenter", providePresenter builds a new
 * AlraBexDirectionSelectorPresenter without arguments, and bind puts the instance Moxy passes into
 * the fragment.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.AlraBexDirectionSelectorPresenter

class `AlraBexDirectionSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<AlraBexDirectionSelectorBottomSheetFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AlraBexDirectionSelectorBottomSheetFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<AlraBexDirectionSelectorBottomSheetFragment>("presenter", null, AlraBexDirectionSelectorPresenter::class.java) {
        override fun bind(target: AlraBexDirectionSelectorBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other class.
            target.presenter = presenter as AlraBexDirectionSelectorPresenter
        }

        override fun providePresenter(delegateToHolder: AlraBexDirectionSelectorBottomSheetFragment): MvpPresenter<*> = AlraBexDirectionSelectorPresenter()
    }
}
