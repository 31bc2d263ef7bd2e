/*
 * Returns a new AlraBexVariantListViewState on each call, the view state Moxy uses for
 * AlraBexVariantListPresenter.
 */
package ru.cybenia.app.presentation.variant.alrabex.list

import app.service.alrabex.AlraBexVariantListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AlraBexVariantListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AlraBexVariantListViewState()
}
