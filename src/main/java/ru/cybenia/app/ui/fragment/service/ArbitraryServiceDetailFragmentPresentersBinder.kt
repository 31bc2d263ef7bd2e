/*
 * Wires ArbitraryServiceDetailFragment into Moxy. getPresenterFields returns a new one-item list,
 * providePresenter builds a fresh ArbitraryServiceDetailPresenter without reading the fragment,
 * and bind writes that presenter into the fragment's field.
 */
package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.arbitrary.ArbitraryServiceDetailPresenter

/** Moxy binder for ArbitraryServiceDetailFragment (found by its name): one presenter field, "presenter". */
class `ArbitraryServiceDetailFragment$$PresentersBinder` : PresenterBinder<ArbitraryServiceDetailFragment>() {

    inner class PresenterFieldBinding : PresenterField<ArbitraryServiceDetailFragment>("presenter", null, ArbitraryServiceDetailPresenter::class.java) {
        override fun providePresenter(delegateObject: ArbitraryServiceDetailFragment?): MvpPresenter<*> = ArbitraryServiceDetailPresenter()

        override fun bind(delegateObject: ArbitraryServiceDetailFragment?, presenter: MvpPresenter<*>) {
            // The !! throws when no fragment is passed, and the cast throws if the presenter
            // handed back is not an ArbitraryServiceDetailPresenter.
            delegateObject!!.presenter = presenter as ArbitraryServiceDetailPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ArbitraryServiceDetailFragment>> = arrayListOf(PresenterFieldBinding())
}
