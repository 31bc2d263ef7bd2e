package avia.checkout

import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter

/** Shows the current passengers at once, before their documents arrive. */
class TransferVariantCheckoutView(private val presenter: AviaVariantCheckoutPresenter) : () -> Unit {
    override fun invoke() = presenter.viewState.populatePassengerContainers(presenter.passengers)
}
