/*
 * Lets Moxy bind the fragment's presenter field. Moxy gets a single-entry field list, asks the
 * field binder to create a new CyroNorCheckoutPresenter, and then has it cast that instance and
 * store it in the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.cyronor

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

class `CyroNorCheckoutFragment$$PresentersBinder` : PresenterBinder<CyroNorCheckoutFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in CyroNorCheckoutFragment>> {
        // The list is sized for the one annotated field.
        val presenterField: MutableList<PresenterField<in CyroNorCheckoutFragment>> = ArrayList<PresenterField<in CyroNorCheckoutFragment>>(1)
        presenterField.add(PresenterFieldBinder())
        return presenterField
    }

    inner class PresenterFieldBinder : PresenterField<CyroNorCheckoutFragment>("presenter", null as String?,
            CyroNorCheckoutPresenter::class.java) {
        public override fun bind(target: CyroNorCheckoutFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CyroNorCheckoutPresenter
        }

        public override fun providePresenter(delegateProvider: CyroNorCheckoutFragment): MvpPresenter<*> {
            // Each call builds a new presenter, and Moxy decides when to call it.
            return CyroNorCheckoutPresenter()
        }
    }
}
