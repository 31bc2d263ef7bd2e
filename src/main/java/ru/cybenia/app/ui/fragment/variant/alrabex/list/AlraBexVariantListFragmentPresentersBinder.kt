/*
 * Moxy uses this binder for AlraBexVariantListFragment: its one field binding creates an
 * AlraBexVariantListPresenter and assigns it to the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.alrabex.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter

class `AlraBexVariantListFragment$$PresentersBinder` : PresenterBinder<AlraBexVariantListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AlraBexVariantListFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<AlraBexVariantListFragment>("presenter", null, AlraBexVariantListPresenter::class.java) {
        override fun bind(target: AlraBexVariantListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AlraBexVariantListPresenter
        }

        // Built without arguments; the fragment sets tripId and filtering in onCreate.
        override fun providePresenter(delegateToHolder: AlraBexVariantListFragment): MvpPresenter<*> = AlraBexVariantListPresenter()
    }
}
