/*
 * Gives Moxy the one presenter field of TaxiVoucherBottomSheetFragment: a TaxiVoucherPresenter
 * created without arguments and stored into the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.trips.details.taxi

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter

/** Moxy binder for TaxiVoucherBottomSheetFragment (found by its name): one presenter field, "presenter". */
class `TaxiVoucherBottomSheetFragment$$PresentersBinder` : PresenterBinder<TaxiVoucherBottomSheetFragment>() {

    /**
     * The field carries the tag "presenter" and the class TaxiVoucherPresenter.
     */
    inner class PresenterFieldBinding : PresenterField<TaxiVoucherBottomSheetFragment>("presenter", null, TaxiVoucherPresenter::class.java) {
        /**
         * Builds a new presenter on every call.
         */
        override fun providePresenter(delegateObject: TaxiVoucherBottomSheetFragment?): MvpPresenter<*> = TaxiVoucherPresenter()

        override fun bind(delegateObject: TaxiVoucherBottomSheetFragment?, presenter: MvpPresenter<*>) {
            // The !! requires a non-null fragment, and the cast matches providePresenter.
            delegateObject!!.presenter = presenter as TaxiVoucherPresenter
        }
    }

    /**
     * Returns a new single-item list each time it is asked.
     */
    override fun getPresenterFields(): List<PresenterField<in TaxiVoucherBottomSheetFragment>> = arrayListOf(PresenterFieldBinding())
}
