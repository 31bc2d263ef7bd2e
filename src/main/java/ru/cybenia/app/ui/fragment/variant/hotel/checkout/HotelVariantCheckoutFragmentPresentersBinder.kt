/*
 * getPresenterFields gives Moxy one field binding for HotelVariantCheckoutFragment.
 * providePresenter builds a new HotelVariantCheckoutPresenter, and bind stores the presenter Moxy
 * passes into the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.checkout

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter

/** Moxy binder for HotelVariantCheckoutFragment (found by its name): one presenter field, "presenter". */
class `HotelVariantCheckoutFragment$$PresentersBinder` : PresenterBinder<HotelVariantCheckoutFragment>() {

    inner class PresenterFieldBinding : PresenterField<HotelVariantCheckoutFragment>("presenter", null, HotelVariantCheckoutPresenter::class.java) {
        /**
         * The presenter takes no arguments and reads nothing from the fragment.
         */
        override fun providePresenter(delegateObject: HotelVariantCheckoutFragment?): MvpPresenter<*> = HotelVariantCheckoutPresenter()

        override fun bind(delegateObject: HotelVariantCheckoutFragment?, presenter: MvpPresenter<*>) {
            // !! throws on a null target, and the cast throws if the presenter is not a
            // HotelVariantCheckoutPresenter.
            delegateObject!!.presenter = presenter as HotelVariantCheckoutPresenter
        }
    }

    /**
     * The list holds one field.
     */
    override fun getPresenterFields(): List<PresenterField<in HotelVariantCheckoutFragment>> = arrayListOf(PresenterFieldBinding())
}
