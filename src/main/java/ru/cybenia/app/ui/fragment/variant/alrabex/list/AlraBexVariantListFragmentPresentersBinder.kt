package ru.cybenia.app.ui.fragment.variant.alrabex.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter

class `AlraBexVariantListFragment$$PresentersBinder` : PresenterBinder<AlraBexVariantListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AlraBexVariantListFragment>> = listOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<AlraBexVariantListFragment>("presenter", null, AlraBexVariantListPresenter::class.java) {
        override fun bind(target: AlraBexVariantListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AlraBexVariantListPresenter
        }

        override fun providePresenter(delegateProvider: AlraBexVariantListFragment): MvpPresenter<*> = AlraBexVariantListPresenter()
    }
}
