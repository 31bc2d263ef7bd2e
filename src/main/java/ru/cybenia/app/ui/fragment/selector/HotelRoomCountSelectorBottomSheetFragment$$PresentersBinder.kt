/*
 * Lets Moxy create and inject the presenter of HotelRoomCountSelectorBottomSheetFragment. Moxy
 * takes the field description from getPresenterFields and obtains a new
 * HotelRoomCountSelectorPresenter from providePresenter. It then passes the presenter to bind,
 * which places it in the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.HotelRoomCountSelectorPresenter

/**
 * Presenter binder for [HotelRoomCountSelectorBottomSheetFragment]; Moxy finds it by its class name.
 */
class `HotelRoomCountSelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<HotelRoomCountSelectorBottomSheetFragment>() {
    override fun getPresenterFields(): List<PresenterField<in HotelRoomCountSelectorBottomSheetFragment>> {
        // The list is sized for its single field, and a new one is built on every call.
        val presenterFields = ArrayList<PresenterField<in HotelRoomCountSelectorBottomSheetFragment>>(1)
        presenterFields += HotelRoomCountSelectorPresenterField()
        return presenterFields
    }

    inner class HotelRoomCountSelectorPresenterField : PresenterField<HotelRoomCountSelectorBottomSheetFragment>("presenter", null,
            HotelRoomCountSelectorPresenter::class.java) {
        override fun bind(target: HotelRoomCountSelectorBottomSheetFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter handed in is of another class.
            target.presenter = presenter as HotelRoomCountSelectorPresenter
        }

        override fun providePresenter(delegateTarget: HotelRoomCountSelectorBottomSheetFragment): MvpPresenter<*> {
            // Takes no arguments; the fragment sets the passenger and room counts in onCreate.
            return HotelRoomCountSelectorPresenter()
        }
    }
}
