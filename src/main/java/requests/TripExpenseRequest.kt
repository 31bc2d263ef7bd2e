package requests

import app.trip.TripExpenseUseCase
import ru.cybenia.app.domain.model.TripExpense
import java.time.LocalDate
import java.time.LocalDateTime

/** Requests that save a trip expense. */
object TripExpenseRequest {
    /** The save parameters of an expense; each set bit of mask resets its optional value (see TripExpenseUseCase.Params). */
    @JvmStatic
    fun Create(
        tripId: Long, userId: Long, type: TripExpense.TalleTraType, name: String, expenseId: Long, summ: Float,
        startDate: LocalDate?, endDate: LocalDate?, docNumber: String?, docType: Int?, tax: Float?, countryId: Int?,
        regionName: String?, regionId: Long, currencyId: Int?, companyId: Long?, updatedAt: LocalDateTime?, mask: Int
    ): TripExpenseUseCase.Params = TripExpenseUseCase.Params(
        tripId, userId, type, name, expenseId, summ, startDate, endDate, docNumber, docType, tax, countryId,
        regionName, regionId, currencyId, companyId, updatedAt, mask
    )
}
