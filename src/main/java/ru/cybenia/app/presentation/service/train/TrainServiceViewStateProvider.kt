/*
 * Supplies Moxy with a new TrainServiceViewState each time a view state is requested.
 */
package ru.cybenia.app.presentation.service.train

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import train.TrainServiceViewState

open class `TrainServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TrainServiceViewState()
}
