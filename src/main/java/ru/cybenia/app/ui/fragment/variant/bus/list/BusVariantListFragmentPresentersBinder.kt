/*
 * A Kotlin Moxy binder for BusVariantListFragment: getPresenterFields returns one field binding,
 * which builds a BusVariantListPresenter and stores the presenter it is handed in the fragment's
 * presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.bus.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.bus.list.BusVariantListPresenter

/**
 * The backticks let the name carry $$, so it gets the same binary name as a Java binder class.
 */
class `BusVariantListFragment$$PresentersBinder` : PresenterBinder<BusVariantListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BusVariantListFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<BusVariantListFragment>("presenter", null, BusVariantListPresenter::class.java) {
        override fun bind(target: BusVariantListFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over another presenter type.
            target.presenter = presenter as BusVariantListPresenter
        }

        override fun providePresenter(delegateToHolder: BusVariantListFragment): MvpPresenter<*> = BusVariantListPresenter()
    }
}
