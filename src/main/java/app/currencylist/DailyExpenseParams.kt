package app.currencylist

import app.trip.TripExpenseUseCase
import ru.cybenia.app.domain.model.TripExpense
import java.time.LocalDate

/** Save parameters of a daily allowance: its period, region and currency; it has no document. */
fun dailyExpenseParams(
    tripId: Long, userId: Long, type: TripExpense.TalleTraType, name: String, id: Long, amount: Float,
    beginDate: LocalDate, endDate: LocalDate, countryId: Int?, city: String, idRegion: Long, currency: Int, companyId: Long
): TripExpenseUseCase.Params = TripExpenseUseCase.Params(
    tripId, userId, type, name, id, amount, beginDate, endDate, null, null, null, countryId, city, idRegion, currency, companyId, null, 0
)
