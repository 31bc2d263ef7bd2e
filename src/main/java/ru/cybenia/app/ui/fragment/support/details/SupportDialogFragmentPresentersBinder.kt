/*
 * Supplies Moxy with the single presenter field of SupportDialogFragment: how to create a
 * DialogPresenter and how to store it back into the fragment.
 */
package ru.cybenia.app.ui.fragment.support.details

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.support.detail.DialogPresenter

/** Moxy binder for SupportDialogFragment (found by its name): one presenter field, "presenter". */
class `SupportDialogFragment$$PresentersBinder` : PresenterBinder<SupportDialogFragment>() {

    inner class PresenterFieldBinding : PresenterField<SupportDialogFragment>("presenter", null, DialogPresenter::class.java) {
        /**
         * Builds a new DialogPresenter, with no arguments, on each call.
         */
        override fun providePresenter(delegateObject: SupportDialogFragment?): MvpPresenter<*> = DialogPresenter()

        override fun bind(delegateObject: SupportDialogFragment?, presenter: MvpPresenter<*>) {
            // The cast matches the type that providePresenter returns.
            delegateObject!!.presenter = presenter as DialogPresenter
        }
    }

    /**
     * Returns a new list holding the one field binding.
     */
    override fun getPresenterFields(): List<PresenterField<in SupportDialogFragment>> = arrayListOf(PresenterFieldBinding())
}
