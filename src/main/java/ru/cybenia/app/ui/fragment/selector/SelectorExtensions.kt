package ru.cybenia.app.ui.fragment.selector

import app.events.EventBus
import app.module.SearchParam
import ru.cybenia.app.presentation.selector.EmployeeSeatSelectorPresenter

/** The seat goes to the chosen passenger (none: no passenger) and is published; the sheet closes. */
internal fun EmployeeSeatSelectorPresenter.selectEmployeeSeat() {
    selectedSeat = selectedSeat?.copy(linkedPassengerId = selectedPassenger?.passengerId)
    selectedSeat?.let { (eventBus.value as EventBus).publish(SearchParam.TrainSeatParam(it)); viewState.closeDialog() }
}
