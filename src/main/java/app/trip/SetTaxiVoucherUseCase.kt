/*
 * Saves a taxi voucher for a user on a trip. Execute reshapes the request into the form the
 * gateway takes: dates become formatted strings and the amount becomes a Double. It then makes one
 * save call.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway
import app.locale.LocalizedStrings
import app.update.formatDateWithLocale
import java.math.BigDecimal
import java.time.LocalDate
import ru.cybenia.app.domain.model.service.TaxiFare

class SetTaxiVoucherUseCase(
    private val gateway: TripExpenseGateway,
    dispatchers: DispatcherProvider
) : UseCaseWithParams<SetTaxiVoucherUseCase.TaxiVoucherRequestParams, Unit>(dispatchers.ioDispatcher()) {

    /**
     * Holds the request data. voucherId may be null and is passed to the gateway as is.
     */
    data class TaxiVoucherRequestParams(
        val tripId: Long,
        val classes: List<TaxiFare>,
        val dateFrom: LocalDate,
        val dateTo: LocalDate,
        val summ: BigDecimal,
        val userId: Long,
        val ridesLimit: Int,
        val voucherId: Long?
    )

    override suspend fun execute(params: TaxiVoucherRequestParams) {
        /**
         * Both dates use two-digit day and month and a four-digit year, separated by dots, under
         * the current app locale.
         */
        val dateFrom = params.dateFrom.formatDateWithLocale("dd.MM.yyyy", LocalizedStrings.currentLocale)
        val dateTo = params.dateTo.formatDateWithLocale("dd.MM.yyyy", LocalizedStrings.currentLocale)

        gateway.saveTaxiFares(
            params.tripId,
            params.classes,
            dateFrom,
            dateTo,
            params.summ.toDouble(),
            params.userId,
            params.ridesLimit,
            params.voucherId
        )
    }

}
