/*
 * Lets Moxy create and attach NavigationFragment's presenter. Moxy takes the field from
 * getPresenterFields, calls providePresenter for a new no-argument NavigationPresenter when it
 * needs one, and hands the instance to bind.
 */
package ru.cybenia.app.ui.fragment.navigation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.navigation.NavigationPresenter

/** Moxy binder for NavigationFragment (found by its name): one presenter field, "presenter". */
class `NavigationFragment$$PresentersBinder` : PresenterBinder<NavigationFragment>() {

    inner class PresenterFieldBinding : PresenterField<NavigationFragment>("presenter", null, NavigationPresenter::class.java) {
        override fun providePresenter(delegateObject: NavigationFragment?): MvpPresenter<*> = NavigationPresenter()

        override fun bind(delegateObject: NavigationFragment?, presenter: MvpPresenter<*>) {
            // The !! throws if Moxy passes no fragment, and the cast fails for a presenter of any
            // other class.
            delegateObject!!.presenter = presenter as NavigationPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in NavigationFragment>> = arrayListOf(PresenterFieldBinding())
}
