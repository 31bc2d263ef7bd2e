/*
 * Moxy uses this binder to fill the fragment's presenter property. It asks the one binding for a
 * new AlraBexCheckoutPresenter when none is held, then binds it by direct assignment.
 */
package ru.cybenia.app.ui.fragment.variant.alrabex.checkout

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

/** Moxy binder for AlraBexCheckoutFragment (found by its name): one presenter field, "presenter". */
class `AlraBexCheckoutFragment$$PresentersBinder` : PresenterBinder<AlraBexCheckoutFragment>() {

    inner class PresenterFieldBinding : PresenterField<AlraBexCheckoutFragment>("presenter", null, AlraBexCheckoutPresenter::class.java) {
        override fun providePresenter(delegateObject: AlraBexCheckoutFragment?): MvpPresenter<*> = AlraBexCheckoutPresenter()

        override fun bind(delegateObject: AlraBexCheckoutFragment?, presenter: MvpPresenter<*>) {
            // Throws NullPointerException when the fragment is null, and ClassCastException for
            // any other presenter type.
            delegateObject!!.presenter = presenter as AlraBexCheckoutPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AlraBexCheckoutFragment>> = arrayListOf(PresenterFieldBinding())
}
