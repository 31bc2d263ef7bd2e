/*
 * Turns the transfer domain calls into network requests. Each method reads the stored token
 * through the preferences wrapper and wraps it with its own arguments in a request object. It
 * sends that through ApiService and passes the response to CoroutineLauncher, first to
 * throwIfError and then to logResponse, before using it. Search maps the results to variants,
 * booking builds a nested trip payload and maps the reply to a digest, and the three service-id
 * methods return nothing. The class keeps no state between calls besides its two injected
 * collaborators.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.TransferApi
import app.mapper.TransferVariantMapper
import app.mapper.TransferBookingDigestMapper
import prefs.PrefsWrapper
import app.prefs2.NullableStringPreference
import app.task.CoroutineLauncher
import app.update.formatDateTime
import ru.cybenia.app.data.network.model.request.transfer.TransferBookingRequest
import ru.cybenia.app.data.network.model.request.transfer.TransferServiceAnnulRequest
import ru.cybenia.app.data.network.model.request.transfer.TransferServiceCancelRequest
import ru.cybenia.app.data.network.model.request.transfer.TransferServicePurchaseRequest
import ru.cybenia.app.data.network.model.request.transfer.TransferVariantRequest
import ru.cybenia.app.domain.model.variant.transfer.TransferBookingDigestModel
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant
import ru.cybenia.app.domain.model.variant.transfer.TransferVariantPlace

/**
 * Every method needs both collaborators: the wrapper for the token and the service for the call.
 */
class TransferGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper
) : TransferApi {

    override suspend fun searchTransfers(
        regionUuid: Long,
        startPointCode: String,
        finishPointCode: String
    ): List<TransferVariant> {
        // The cast requires token() to return a NullableStringPreference, or it throws
        // ClassCastException. The token it reads may be null, and it goes into the request as
        // read.
        val token = (prefsWrapper.token() as NullableStringPreference).get()
        val request = TransferVariantRequest(
            TransferVariantRequest.Params(
                token,
                regionUuid,startPointCode,finishPointCode
            )
        )

        return api.getTransferVariants(request).also {
            // throwIfError runs before logResponse, so a response that it rejects by throwing is
            // never logged.
            CoroutineLauncher.throwIfError(it)
            CoroutineLauncher.logResponse(it)
        }
            .result
            ?.search
            ?.map {
                // A null result or a null search list falls through to the elvis and yields an
                // empty list rather than an error.
                TransferVariantMapper(it)
            } ?: emptyList()
    }

    override suspend fun getTransferBookingDigest(
        variantId: Long,
        regionUuid: Long,
        data: TransferSearchFilter
    ): TransferBookingDigestModel {
        // This reads the token in the same way as searchTransfers, so the same cast requirement
        // holds.
        val token = (prefsWrapper.token() as NullableStringPreference).get()
        // A null start date sends an empty string rather than failing. The pattern keeps minutes
        // but drops seconds, so two times within the same minute send the same text.
        val departureTime = data.startInfo.date?.formatDateTime("yyyy-MM-dd HH:mm") ?: ""
        // Each end fills flight and terminal numbers only for AIRPORT, and train and carriage numbers
        // only for RAILWAY_STATION. Any other type sends all four as empty strings.
        val params = TransferBookingRequest.Params(
            token,
            variantId,
            regionUuid,
            TransferBookingRequest.TripPayload(
                startLocation = TransferBookingRequest.LocationPayload(
                    date = departureTime,
                    flightNumber = if (data.startInfo.type == TransferVariantPlace.TransferVariantType.AIRPORT) data.startInfo.info.first else "",
                    terminalNumber = if (data.startInfo.type == TransferVariantPlace.TransferVariantType.AIRPORT) data.startInfo.info.second else "",
                    trainNumber = if (data.startInfo.type == TransferVariantPlace.TransferVariantType.RAILWAY_STATION) data.startInfo.info.first else "",
                    trainCarriageNumber = if (data.startInfo.type == TransferVariantPlace.TransferVariantType.RAILWAY_STATION) data.startInfo.info.second else ""
                ),
                finishLocation = TransferBookingRequest.LocationPayload(
                    date = data.finishInfo.date?.formatDateTime("yyyy-MM-dd HH:mm") ?: "",
                    flightNumber = if (data.finishInfo.type == TransferVariantPlace.TransferVariantType.AIRPORT) data.finishInfo.info.first else "",
                    terminalNumber = if (data.finishInfo.type == TransferVariantPlace.TransferVariantType.AIRPORT) data.finishInfo.info.second else "",
                    trainNumber = if (data.finishInfo.type == TransferVariantPlace.TransferVariantType.RAILWAY_STATION) data.finishInfo.info.first else "",
                    trainCarriageNumber = if (data.finishInfo.type == TransferVariantPlace.TransferVariantType.RAILWAY_STATION) data.finishInfo.info.second else ""
                ),
                passengers = TransferBookingRequest.TransferPassengerPayload(
                    data.passengers.map {
                        // Only each passenger's id is sent, in the list's order. An empty
                        // passenger list sends an empty payload.
                        TransferBookingRequest.PassengerIdPayload(it.passengerId)
                    }
                ),
                responsiblePassenger = data.responsiblePerson,
                phone = data.contactPhone
            )
        )
        return api.bookTransfer(TransferBookingRequest(params)).also {
            CoroutineLauncher.throwIfError(it)
            CoroutineLauncher.logResponse(it)
        }.let {
            // The mapper's result is cast, so a mapper that returns any other type throws
            // ClassCastException here, after the booking call has already gone through.
            TransferBookingDigestMapper.INSTANCE.invoke(it) as TransferBookingDigestModel
        }
    }

    /**
     * This sends a cancel-service request for the id. Any reply that passes throwIfError is
     * dropped.
     */
    override suspend fun deleteTransferBooking(serviceId: Long) {
        val token = (prefsWrapper.token() as NullableStringPreference).get()
        val params = TransferServiceCancelRequest.Params(
            token,
            serviceId
        )
        // The let block only checks and logs the reply, and its result is discarded, so the method
        // returns Unit.
        api.cancelTransferService(TransferServiceCancelRequest(params))
            .let {
                CoroutineLauncher.throwIfError(it)
                CoroutineLauncher.logResponse(it)
            }
    }

    /**
     * Despite its name, this method sends an annul-service request for the given id.
     */
    override suspend fun confirmTransferBooking(serviceId: Long) {
        val token = (prefsWrapper.token() as NullableStringPreference).get()
        val params = TransferServiceAnnulRequest.Params(
            token,
            serviceId
        )
        api.annulTransferService(TransferServiceAnnulRequest(params))
            .let {
                CoroutineLauncher.throwIfError(it)
                CoroutineLauncher.logResponse(it)
            }
    }

    /**
     * Despite its name, this method sends a purchase-service request for the given id, with the
     * same check-then-log handling.
     */
    override suspend fun cancelTransferBooking(serviceId: Long) {
        val token = (prefsWrapper.token() as NullableStringPreference).get()
        val params = TransferServicePurchaseRequest.Params(
            token,
            serviceId
        )
        api.purchaseTransferService(TransferServicePurchaseRequest(params))
            .let {
                CoroutineLauncher.throwIfError(it)
                CoroutineLauncher.logResponse(it)
            }
    }

}
