package ru.cybenia.app.presentation.service.arbitrary

import service.arbitrary.ArbitraryServiceViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `ArbitraryServiceDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ArbitraryServiceViewState()
}
