package app.currencylist

import either.mapLeft
import either.mapRight
import ru.cybenia.app.presentation.trips.details.trip_expenses.TalleTraPresenter

suspend fun TalleTraPresenter.loadTalleTra() {
    // Left shows an alert tagged getTalleTraUseCase; Right hands the expenses to
    // updateExpenses.
    passengerService.value.invoke(tripId)
        .mapLeft {
            val message = paymentService.value.awaitErrorMessage(
                it,
                "getTalleTraUseCase"
            )
            userService.value.alert(message)
        }
        .mapRight { expenses ->
            updateExpenses(expenses)
        }
}
