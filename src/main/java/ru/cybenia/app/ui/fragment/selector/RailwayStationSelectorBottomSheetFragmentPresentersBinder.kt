/*
 * Supplies Moxy with RailwayStationSelectorBottomSheetFragment's presenter wiring.
 * providePresenter constructs a RailwayStationSelectorPresenter with no arguments whenever Moxy
 * requests a new one, and bind takes the instance Moxy chose and writes it into the fragment's
 * presenter property.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.RailwayStationSelectorPresenter

/** Moxy binder for RailwayStationSelectorBottomSheetFragment (found by its name): one presenter field, "presenter". */
class `RailwayStationSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<RailwayStationSelectorBottomSheetFragment>() {

    inner class PresenterFieldBinding : PresenterField<RailwayStationSelectorBottomSheetFragment>("presenter", null, RailwayStationSelectorPresenter::class.java) {
        override fun providePresenter(delegateObject: RailwayStationSelectorBottomSheetFragment?): MvpPresenter<*> = RailwayStationSelectorPresenter()

        override fun bind(delegateObject: RailwayStationSelectorBottomSheetFragment?, presenter: MvpPresenter<*>) {
            // Both the !! and the cast can throw: NullPointerException for a null fragment,
            // ClassCastException for a presenter of another class.
            delegateObject!!.presenter = presenter as RailwayStationSelectorPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in RailwayStationSelectorBottomSheetFragment>> = arrayListOf(PresenterFieldBinding())
}
