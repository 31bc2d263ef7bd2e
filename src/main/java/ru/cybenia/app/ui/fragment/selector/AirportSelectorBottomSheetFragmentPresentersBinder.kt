/*
 * Supplies Moxy with the presenter wiring of AirportSelectorBottomSheetFragment, whose presenter
 * type is AviaAirportSelectorPresenter. providePresenter makes a new instance with no arguments,
 * and bind writes the instance Moxy passes into the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.AviaAirportSelectorPresenter

/** Moxy binder for AirportSelectorBottomSheetFragment (found by its name): one presenter field, "presenter". */
class `AirportSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<AirportSelectorBottomSheetFragment>() {

    inner class PresenterFieldBinding : PresenterField<AirportSelectorBottomSheetFragment>("presenter", null, AviaAirportSelectorPresenter::class.java) {
        override fun providePresenter(delegateObject: AirportSelectorBottomSheetFragment?): MvpPresenter<*> = AviaAirportSelectorPresenter()

        override fun bind(delegateObject: AirportSelectorBottomSheetFragment?, presenter: MvpPresenter<*>) {
            // A null fragment fails at !!, and a presenter that is not an
            // AviaAirportSelectorPresenter fails at the cast.
            delegateObject!!.presenter = presenter as AviaAirportSelectorPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AirportSelectorBottomSheetFragment>> = arrayListOf(PresenterFieldBinding())
}
