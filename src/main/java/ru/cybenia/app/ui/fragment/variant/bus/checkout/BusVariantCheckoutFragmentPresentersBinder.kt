package ru.cybenia.app.ui.fragment.variant.bus.checkout

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter

/**
 * The backticks let the name carry $$, so it gets the same binary name as a Java binder class
 * would.
 */
class `BusVariantCheckoutFragment$$PresentersBinder` : PresenterBinder<BusVariantCheckoutFragment>() {
    /**
     * Moxy gets one field binding for the fragment's presenter property.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in BusVariantCheckoutFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<BusVariantCheckoutFragment>("presenter", null, BusVariantCheckoutPresenter::class.java) {
        override fun bind(target: BusVariantCheckoutFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as BusVariantCheckoutPresenter
        }

        // A fresh presenter is built with no arguments; the fragment fills it in onCreate.
        override fun providePresenter(delegateToHolder: BusVariantCheckoutFragment): MvpPresenter<*> = BusVariantCheckoutPresenter()
    }
}
