/*
 * getPresenterFields gives Moxy one field binding. Its providePresenter makes a new
 * BusSeatSelectorPresenter, and its bind stores the presenter Moxy passes into the sheet's
 * presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.bus.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.bus.selector.BusSeatSelectorPresenter

/** Moxy binder for BusSeatSelectorBottomSheet (found by its name): one presenter field, "presenter". */
class `BusSeatSelectorBottomSheet$$PresentersBinder` : PresenterBinder<BusSeatSelectorBottomSheet>() {

    inner class PresenterFieldBinding : PresenterField<BusSeatSelectorBottomSheet>("presenter", null, BusSeatSelectorPresenter::class.java) {
        /**
         * The presenter is built fresh with no arguments; the sheet fills it in onCreate.
         */
        override fun providePresenter(delegateObject: BusSeatSelectorBottomSheet?): MvpPresenter<*> = BusSeatSelectorPresenter()

        override fun bind(delegateObject: BusSeatSelectorBottomSheet?, presenter: MvpPresenter<*>) {
            // The target is declared nullable, so !! turns a null sheet into a
            // NullPointerException before the cast.
            delegateObject!!.presenter = presenter as BusSeatSelectorPresenter
        }
    }

    /**
     * The list holds one field.
     */
    override fun getPresenterFields(): List<PresenterField<in BusSeatSelectorBottomSheet>> = arrayListOf(PresenterFieldBinding())
}
