package ru.cybenia.app.presentation.trips.details.trip_expenses

import app.currencylist.ExpenseReportView
import app.currencylist.ExpenseReportViewState

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `ExpenseReportPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies the view state Moxy uses to hold commands for ExpenseReportView.
     */
    override fun getViewState(): MvpViewState<ExpenseReportView> = ExpenseReportViewState()
}
