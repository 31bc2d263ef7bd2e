/*
 * Supplies Moxy with the fragment's one presenter field: a new AdditionalServicesPresenter is
 * built when needed and stored in the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.additional

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter

/** Moxy binder for AdditionalServicesFragment (found by its name): one presenter field, "presenter". */
class `AdditionalServicesFragment$$PresentersBinder` : PresenterBinder<AdditionalServicesFragment>() {

    inner class PresenterFieldBinding : PresenterField<AdditionalServicesFragment>("presenter", null, AdditionalServicesPresenter::class.java) {
        override fun providePresenter(delegateObject: AdditionalServicesFragment?): MvpPresenter<*> = AdditionalServicesPresenter()

        override fun bind(delegateObject: AdditionalServicesFragment?, presenter: MvpPresenter<*>) {
            // The !! fails at once if Moxy passes no fragment. The cast holds because
            // providePresenter builds only this presenter type.
            delegateObject!!.presenter = presenter as AdditionalServicesPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AdditionalServicesFragment>> = arrayListOf(PresenterFieldBinding())
}
