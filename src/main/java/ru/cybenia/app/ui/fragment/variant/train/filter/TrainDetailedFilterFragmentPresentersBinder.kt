/*
 * Lets Moxy create TrainDetailedFilterPresenter and put it into the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.train.filter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.train.filter.TrainDetailedFilterPresenter

/** Moxy binder for TrainDetailedFilterFragment (found by its name): one presenter field, "presenter". */
class `TrainDetailedFilterFragment$$PresentersBinder` : PresenterBinder<TrainDetailedFilterFragment>() {

    inner class PresenterFieldBinding : PresenterField<TrainDetailedFilterFragment>("presenter", null, TrainDetailedFilterPresenter::class.java) {
        /**
         * Builds a new presenter each time Moxy asks for one, without looking at the fragment.
         */
        override fun providePresenter(delegateObject: TrainDetailedFilterFragment?): MvpPresenter<*> = TrainDetailedFilterPresenter()

        override fun bind(delegateObject: TrainDetailedFilterFragment?, presenter: MvpPresenter<*>) {
            // Throws on a null fragment, and the cast fails if Moxy hands over another presenter
            // type.
            delegateObject!!.presenter = presenter as TrainDetailedFilterPresenter
        }
    }

    /**
     * Returns a new one-element list on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in TrainDetailedFilterFragment>> = arrayListOf(PresenterFieldBinding())
}
