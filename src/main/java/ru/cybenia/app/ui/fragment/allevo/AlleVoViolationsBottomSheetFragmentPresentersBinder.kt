/*
 * Moxy binds the fragment's presenter through this binder. getPresenterFields returns a single
 * PresenterFieldBinder, whose providePresenter creates a new AlleVoViolationsPresenter and whose
 * bind stores the presenter it is given in the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.allevo

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.allevo.AlleVoViolationsPresenter

class `AlleVoViolationsBottomSheetFragment$$PresentersBinder` : PresenterBinder<AlleVoViolationsBottomSheetFragment>() {
    class PresenterFieldBinder() : PresenterField<AlleVoViolationsBottomSheetFragment>("presenter", null, AlleVoViolationsPresenter::class.java) {
        /**
         * The cast throws ClassCastException if the presenter passed in is not an
         * AlleVoViolationsPresenter.
         */
        override fun bind(delegate: AlleVoViolationsBottomSheetFragment, presenter: MvpPresenter<*>) {
            (delegate as AlleVoViolationsBottomSheetFragment).presenter = (presenter as AlleVoViolationsPresenter)
        }

        override fun providePresenter(delegate: AlleVoViolationsBottomSheetFragment): MvpPresenter<*> {
            // Created with no arguments. The fragment sets alleVo and isFromResultList in
            // onCreate.
            return AlleVoViolationsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AlleVoViolationsBottomSheetFragment>> {
        // A capacity of 1 matches the single presenter field.
        val presenters: MutableList<PresenterField<in AlleVoViolationsBottomSheetFragment>> = ArrayList(1)
        presenters.add(PresenterFieldBinder())
        return presenters
    }
}
