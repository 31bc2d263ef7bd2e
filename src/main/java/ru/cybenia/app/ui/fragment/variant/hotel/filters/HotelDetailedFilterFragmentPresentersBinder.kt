/*
 * Connects HotelDetailedFilterFragment to Moxy. The binder lists one presenter field named
 * "presenter" and has no tag. When Moxy asks, it builds a new HotelDetailedFilterPresenter and
 * assigns it to the fragment's lateinit presenter property, which is why the fragment can use it
 * from onCreate on.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.filters

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.hotel.filter.HotelDetailedFilterPresenter

class `HotelDetailedFilterFragment$$PresentersBinder` : PresenterBinder<HotelDetailedFilterFragment>() {
    inner class PresenterFieldBinding : PresenterField<HotelDetailedFilterFragment>("presenter", null, HotelDetailedFilterPresenter::class.java) {
        override fun providePresenter(delegateTarget: HotelDetailedFilterFragment): MvpPresenter<*> {
            return HotelDetailedFilterPresenter()
        }

        override fun bind(delegateTarget: HotelDetailedFilterFragment, presenter: MvpPresenter<*>) {
            delegateTarget.presenter = presenter as HotelDetailedFilterPresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in HotelDetailedFilterFragment>> {
        // The list has room for exactly one entry, because the fragment has one presenter field.
        val presenters = ArrayList<PresenterField<in HotelDetailedFilterFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }
}
