/*
 * Registers the fragment's single presenter field with Moxy: getPresenterFields returns one
 * PresenterFieldBinding, whose providePresenter creates a new AviaVariantCheckoutPresenter and
 * whose bind assigns it to the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.avia.checkout

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter

class `AviaVariantCheckoutFragment$$PresentersBinder` : PresenterBinder<AviaVariantCheckoutFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AviaVariantCheckoutFragment>> =
        ArrayList<PresenterField<in AviaVariantCheckoutFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<AviaVariantCheckoutFragment>("presenter", null, AviaVariantCheckoutPresenter::class.java) {
        /**
         * The cast throws if Moxy supplies a presenter of any other type.
         */
        override fun bind(delegated: AviaVariantCheckoutFragment, presenter: MvpPresenter<*>) { delegated.presenter = presenter as AviaVariantCheckoutPresenter }
        override fun providePresenter(delegated: AviaVariantCheckoutFragment): MvpPresenter<*> = AviaVariantCheckoutPresenter()
    }
}
