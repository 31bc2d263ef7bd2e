package ru.cybenia.app.ui.fragment.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.avia.GarvaLinPresenter

/**
 * Moxy binder: lists the presenter fields injected into the fragment.
 */
class `GarvaLinDetailFragment$$PresentersBinder` : PresenterBinder<GarvaLinDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in GarvaLinDetailFragment>> {
        return mutableListOf(PresenterBinding())
    }

    /**
     * Field "presenter" with a null tag. providePresenter creates a new GarvaLinPresenter each
     * time Moxy asks for one.
     */
    inner class PresenterBinding : PresenterField<GarvaLinDetailFragment>("presenter", null, GarvaLinPresenter::class.java) {

        override fun bind(target: GarvaLinDetailFragment, presenterField: MvpPresenter<*>) {
            // The cast holds because the field declares GarvaLinPresenter.
            target.presenter = (presenterField as GarvaLinPresenter)
        }

        override fun providePresenter(target: GarvaLinDetailFragment): MvpPresenter<*> {
            return GarvaLinPresenter()
        }
    }
}
