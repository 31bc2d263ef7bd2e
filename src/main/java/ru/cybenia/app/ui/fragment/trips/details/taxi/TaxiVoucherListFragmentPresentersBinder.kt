/*
 * Gives Moxy the one presenter field of TaxiVoucherListFragment, creating a
 * TaxiVoucherListPresenter and assigning it to the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.trips.details.taxi

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherListPresenter

/** Moxy binder for TaxiVoucherListFragment (found by its name): one presenter field, "presenter". */
class `TaxiVoucherListFragment$$PresentersBinder` : PresenterBinder<TaxiVoucherListFragment>() {

    /**
     * The field carries the tag "presenter" and the class TaxiVoucherListPresenter.
     */
    inner class PresenterFieldBinding : PresenterField<TaxiVoucherListFragment>("presenter", null, TaxiVoucherListPresenter::class.java) {
        /**
         * Returns a fresh presenter, built with no arguments.
         */
        override fun providePresenter(delegateObject: TaxiVoucherListFragment?): MvpPresenter<*> = TaxiVoucherListPresenter()

        override fun bind(delegateObject: TaxiVoucherListFragment?, presenter: MvpPresenter<*>) {
            // The !! requires a non-null fragment, and the cast matches providePresenter.
            delegateObject!!.presenter = presenter as TaxiVoucherListPresenter
        }
    }

    /**
     * Returns a new list with the single binding.
     */
    override fun getPresenterFields(): List<PresenterField<in TaxiVoucherListFragment>> = arrayListOf(PresenterFieldBinding())
}
