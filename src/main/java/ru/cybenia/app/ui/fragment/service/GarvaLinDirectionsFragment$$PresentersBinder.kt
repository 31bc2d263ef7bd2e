/*
 * Connects GarvaLinDirectionsFragment to Moxy through the single inner Binding. getPresenterFields
 * wraps it in a new mutable list, providePresenter makes a new AviaDirectionServicePresenter, and
 * bind stores it in the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.avia.direction.AviaDirectionServicePresenter

/** Moxy binder of GarvaLinDirectionsFragment's presenter field. */
class `GarvaLinDirectionsFragment$$PresentersBinder` : PresenterBinder<GarvaLinDirectionsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in GarvaLinDirectionsFragment>> = mutableListOf(Binding())

    inner class Binding : PresenterField<GarvaLinDirectionsFragment>("presenter", null, AviaDirectionServicePresenter::class.java) {
        override fun bind(target: GarvaLinDirectionsFragment, presenter: MvpPresenter<*>) {
            // The target is non-null here, so no null check is needed; the cast still throws if
            // the presenter is of another class.
            target.presenter = presenter as AviaDirectionServicePresenter
        }

        override fun providePresenter(target: GarvaLinDirectionsFragment): MvpPresenter<*> = AviaDirectionServicePresenter()
    }
}
