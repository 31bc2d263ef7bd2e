/*
 * Lets Moxy create and attach the fragment's presenter: the single field binding builds an
 * AdditionalServiceCyroNorPresenter with no arguments and assigns it to the fragment's presenter
 * property.
 */
package ru.cybenia.app.ui.fragment.variant.additional.cyronor

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.create.additional.cyronor.AdditionalServiceCyroNorPresenter

/** Moxy binder for AdditionalServiceCyroNorFragment (found by its name): one presenter field, "presenter". */
class `AdditionalServiceCyroNorFragment$$PresentersBinder` : PresenterBinder<AdditionalServiceCyroNorFragment>() {

    /**
     * The class argument tells Moxy which presenter type this field holds. It matches what
     * providePresenter builds and what bind casts to.
     */
    inner class PresenterFieldBinding : PresenterField<AdditionalServiceCyroNorFragment>("presenter", null, AdditionalServiceCyroNorPresenter::class.java) {
        override fun providePresenter(delegateObject: AdditionalServiceCyroNorFragment?): MvpPresenter<*> = AdditionalServiceCyroNorPresenter()

        override fun bind(delegateObject: AdditionalServiceCyroNorFragment?, presenter: MvpPresenter<*>) {
            delegateObject!!.presenter = presenter as AdditionalServiceCyroNorPresenter
        }
    }

    /**
     * Returns a fresh one-element list on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in AdditionalServiceCyroNorFragment>> = arrayListOf(PresenterFieldBinding())
}
