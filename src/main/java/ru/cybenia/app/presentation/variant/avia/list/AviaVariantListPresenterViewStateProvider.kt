/*
 * Gives Moxy a new AviaVariantListViewState through which the presenter's commands reach its view.
 */
package ru.cybenia.app.presentation.variant.avia.list

import app.avia.filter2.AviaVariantListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AviaVariantListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AviaVariantListViewState()
}
