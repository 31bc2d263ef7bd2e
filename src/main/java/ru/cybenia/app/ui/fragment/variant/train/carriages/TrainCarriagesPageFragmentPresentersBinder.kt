/*
 * Lets Moxy create TrainCarriagesPagePresenter and put it into the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.train.carriages

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.train.carriages.TrainCarriagesPagePresenter

/** Moxy binder for TrainCarriagesPageFragment (found by its name): one presenter field, "presenter". */
class `TrainCarriagesPageFragment$$PresentersBinder` : PresenterBinder<TrainCarriagesPageFragment>() {

    inner class PresenterFieldBinding : PresenterField<TrainCarriagesPageFragment>("presenter", null, TrainCarriagesPagePresenter::class.java) {
        /**
         * Builds a new presenter each time Moxy asks for one, without looking at the fragment.
         */
        override fun providePresenter(delegateObject: TrainCarriagesPageFragment?): MvpPresenter<*> = TrainCarriagesPagePresenter()

        override fun bind(delegateObject: TrainCarriagesPageFragment?, presenter: MvpPresenter<*>) {
            // Throws on a null fragment, and the cast fails if Moxy hands over another presenter
            // type.
            delegateObject!!.presenter = presenter as TrainCarriagesPagePresenter
        }
    }

    /**
     * Returns a new one-element list on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in TrainCarriagesPageFragment>> = arrayListOf(PresenterFieldBinding())
}
