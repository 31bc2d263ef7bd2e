/*
 * Builds daily-expense parameters from the presenter's edit state and the given description, sends
 * them to the expense repository, and reports the outcome. The class is also a suspend function of
 * a CoroutineScope, so it can be passed where a coroutine block is expected, and invoking it just
 * runs save. A failure becomes an error message for the presenter. A success publishes a change
 * event or shows the returned warning, then closes the view.
 */
package app.currencylist

import either.Either.Left
import either.Either.Right
import app.module.SearchParam
import app.trip.TripExpenseUseCase
import ru.cybenia.app.domain.model.variant.ExpenseRespondParams
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditDailyPresenter

class TripExpenseSaver(
    private val presenter: EditDailyPresenter,
    private val description: String,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = save()


    suspend fun save() {
        // Missing fields fall back to defaults: id 0 and tempCompanyId when no expense is being
        // edited, amount 0, dates LocalDate.MIN and MAX, an empty city and region 0. countryId
        // stays null.
        val params = dailyExpenseParams(
            tripId = presenter.tripId,
            userId = presenter.userId,
            type = TripExpense.TalleTraType.DAILY,
            name = description,
            id = presenter.tripExpense?.id ?: 0,
            amount = presenter.sum?.toFloat() ?: 0.0f,
            beginDate = presenter.startDate ?: LocalDate.MIN,
            endDate = presenter.endDate ?: LocalDate.MAX,
            countryId = presenter.tripCity?.countryId,
            city = presenter.tripCity?.name ?: "",
            idRegion = presenter.tripCity?.id ?: 0L,
            currency = presenter.selectedCurrency.id,
            companyId = presenter.tripExpense?.companyId ?: presenter.tempCompanyId
        )

        presenter.viewState.showProgress()
        val result = presenter
            .expenseRepository
            .value(params)

        when (result) {
            is Left -> {
                val message = presenter.errorHandler.awaitErrorMessage(
                    result.error as Throwable,
                    "setTripExpenseUseCase"
                )
                presenter.handleDataError(message)
            }
            is Right -> {
                val warning = (result.value as ExpenseRespondParams).warning
                // The change event is published only for a blank warning. A non-blank one is shown
                // through analytics instead, and the view closes in both cases.
                if (warning.isBlank()) {
                    val eventBus = presenter.eventBus
                    presenter.tripId // result unused
                    eventBus.publish(
                        SearchParam.TalleTraChanged()
                    )
                } else {
                    presenter.analytics.value.alert(warning)
                }

                presenter.viewState.close()
            }
        }
    }
}
