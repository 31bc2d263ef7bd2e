/*
 * Hooks CyroNorServiceFragment up to Moxy. getPresenterFields builds a new list holding one
 * binding; that binding creates a CyroNorServicePresenter with no arguments and assigns the
 * presenter Moxy returns to the fragment.
 */
package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter

/** Moxy binder for CyroNorServiceFragment (found by its name): one presenter field, "presenter". */
class `CyroNorServiceFragment$$PresentersBinder` : PresenterBinder<CyroNorServiceFragment>() {

    inner class PresenterFieldBinding : PresenterField<CyroNorServiceFragment>("presenter", null, CyroNorServicePresenter::class.java) {
        override fun providePresenter(delegateObject: CyroNorServiceFragment?): MvpPresenter<*> = CyroNorServicePresenter()

        override fun bind(delegateObject: CyroNorServiceFragment?, presenter: MvpPresenter<*>) {
            // The !! and the cast make bind throw on a missing fragment or on a presenter that is
            // not a CyroNorServicePresenter.
            delegateObject!!.presenter = presenter as CyroNorServicePresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CyroNorServiceFragment>> = arrayListOf(PresenterFieldBinding())
}
