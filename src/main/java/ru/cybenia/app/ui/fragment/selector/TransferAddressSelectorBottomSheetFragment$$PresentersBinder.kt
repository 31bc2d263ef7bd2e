/*
 * Tells Moxy how to create the fragment's presenter and assign it. getPresenterFields returns a
 * single field descriptor; providePresenter builds a new TransferAddressSelectorPresenter and bind
 * stores it in the fragment's presenter property, which the fragment then uses from onCreate.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.TransferAddressSelectorPresenter

/**
 * Presenter binder for [TransferAddressSelectorBottomSheetFragment]; Moxy finds it by its class name.
 */
class `TransferAddressSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<TransferAddressSelectorBottomSheetFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TransferAddressSelectorBottomSheetFragment>> {
        val presenterFields = ArrayList<PresenterField<in TransferAddressSelectorBottomSheetFragment>>(1)
        presenterFields += TransferAddressSelectorPresenterField()
        return presenterFields
    }

    inner class TransferAddressSelectorPresenterField : PresenterField<TransferAddressSelectorBottomSheetFragment>("presenter", null,
            TransferAddressSelectorPresenter::class.java) {
        override fun bind(target: TransferAddressSelectorBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter came from providePresenter; any other type throws
            // ClassCastException.
            target.presenter = presenter as TransferAddressSelectorPresenter
        }

        override fun providePresenter(delegateTarget: TransferAddressSelectorBottomSheetFragment): MvpPresenter<*> {
            // Built with no arguments; the route direction is assigned afterwards by the fragment
            // in onCreate.
            return TransferAddressSelectorPresenter()
        }
    }
}
