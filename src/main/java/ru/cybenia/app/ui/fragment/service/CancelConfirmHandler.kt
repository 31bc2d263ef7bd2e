package ru.cybenia.app.ui.fragment.service

/** Confirmed cancel of an arbitrary service. */
class CancelConfirmHandler(private val fragment: ArbitraryServiceDetailFragment) : () -> Unit {
    override fun invoke() = fragment.presenter.cancelService()
}
