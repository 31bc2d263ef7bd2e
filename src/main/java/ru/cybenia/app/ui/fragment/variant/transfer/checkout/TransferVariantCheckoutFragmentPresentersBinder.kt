/*
 * Moxy binder for TransferVariantCheckoutFragment, which creates TransferVariantCheckoutPresenter
 * and sets the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.transfer.checkout

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

class `TransferVariantCheckoutFragment$$PresentersBinder` : PresenterBinder<TransferVariantCheckoutFragment>() {
    /**
     * An immutable one-element list, built anew on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in TransferVariantCheckoutFragment>> = listOf(PresenterFieldBinding())

    /** Binds the field named presenter with no tag. */
    inner class PresenterFieldBinding : PresenterField<TransferVariantCheckoutFragment>("presenter", null, TransferVariantCheckoutPresenter::class.java) {
        // The cast throws if Moxy passes a presenter of another type.
        override fun bind(delegated: TransferVariantCheckoutFragment, presenter: MvpPresenter<*>) { delegated.presenter = presenter as TransferVariantCheckoutPresenter }
        // Builds a new presenter on every call; Moxy decides when to ask.
        override fun providePresenter(delegated: TransferVariantCheckoutFragment): MvpPresenter<*> = TransferVariantCheckoutPresenter()
    }
}
