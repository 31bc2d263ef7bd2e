/*
 * Connects DocumentSelectorBottomSheetFragment to its presenter for Moxy. The list from
 * getPresenterFields describes the field, providePresenter makes a new DocumentSelectorPresenter
 * with no arguments when Moxy asks, and bind assigns the given instance to the fragment.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.DocumentSelectorPresenter

/** Moxy binder for DocumentSelectorBottomSheetFragment (found by its name): one presenter field, "presenter". */
class `DocumentSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<DocumentSelectorBottomSheetFragment>() {

    inner class PresenterFieldBinding : PresenterField<DocumentSelectorBottomSheetFragment>("presenter", null, DocumentSelectorPresenter::class.java) {
        override fun providePresenter(delegateObject: DocumentSelectorBottomSheetFragment?): MvpPresenter<*> = DocumentSelectorPresenter()

        override fun bind(delegateObject: DocumentSelectorBottomSheetFragment?, presenter: MvpPresenter<*>) {
            // A null fragment stops at !! and a presenter of another type stops at the cast, both
            // with exceptions.
            delegateObject!!.presenter = presenter as DocumentSelectorPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DocumentSelectorBottomSheetFragment>> = arrayListOf(PresenterFieldBinding())
}
