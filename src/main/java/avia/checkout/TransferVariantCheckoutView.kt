package avia.checkout

import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter

/** Shows the current passengers at once, before their documents arrive. */
class TransferVariantCheckoutView(private val p: AviaVariantCheckoutPresenter) : () -> Unit {
    override fun invoke() = p.viewState.populatePassengerContainers(p.passengers)
}
