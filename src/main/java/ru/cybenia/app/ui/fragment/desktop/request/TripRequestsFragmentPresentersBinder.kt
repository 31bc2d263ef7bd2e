/*
 * Binds the fragment's presenter under Moxy: it declares one presenter field, creates a new
 * TripRequestPresenter for it, and stores that presenter into the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.desktop.request

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.desktop.request.TripRequestPresenter

open class `TripRequestsFragment$$PresentersBinder` : PresenterBinder<TripRequestsFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in TripRequestsFragment>> =
    arrayListOf(PresenterBinding())

  inner class PresenterBinding : PresenterField<TripRequestsFragment>(
    "presenter",
    null,
    TripRequestPresenter::class.java
  ) {
    override fun bind(target: TripRequestsFragment, presenter: MvpPresenter<*>) {
      // The cast relies on Moxy passing back the presenter that providePresenter created.
      target.presenter = presenter as TripRequestPresenter
    }

    override fun providePresenter(delegated: TripRequestsFragment): MvpPresenter<*> = TripRequestPresenter()
  }

}
