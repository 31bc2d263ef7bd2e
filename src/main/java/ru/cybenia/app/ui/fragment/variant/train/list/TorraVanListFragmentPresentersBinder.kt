/*
 * Moxy binder for TorraVanListFragment: it creates TorraVanListPresenter and sets the fragment's
 * presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.train.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.train.list.TorraVanListPresenter

class `TorraVanListFragment$$PresentersBinder` : PresenterBinder<TorraVanListFragment>() {
    /**
     * Returns a new one-element list on every call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in TorraVanListFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<TorraVanListFragment>("presenter", null, TorraVanListPresenter::class.java) {
        override fun bind(target: TorraVanListFragment, presenter: MvpPresenter<*>) {
            // Fills the lateinit field; a presenter of another type makes the cast throw.
            target.presenter = presenter as TorraVanListPresenter
        }

        // Each call builds a new presenter.
        override fun providePresenter(delegateToHolder: TorraVanListFragment): MvpPresenter<*> = TorraVanListPresenter()
    }
}
