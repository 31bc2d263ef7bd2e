/*
 * Carries out the CyroNor booking, cancel, annul, form-order and fare operations over the network.
 * Each operation builds a request holding the current session token and sends it through the
 * injected ApiService. The reply is checked with checkResponse and then turned into a domain
 * result, with 0, false, empty string or empty list in place of missing fields. The company id
 * lives only in memory here and goes into no request; getFareDetails takes its own companyId
 * argument instead.
 */
package app.prefs

import pelnozo.CyroNorApi
import app.api.ApiService
import app.flow.roundToTwoDecimals
import app.locale.LocalizedStrings
import app.mapper.VariantMappers
import app.network.checkErrors
import app.network.checkResponse
import prefs.PrefsWrapper
import app.update.formatDateWithLocale
import java.math.BigDecimal
import java.time.LocalDate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorBookingRequest
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorCancelOrderRequest
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorFareDetailsRequest
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorFaresRequest
import ru.cybenia.app.data.network.model.request.cyronor.CyroNorFormOrderRequest
import ru.cybenia.app.data.network.model.request.order.AnnulTicketRequest
import ru.cybenia.app.data.network.model.response.CyroNorAnnulOrderResponse
import ru.cybenia.app.data.network.model.response.CyroNorCancelOrderResponse
import ru.cybenia.app.data.network.model.response.CyroNorDigestResponse
import ru.cybenia.app.data.network.model.response.CyroNorFaresResponse
import ru.cybenia.app.data.network.model.response.CyroNorFormOrderResponse
import ru.cybenia.app.domain.model.params.CyroNorFaresParams
import ru.cybenia.app.domain.model.service.cyronor.CyroNorAnnulOrderResult
import ru.cybenia.app.domain.model.service.cyronor.CyroNorCancelOrderResult
import ru.cybenia.app.domain.model.service.cyronor.CyroNorDigest
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFormOrderResult
import ru.cybenia.app.domain.model.service.cyronor.CyroNorPassenger
import ru.cybenia.app.domain.model.variant.cyronor.CyroNorFareDetails

/**
 * Реализация репозитория CyroNor
 */
internal class CyroNorRepositoryImpl : CyroNorApi, KoinComponent {
    /**
     * Starts at 0 and keeps whatever the last setCompanyId call stored; it is not persisted and no
     * request built in this class reads it.
     */
    private var companyId: Long = 0

    override fun getCompanyId(): Long = companyId

    override fun setCompanyId(groupId: Long) {
        companyId = groupId
    }

    /**
     * Both dependencies are resolved by Koin on first access, so a missing binding fails at the
     * first network call, not at construction.
     */
    private val apiService: ApiService by inject()
    private val authStorage: PrefsWrapper by inject()

    /**
     * Books a digest for the given passengers; each passenger contributes only its uid and
     * document id to the request.
     */
    override suspend fun requestDigest(
        orderId: Long,
        date: LocalDate,
        type: Int,
        passengers: List<CyroNorPassenger>
    ): CyroNorDigest {
        // orderId is sent as an Int, so toInt keeps only its low 32 bits, and the date is sent in
        // year-month-day form using the current app locale.
        val response = apiService.bookCyroNor(
            CyroNorBookingRequest(
                CyroNorBookingRequest.Params(
                    getSessionToken(),
                    orderId.toInt(),
                    date.formatDateWithLocale("yyyy-MM-dd", LocalizedStrings.currentLocale),
                    type,
                    0,
                    CyroNorBookingRequest.Params.Passengers(
                        passengers.map {
                            CyroNorBookingRequest.Params.Passengers.PassengerParams(
                                it.passengerUid,
                                it.passengerDocId
                            )
                        }
                    )
                )
            )
        ).checkResponse() as CyroNorDigestResponse
        // When result or any field is null the digest gets 0 or an empty string, so a caller
        // cannot tell an absent value from a real zero.
        return CyroNorDigest(
            response.result?.orderId ?: 0,
            response.result?.sum ?: 0,
            response.result?.details ?: "",
            response.result?.serviceId ?: 0
        )
    }

