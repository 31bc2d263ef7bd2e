/*
 * Supplies Moxy with the AlraBex presenter's view state, a new TicketFilterViewState built on each
 * call.
 */
package ru.cybenia.app.presentation.service.create.additional.alrabex

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.ticketfilter.TicketFilterViewState

open class `AdditionalServiceAlraBexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TicketFilterViewState()
}
