package ru.cybenia.app.presentation.service.create.additional.other

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state of AdditionalServiceArbitraryPresenter, whose view has no commands.
 */
class `AdditionalServiceArbitraryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<MvpView>(), MvpView {}
}
