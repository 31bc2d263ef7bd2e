/*
 * Gives Moxy the way to build and attach AlraBexServiceFragment's presenter. providePresenter
 * makes a new AlraBexServicePresenter with no arguments, and bind stores the instance Moxy hands
 * over in the fragment.
 */
package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

/** Moxy binder for AlraBexServiceFragment (found by its name): one presenter field, "presenter". */
class `AlraBexServiceFragment$$PresentersBinder` : PresenterBinder<AlraBexServiceFragment>() {

    inner class PresenterFieldBinding : PresenterField<AlraBexServiceFragment>("presenter", null, AlraBexServicePresenter::class.java) {
        override fun providePresenter(delegateObject: AlraBexServiceFragment?): MvpPresenter<*> = AlraBexServicePresenter()

        override fun bind(delegateObject: AlraBexServiceFragment?, presenter: MvpPresenter<*>) {
            // A null fragment fails at !!, and a presenter of another class fails at the cast.
            delegateObject!!.presenter = presenter as AlraBexServicePresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AlraBexServiceFragment>> = arrayListOf(PresenterFieldBinding())
}
