package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway
import javax.inject.Inject

/**
 * Удаление ваучера.
 *
 * @property gateway Источник данных для работы с поездками.
 * @param dispatchers Провайдер диспетчеров для выполнения операций.
 *
 */
class DeleteTaxiVoucherUseCase @Inject constructor(
    private val gateway: TripExpenseGateway,
    dispatchers: DispatcherProvider,
) :
    UseCaseWithParams<DeleteTaxiVoucherUseCase.DeleteTaxiVoucherRequestParams, Unit>(dispatchers.ioDispatcher()) {
    /**
     * The voucher id is passed as taxiVoucherId. This method catches no gateway errors, so any
     * failure from removeTripExpense reaches the base class unchanged.
     */
    override suspend fun execute(parameters: DeleteTaxiVoucherRequestParams) {
        gateway.removeTripExpense(
            parameters.tripId,
            parameters.voucherId
        )
    }

    /**
     * Параметры для удаления ваучера.
     *
     * @property tripId Идентификатор поездки.
     * @property voucherId Идентификатор ваучера.
     */
    data class DeleteTaxiVoucherRequestParams(val tripId: Long, val voucherId: Long)
}
