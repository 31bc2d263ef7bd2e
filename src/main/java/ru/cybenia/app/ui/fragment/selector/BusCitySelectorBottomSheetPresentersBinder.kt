/*
 * Gives Moxy the presenter wiring of BusCitySelectorBottomSheet. providePresenter creates a
 * BusCitySelectorPresenter with its no-argument constructor, and bind writes the instance Moxy
 * supplies into the sheet's presenter property.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.BusCitySelectorPresenter

/** Moxy binder for BusCitySelectorBottomSheet (found by its name): one presenter field, "presenter". */
class `BusCitySelectorBottomSheet$$PresentersBinder` : PresenterBinder<BusCitySelectorBottomSheet>() {

    inner class PresenterFieldBinding : PresenterField<BusCitySelectorBottomSheet>("presenter", null, BusCitySelectorPresenter::class.java) {
        override fun providePresenter(delegateObject: BusCitySelectorBottomSheet?): MvpPresenter<*> = BusCitySelectorPresenter()

        override fun bind(delegateObject: BusCitySelectorBottomSheet?, presenter: MvpPresenter<*>) {
            // The !! and the cast make a null sheet or a presenter of another class fail here with
            // an exception.
            delegateObject!!.presenter = presenter as BusCitySelectorPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in BusCitySelectorBottomSheet>> = arrayListOf(PresenterFieldBinding())
}
