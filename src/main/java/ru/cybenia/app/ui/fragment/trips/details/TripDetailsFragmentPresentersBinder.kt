/*
 * Tells Moxy how to create the trip details presenter and hand it to TripDetailsFragment.
 * getPresenterFields reports one field binding; its providePresenter builds a new
 * TripDetailsPresenter, and its bind stores that presenter in the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.trips.details

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

class `TripDetailsFragment$$PresentersBinder` : PresenterBinder<TripDetailsFragment>() {

    inner class PresenterFieldBinding : PresenterField<TripDetailsFragment>(
            "presenter",
            null,
            TripDetailsPresenter::class.java
    ) {

        override fun providePresenter(delegateObject: TripDetailsFragment?): MvpPresenter<*> {
            return TripDetailsPresenter()
        }

        override fun bind(
                delegateObject: TripDetailsFragment?,
                presenter: MvpPresenter<*>
        ) {
            // A null fragment throws here, and the cast fails if the presenter passed in is of
            // another type.
            delegateObject!!.presenter = presenter as TripDetailsPresenter
        }

    }

    override fun getPresenterFields(): List<PresenterField<in TripDetailsFragment>> {
        return arrayListOf(
                PresenterFieldBinding()
        )
    }

}
