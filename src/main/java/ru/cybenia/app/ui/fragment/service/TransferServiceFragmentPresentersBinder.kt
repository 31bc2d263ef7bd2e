/*
 * Supplies Moxy with the presenter of TransferServiceFragment. providePresenter creates a
 * TransferServicePresenter that knows nothing of the fragment's arguments, which onCreate later
 * copies in, and bind assigns the presenter Moxy returns.
 */
package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter

/** Moxy binder for TransferServiceFragment (found by its name): one presenter field, "presenter". */
class `TransferServiceFragment$$PresentersBinder` : PresenterBinder<TransferServiceFragment>() {

    inner class PresenterFieldBinding : PresenterField<TransferServiceFragment>("presenter", null, TransferServicePresenter::class.java) {
        override fun providePresenter(delegateObject: TransferServiceFragment?): MvpPresenter<*> = TransferServicePresenter()

        override fun bind(delegateObject: TransferServiceFragment?, presenter: MvpPresenter<*>) {
            // The !! throws on a null fragment and the cast throws on any presenter class other
            // than TransferServicePresenter.
            delegateObject!!.presenter = presenter as TransferServicePresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TransferServiceFragment>> = arrayListOf(PresenterFieldBinding())
}