    override suspend fun cancelOrder(orderId: Long, serviceId: Long): CyroNorCancelOrderResult {
        // The cast after checkResponse assumes the reply is a CyroNorCancelOrderResponse; any
        // other type throws ClassCastException.
        val response = apiService.cancelCyroNorOrder(
            CyroNorCancelOrderRequest(
                CyroNorCancelOrderRequest.Params(
                    getSessionToken(),
                    serviceId,
                    orderId
                )
            )
        ).checkResponse() as CyroNorCancelOrderResponse
        // A missing result yields false with an empty error text, the same as a plain failure
        // without a message.
        return CyroNorCancelOrderResult(
            response.result?.result ?: false, response.result?.error ?: ""
        )
    }

    override suspend fun annulOrder(orderId: Long): CyroNorAnnulOrderResult {
        val response = apiService.annulCyroNorOrder(
            AnnulTicketRequest(
                AnnulTicketRequest.Params(getSessionToken(), orderId)
            )
        ).checkResponse() as CyroNorAnnulOrderResponse
        // Like cancelOrder, an absent result maps to false and an empty error string.
        return CyroNorAnnulOrderResult(
            response.result?.result ?: false, response.result?.error ?: ""
        )
    }

    /**
     * Unlike the other calls, this one runs checkErrors after checkResponse and hands the reply to
     * VariantMappers without a cast; the date string is forwarded exactly as given.
     */
    override suspend fun getFareDetails(
        serviceId: Long,
        companyId: Int,
        orderType: Int,
        date: String
    ): List<CyroNorFareDetails> = apiService.getCyroNorFareDetails(
        CyroNorFareDetailsRequest(
            CyroNorFareDetailsRequest.Params(
                getSessionToken(),
                serviceId,
                companyId,
                orderType,
                date,
            )
        )
    ).checkResponse()
        .checkErrors()
        .let { VariantMappers.cyroNorFareMapper(it) }

    override suspend fun formOrder(orderId: Long): CyroNorFormOrderResult {
        val response = apiService.formCyroNorOrder(
            CyroNorFormOrderRequest(
                CyroNorFormOrderRequest.Params(getSessionToken(), orderId)
            )
        ).checkResponse() as CyroNorFormOrderResponse
        // A null ticket list becomes an empty list, so a successful result can still carry no
        // tickets.
        return CyroNorFormOrderResult(
            response.result?.result ?: false,
            response.result?.error ?: "",
            response.result?.tickets?.map {
                // Ids missing from the reply become 0, and the Float cost and fee go through
                // Kotlin's toBigDecimal, which builds the value from the float's string form, so a
                // null cost becomes BigDecimal 0.
                CyroNorFormOrderResult.CyroNorFormedTicket(
                    it.ticketId?.toLong() ?: 0,
                    it.serviceId?.toLong() ?: 0,
                    it.ticketOrderId?.toLong() ?: 0,
                    (it.totalCost ?: 0f).toBigDecimal(),
                    (it.fee ?: 0f).toBigDecimal(),
                    it.number ?: ""
                )
            } ?: emptyList()
        )
    }

    override suspend fun getFares(fromId: Long, toId: Long): List<CyroNorFare> {
        val response = apiService.getCyroNorFares(
            CyroNorFaresRequest(
                params = CyroNorFaresParams(getSessionToken(), fromId, toId)
            )
        ).checkResponse() as CyroNorFaresResponse
        // Prices are rounded with roundToTwoDecimals, and a missing price becomes BigDecimal.ZERO;
        // without itemsMenu the list is empty.
        return response.result?.itemsMenu?.map {
            CyroNorFare(
                it.id ?: 0,
                it.name ?: "",
                it.seatsSelect ?: false,
                it.price?.roundToTwoDecimals() ?: BigDecimal.ZERO,
                it.label ?: "",
                it.orderType ?: 0,
                it.maxTickets ?: 0,
                it.maxDays ?: 0,
                it.description ?: "",
                it.shortName ?: "",
                isBusiness = it.isBusiness ?: false
            )
        } ?: emptyList()
    }

    /**
     * The token is read from preferences on every request, so a token stored after login is used
     * by the next call without rebuilding this class.
     */
    private fun getSessionToken() =
        authStorage.sessionTokenPreference.getValue()
}
