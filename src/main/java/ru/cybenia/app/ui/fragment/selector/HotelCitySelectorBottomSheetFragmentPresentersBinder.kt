/*
 * Moxy binder, found by its class name, for HotelCitySelectorBottomSheetFragment's one presenter
 * field. providePresenter builds a HotelCitySelectorPresenter without arguments, and bind stores
 * the instance Moxy passes.
 */
package ru.cybenia.app.ui.fragment.selector

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.selector.HotelCitySelectorPresenter

class `HotelCitySelectorBottomSheetFragment$$PresentersBinder` : PresenterBinder<HotelCitySelectorBottomSheetFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in HotelCitySelectorBottomSheetFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<HotelCitySelectorBottomSheetFragment>("presenter", null, HotelCitySelectorPresenter::class.java) {
        override fun bind(target: HotelCitySelectorBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for a presenter of any other class.
            target.presenter = presenter as HotelCitySelectorPresenter
        }

        override fun providePresenter(delegateToHolder: HotelCitySelectorBottomSheetFragment): MvpPresenter<*> = HotelCitySelectorPresenter()
    }
}
