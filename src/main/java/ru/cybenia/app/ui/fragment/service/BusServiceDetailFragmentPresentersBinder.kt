/*
 * Gives Moxy the single presenter slot of BusServiceDetailFragment. providePresenter makes a new
 * BusServiceDetailPresenter on each call, and bind stores whatever presenter Moxy hands back into
 * the fragment's field.
 */
package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter

/** Moxy binder for BusServiceDetailFragment (found by its name): one presenter field, "presenter". */
class `BusServiceDetailFragment$$PresentersBinder` : PresenterBinder<BusServiceDetailFragment>() {

    inner class PresenterFieldBinding : PresenterField<BusServiceDetailFragment>("presenter", null, BusServiceDetailPresenter::class.java) {
        /**
         * The fragment argument is ignored, so nothing from the fragment's arguments reaches the
         * presenter at creation.
         */
        override fun providePresenter(delegateObject: BusServiceDetailFragment?): MvpPresenter<*> = BusServiceDetailPresenter()

        override fun bind(delegateObject: BusServiceDetailFragment?, presenter: MvpPresenter<*>) {
            // Throws if the fragment is null or the presenter is of another class.
            delegateObject!!.presenter = presenter as BusServiceDetailPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in BusServiceDetailFragment>> = arrayListOf(PresenterFieldBinding())
}
