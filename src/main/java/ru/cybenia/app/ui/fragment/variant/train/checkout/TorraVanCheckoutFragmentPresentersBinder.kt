/*
 * Lets Moxy create TorraVanCheckoutPresenter and put it into the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.train.checkout

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter

/** Moxy binder for TorraVanCheckoutFragment (found by its name): one presenter field, "presenter". */
class `TorraVanCheckoutFragment$$PresentersBinder` : PresenterBinder<TorraVanCheckoutFragment>() {

    inner class PresenterFieldBinding : PresenterField<TorraVanCheckoutFragment>("presenter", null, TorraVanCheckoutPresenter::class.java) {
        /**
         * Builds a new presenter each time Moxy asks for one, without looking at the fragment.
         */
        override fun providePresenter(delegateObject: TorraVanCheckoutFragment?): MvpPresenter<*> = TorraVanCheckoutPresenter()

        override fun bind(delegateObject: TorraVanCheckoutFragment?, presenter: MvpPresenter<*>) {
            // Throws on a null fragment, and the cast fails if Moxy hands over another presenter
            // type.
            delegateObject!!.presenter = presenter as TorraVanCheckoutPresenter
        }
    }

    /**
     * Returns a new one-element list on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in TorraVanCheckoutFragment>> = arrayListOf(PresenterFieldBinding())
}
