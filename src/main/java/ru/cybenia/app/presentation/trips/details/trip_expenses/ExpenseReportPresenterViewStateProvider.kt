package ru.cybenia.app.presentation.trips.details.trip_expenses

import app.currencylist.ExpenseReportView
import app.currencylist.ExpenseReportViewState

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class ExpenseReportPresenterViewStateProvider : ViewStateProvider() {

    /**
     * Supplies the view state Moxy uses to hold commands for ExpenseReportView.
     */
    override fun getViewState(): MvpViewState<ExpenseReportView> = ExpenseReportViewState()
}
