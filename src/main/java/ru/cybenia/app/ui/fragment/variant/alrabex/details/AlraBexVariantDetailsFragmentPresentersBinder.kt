/*
 * Moxy finds this binder for AlraBexVariantDetailsFragment and uses its one binding to create an
 * AlraBexVariantDetailsPresenter and write it into the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.alrabex.details

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.alrabex.details.AlraBexVariantDetailsPresenter

class `AlraBexVariantDetailsFragment$$PresentersBinder` : PresenterBinder<AlraBexVariantDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AlraBexVariantDetailsFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<AlraBexVariantDetailsFragment>("presenter", null, AlraBexVariantDetailsPresenter::class.java) {
        override fun bind(target: AlraBexVariantDetailsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AlraBexVariantDetailsPresenter
        }

        // A plain constructor call: the presenter gets its trip, filter and variant later, in the
        // fragment's onCreate.
        override fun providePresenter(delegateToHolder: AlraBexVariantDetailsFragment): MvpPresenter<*> = AlraBexVariantDetailsPresenter()
    }
}
