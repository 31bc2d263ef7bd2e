/*
 * Connects ServiceAddBottomSheetFragment to Moxy. getPresenterFields hands Moxy a fresh one-item
 * list, providePresenter constructs a ServiceAddPresenter with no arguments, and bind puts the
 * presenter Moxy gives back into the fragment's public field.
 */
package ru.cybenia.app.ui.fragment.service.create

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.service.create.service_add.ServiceAddPresenter

/** Moxy binder for ServiceAddBottomSheetFragment (found by its name): one presenter field, "presenter". */
class `ServiceAddBottomSheetFragment$$PresentersBinder` : PresenterBinder<ServiceAddBottomSheetFragment>() {

    inner class PresenterFieldBinding : PresenterField<ServiceAddBottomSheetFragment>("presenter", null, ServiceAddPresenter::class.java) {
        override fun providePresenter(delegateObject: ServiceAddBottomSheetFragment?): MvpPresenter<*> = ServiceAddPresenter()

        override fun bind(delegateObject: ServiceAddBottomSheetFragment?, presenter: MvpPresenter<*>) {
            // Throws if the fragment is null or the presenter is not a ServiceAddPresenter.
            delegateObject!!.presenter = presenter as ServiceAddPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ServiceAddBottomSheetFragment>> = arrayListOf(PresenterFieldBinding())
}
