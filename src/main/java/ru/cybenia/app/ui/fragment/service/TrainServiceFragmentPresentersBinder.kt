/*
 * Binds TrainServiceFragment's presenter through Moxy. getPresenterFields returns a fresh
 * single-entry list, providePresenter constructs a TrainServicePresenter, and bind places the
 * presenter Moxy supplies into the fragment.
 */
package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.train.TrainServicePresenter

/** Moxy binder for TrainServiceFragment (found by its name): one presenter field, "presenter". */
class `TrainServiceFragment$$PresentersBinder` : PresenterBinder<TrainServiceFragment>() {

    inner class PresenterFieldBinding : PresenterField<TrainServiceFragment>("presenter", null, TrainServicePresenter::class.java) {
        override fun providePresenter(delegateObject: TrainServiceFragment?): MvpPresenter<*> = TrainServicePresenter()

        override fun bind(delegateObject: TrainServiceFragment?, presenter: MvpPresenter<*>) {
            // The !! throws on a null fragment and the cast throws on a presenter that is not a
            // TrainServicePresenter.
            delegateObject!!.presenter = presenter as TrainServicePresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TrainServiceFragment>> = arrayListOf(PresenterFieldBinding())
}
