/*
 * Supplies Moxy with the train presenter's view state, a new TrainFilterViewState built on each
 * call.
 */
package ru.cybenia.app.presentation.service.create.additional.train

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import valtazo.TrainFilterViewState

open class `AdditionalServiceTrainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TrainFilterViewState()
}
