package app.currencylist

import ru.cybenia.app.presentation.trips.details.trip_expenses.TalleTraPresenter

suspend fun TalleTraPresenter.loadTalleTra() {
    // Left shows an alert tagged getTalleTraUseCase; Right hands the expenses to
    // updateExpenses.
    passengerService.value.invoke(tripId)
        .mapLeft {
            val message = userService.value.awaitErrorMessage(
                it,
                "getTalleTraUseCase"
            )
            paymentService.value.alert(message)
        }
        .mapRight { expenses ->
            updateExpenses(expenses)
        }
}
