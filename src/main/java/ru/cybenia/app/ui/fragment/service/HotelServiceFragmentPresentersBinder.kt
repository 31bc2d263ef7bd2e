/*
 * Lets Moxy create and inject the presenter of HotelServiceFragment. A new HotelServicePresenter
 * is built without looking at the fragment, and bind casts the presenter it gets back and assigns
 * it to the fragment.
 */
package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter

/** Moxy binder for HotelServiceFragment (found by its name): one presenter field, "presenter". */
class `HotelServiceFragment$$PresentersBinder` : PresenterBinder<HotelServiceFragment>() {

    inner class PresenterFieldBinding : PresenterField<HotelServiceFragment>("presenter", null, HotelServicePresenter::class.java) {
        override fun providePresenter(delegateObject: HotelServiceFragment?): MvpPresenter<*> = HotelServicePresenter()

        override fun bind(delegateObject: HotelServiceFragment?, presenter: MvpPresenter<*>) {
            // A null fragment or a presenter of any other class makes this line throw.
            delegateObject!!.presenter = presenter as HotelServicePresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in HotelServiceFragment>> = arrayListOf(PresenterFieldBinding())
}
