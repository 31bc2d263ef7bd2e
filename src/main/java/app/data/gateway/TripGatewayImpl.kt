/*
 * Implements the trip and expense gateway by turning each domain call into one request on the API
 * service. Every method reads the stored session token synchronously, wraps it with its arguments
 * in a request object and sends it. It then runs validateResponse followed by processResponse on
 * the reply before any mapping. Replies that carry data go through ResponseMappers into domain
 * values such as trips, expenses, files and PDFs, while the rest return Unit. Dates become text
 * with fixed patterns and file bytes become Base64 here, so callers pass plain domain values.
 */
package app.data.gateway

import android.util.Base64

import app.api.ApiService
import app.domain.TripExpenseGateway
import app.mapper.ResponseMappers
import app.network.processResponse
import app.network.validateResponse
import prefs.PrefsWrapper
import app.update.formatDate
import app.update.formatDateTime

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

import org.json.JSONArray

import ru.cybenia.app.data.network.model.request.UserIdPayload
import ru.cybenia.app.data.network.model.request.UserIdsPayload
import ru.cybenia.app.data.network.model.request.order.AnnulTicketRequest
import ru.cybenia.app.data.network.model.request.order.DeleteOrderTalleTraRequest
import ru.cybenia.app.data.network.model.request.order.DeleteTaxiVoucherRequest
import ru.cybenia.app.data.network.model.request.order.DeleteTripExpenseFileRequest
import ru.cybenia.app.data.network.model.request.order.DeleteTripFileRequest
import ru.cybenia.app.data.network.model.request.order.GetBlankRequest
import ru.cybenia.app.data.network.model.request.order.GetFileImagePreviewRequest
import ru.cybenia.app.data.network.model.request.order.GetOrderPossibleExpenseRequest
import ru.cybenia.app.data.network.model.request.order.GetOrderTalleTraRequest
import ru.cybenia.app.data.network.model.request.order.GetOrdersRequest
import ru.cybenia.app.data.network.model.request.order.GetReservationRequest
import ru.cybenia.app.data.network.model.request.order.GetTicketsZipRequest
import ru.cybenia.app.data.network.model.request.order.GetTravelPlanPdfRequest
import ru.cybenia.app.data.network.model.request.order.GetTripExpenseFileRequest
import ru.cybenia.app.data.network.model.request.order.PrintTalleTraPdfRequest
import ru.cybenia.app.data.network.model.request.order.RestoreRequest
import ru.cybenia.app.data.network.model.request.order.SetOrderPassengerActivityRequest
import ru.cybenia.app.data.network.model.request.order.SetOrderPassengerReadyToSendRequest
import ru.cybenia.app.data.network.model.request.order.SetOrderTalleTraRequest
import ru.cybenia.app.data.network.model.request.order.SetOrderTalleTraRequest.Params.ExpensesPayload
import ru.cybenia.app.data.network.model.request.order.SetOrderTalleTraRequest.Params.ExpensesPayload.TalleTraDTO
import ru.cybenia.app.data.network.model.request.order.SetTaxiVoucherRequest
import ru.cybenia.app.data.network.model.request.order.SetTripFileRequest
import ru.cybenia.app.data.network.model.request.order.SetTripPassengersRequest
import ru.cybenia.app.data.network.model.request.order.TripDetailsRequest
import ru.cybenia.app.data.network.model.request.order.TripUpdateEmployeeRequest
import ru.cybenia.app.data.network.model.request.order.UpdateTripRequest
import ru.cybenia.app.data.network.model.request.order.UploadTalleTraFileRequest
import ru.cybenia.app.data.network.model.response.payload.TripExpenseFilePayload
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.RemotePdfFile
import ru.cybenia.app.domain.model.SearchType
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.TripExpense.TalleTraType
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.domain.model.TripPlace
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.service.TaxiFare
import ru.cybenia.app.domain.model.variant.ExpenseRespondParams

/**
 * Holds only the API service and the preferences wrapper, so its methods share no mutable state of
 * their own.
 */
class TripGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper
) : TripExpenseGateway {

    override suspend fun removeTripExpense(expenseId: Long, tripId: Long) {
        // blockingGet holds the calling thread until the stored session token is emitted, and the
        // same read comes before the network call in every method here.
        val token = prefsWrapper.sessionPreference().blockingGet()
        // Sends expenseId as the voucher to delete within trip tripId, using the taxi-voucher
        // deletion request.
        val request = DeleteTaxiVoucherRequest(DeleteTaxiVoucherRequest.Params(token, tripId, expenseId))
        val response = api.deleteTaxiVoucher(request)
        // validateResponse runs before processResponse, and the reply is not used further, so the
        // method ends with Unit once both calls return.
        response.validateResponse()
        response.processResponse()
    }



    override suspend fun deleteTrip(tripId: Long) {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // Removes a trip through the ticket annulment request, which carries only the token and
        // tripId.
        val request = AnnulTicketRequest(AnnulTicketRequest.Params(token, tripId))
        val response = api.annulTicket(request)
        response.validateResponse()
        response.processResponse()
    }


    override suspend fun getTrip(tripId: Long): Trip {
        val token = prefsWrapper.sessionPreference().blockingGet()
        val request = TripDetailsRequest(TripDetailsRequest.Params(token, tripId))
        // also keeps the reply as json while running both response checks, so mapping only starts
        // after both have returned.
        val json = api.getTripDetails(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // ResponseMappers.trip builds the domain Trip from the details reply.
        return ResponseMappers.trip(json)
    }

    override suspend fun getPdfFile(orderId: Int, documentId: Int): RemotePdfFile {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // orderId and documentId go unchanged into the blank request, and pdfBase64 wraps the
        // Base64 document from the reply.
        val request = GetBlankRequest(GetBlankRequest.Params(token, orderId, documentId))
        val json = api.getBlank(request).also {
            it.validateResponse()
            it.processResponse()
        }
        return ResponseMappers.pdfBase64(json)
    }



    override suspend fun searchExpenses(
        query: String,
        searchType: SearchType,
        page: Long,
        ascending: Boolean
    ): List<Trip> {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // The positional search record gets query only in the slots that match searchType and an
        // empty string everywhere else. For example, EMPLOYEE with query abc puts abc in the
        // eleventh argument only, and ORDER_BY_PNR fills two slots with the same text. Search
        // types without a branch here send no query. page is narrowed with toInt, which keeps only
        // the low 32 bits.
        val allSearchParams = GetOrdersRequest.SearchParamsOrders(
            null,
            null,
            if (searchType == SearchType.COMPANY_NAME) query else "",
            if (searchType == SearchType.ORDER_BY_FLIGHT) query else "",
            page.toInt(),
            ascending,
            "",
            "",
            if (searchType == SearchType.ORDER_BY_NUMBER) query else "",
            if (searchType == SearchType.ORDER_BY_NAME) query else "",
            if (searchType == SearchType.EMPLOYEE) query else "",
            "",
            null,
            if (searchType == SearchType.ORDER_BY_PNR) query else "",
            if (searchType == SearchType.ORDER_BY_PNR) query else "",
            "",
            null,
            "",
            null,
            if (searchType == SearchType.ORDER_BY_TICKET) query else "",
            "",
            ""
        )
        val request = GetOrdersRequest(
            GetOrdersRequest.Params(allSearchParams, token)
        )
        val json = api.listOrders(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // listOfOrders maps the order list reply to trips.
        return ResponseMappers.listOfOrders(json)
    }


    override suspend fun setExpensesApproved(tripId: Long, userIds: List<Long>, readyToSend: Boolean) {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // Wraps each id in its own UserIdPayload and keeps the list order, so an empty list sends
        // an empty payload.
        val userIdsPayload = UserIdsPayload(
            userIds.map { userId: Long ->
                UserIdPayload(userId)
            }
        )
        // readyToSend is sent as the delete flag of the passenger request, and tripId is sent as
        // the order id.
        val request = SetTripPassengersRequest(
            SetTripPassengersRequest.Params(
                sessionId = token,
                delete = readyToSend,
                orderId = tripId,
                userIds = userIdsPayload
            )
        )
        // The reply is only checked, and nothing from it is returned.
        api.setTripPassengers(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }

    override suspend fun getTalleTra2(orderId: Long): List<TripExpense> {
        val token = prefsWrapper.sessionPreference().blockingGet()
        val request = GetOrderTalleTraRequest(GetOrderTalleTraRequest.Params(token, orderId))
        val json = api.getOrderTalleTra(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // A null talleTra list gives an empty result instead of null, and each entry is mapped by
        // expenseDetails in order.
        return json.result.talleTra
            ?.map { tripExpense ->
                ResponseMappers.expenseDetails(tripExpense)
            }
            .orEmpty()
    }


    override suspend fun submitTalleTra(orderId: Long) {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // Only the token and orderId are sent to mark the passenger ready to send.
        val request = SetOrderPassengerReadyToSendRequest(SetOrderPassengerReadyToSendRequest.Params(
            token, orderId))
        api.setOrderPassengerReadyToSend(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }



    override suspend fun getExpenseReportPdf(
        orderId: Long,
        tripId: Long,
        code: String
    ): RemotePdfFile {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // tripId is sent as userId and code as the document type of the printed report.
        val request = PrintTalleTraPdfRequest(PrintTalleTraPdfRequest.Params(
            sessionId = token,
            orderId = orderId,
            userId = tripId,
            type = code
        ))
        val json = api.printTalleTraPdf(request).also {
            it.validateResponse()
            it.processResponse()
        }
        return ResponseMappers.pdfBase64(json)
    }

    override suspend fun addTripExpense(
        tripId: Long,
        employeeId: Long,
        orderId: Long,
        startDate : LocalDate?,
        endDate : LocalDate?,
        serviceId: Long
    ): TripExpense {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // orderId is sent as countryId and serviceId as regionId, and employeeId becomes userId. A
        // null start or end date is sent as an empty string, and otherwise it is formatted as
        // yyyy-MM-dd.
        val request = GetOrderPossibleExpenseRequest(GetOrderPossibleExpenseRequest.Params(
            sessionId = token, tripId =  tripId, userId = employeeId, countryId = orderId,
            regionId =  serviceId, startDate = startDate?.formatDate("yyyy-MM-dd").orEmpty(), endDate = endDate?.formatDate("yyyy-MM-dd").orEmpty()))
        val json = api.getOrderPossibleExpense(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // tripExpenseFromResponse builds the single expense from the possible-expense reply.
        return ResponseMappers.tripExpenseFromResponse(json)
    }

    override suspend fun deleteTripExpense(expenseId: Long, tripId: Long) {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // expenseId is sent as orderId and tripId as userId of the passenger activity request.
        val request = SetOrderPassengerActivityRequest(SetOrderPassengerActivityRequest.Params(
            sessionId = token, orderId = expenseId,  userId = tripId
        ))
        api.setOrderPassengerActivity(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }


    override suspend fun loadExpenseDetails(expenseId: Long, tripId: Long) {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // expenseId and tripId fill the two positions after the token, followed by a constant 0.
        val request = TripUpdateEmployeeRequest(TripUpdateEmployeeRequest.Params(
            token, expenseId, tripId, 0
        ))
        api.updateTripEmployee(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }


    override suspend fun uploadExpenseFile(expenseId: Long, tripId: Int, accountId: Long, fileData: FileData) {
        // NO_WRAP produces one Base64 line with no line breaks, and this string is what goes into
        // the file payload.
        val base64Content = Base64.encodeToString(fileData.content, Base64.NO_WRAP)
        val token = prefsWrapper.sessionPreference().blockingGet()
        // The Int tripId is widened to Long as the file id, accountId becomes tripExpenseId and
        // expenseId becomes the order id.
        val request = UploadTalleTraFileRequest(UploadTalleTraFileRequest.Params(
            sessionId = token, file = TripExpenseFilePayload(
                id = tripId.toLong(),
                content = base64Content,
                name = fileData.fileName,
                type = fileData.filetype,
                tripExpenseId = accountId), orderId = expenseId
        ))
        api.uploadTalleTraFile(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }

    override suspend fun getExpenseFile(tripId: Int, type: String): TripExpenseFile {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // tripId is sent as the file id and type as the preview source.
        val request = GetFileImagePreviewRequest(GetFileImagePreviewRequest.Params(
            sessionId = token, fileId = tripId, source = type
        ))
        val json = api.getFileImagePreview(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // Pairs the requested id with the returned file so the mapper receives both together.
        return ResponseMappers.tripExpenseFilePreview(tripId to json.result.file)
    }



    override suspend fun updateTripExpense(
        expenseId: Long,
        tripId: Long,
        tripType: Long,
        isActive: Boolean,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        userIds: List<Long>,
        partnerOrganisation: String,
        cost: BigDecimal,
        cities: List<TripPlace>,
        responsible: Boolean,
        insuranceType: Long,
        tariff: Long
    ): Long {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // The first slot gets 2 when isActive is true and 0 otherwise. Dates keep only the
        // yyyy-MM-dd part, and nulls become empty strings. cost goes through toFloat, which keeps
        // about seven significant digits, so 12345678.91 is sent as 1.2345679E7. Each city becomes
        // a place payload tied to expenseId, with its dates formatted the same way.
        val request = UpdateTripRequest(UpdateTripRequest.Params(
            sessionId = token, orderId = expenseId, orderData = UpdateTripRequest.OrderDataPayload(
                if (isActive) 2 else 0, partnerOrganisation, tripType, tripId,
                startDate?.formatDateTime("yyyy-MM-dd").orEmpty(), endDate?.formatDateTime("yyyy-MM-dd").orEmpty(),
                cost.toFloat(), UpdateTripRequest.SetOrderUserIdsParam(userIds),
                insuranceType, responsible, tariff,
                cities.map { place ->  UpdateTripRequest.OrderPlacePayload(
                    place.id, expenseId, place.startDate?.formatDateTime("yyyy-MM-dd").orEmpty(), place.endDate?.formatDateTime("yyyy-MM-dd").orEmpty(),
                    place.cityId, place.cityName, place.countryCode,
                    place.organisation, place.tripPurpose)}
            )
        ))
        val json = api.updateTrip(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // Returns only the id of the trip mapped from the update reply.
        return ResponseMappers.trip(json).id
    }

    override suspend fun getExpenseFiles(expenseId: Long): List<TripExpenseFile> {
        val token = prefsWrapper.sessionPreference().blockingGet()
        val request = GetTripExpenseFileRequest(GetTripExpenseFileRequest.Params(
            sessionId = token, tripExpenseId = expenseId
        ))
        val json = api.getTripExpenseFile(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // Maps each returned file in order to a TripExpenseFile.
        return json.result.files.map { ResponseMappers.tripExpenseFile(it) }
    }

    override suspend fun clearExpenseFiles(expenseId: Long) {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // expenseId is passed as the fileId of the expense-file deletion.
        val request = DeleteTripExpenseFileRequest(DeleteTripExpenseFileRequest.Params(
            sessionId = token, fileId = expenseId
        ))
        api.deleteTripExpenseFile(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }

    override suspend fun getReceiptPdf(expenseId: Long, accountId: Long): RemotePdfFile {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // expenseId is sent as serviceId and accountId as num, and the reservation reply is read
        // as a Base64 PDF.
        val request = GetReservationRequest(GetReservationRequest.Params(
            sessionId = token, serviceId = expenseId, num = accountId
        ))
        val json = api.getReservation(request).also {
            it.validateResponse()
            it.processResponse()
        }
        return ResponseMappers.pdfBase64(json)
    }

    override suspend fun isServiceExpenseAllowed(orderId: Long, serviceType: ServiceType): Boolean {
        val token = prefsWrapper.sessionPreference().blockingGet()
        val request = RestoreRequest(RestoreRequest.Params(
            sessionId = token, serviceId = orderId
        ))
        val json = api.restoreOrder(request).also {
            it.validateResponse()
            it.processResponse()
        }

        // The restore info decides the answer, using the price flag and the rebook entry for the
        // given service type.
        val restoreInfo = json.result.serviceRestoreInfo
        // A null isPriceChanged counts as false.
        val priceOk = restoreInfo.isPriceChanged == true
        // Starts as true, so any service type without a branch below leaves the result true
        // whatever the reply holds.
        var other = true
        // For each listed type, other is true only when that type's rebook entry is null.
        when( serviceType) {
            ServiceType.TRAIN ->  {
                other = json.result.serviceRestoreInfo.trainRebook == null }
            ServiceType.AVIA ->  {
                other = json.result.serviceRestoreInfo.aviaRebook == null }
            ServiceType.BUS ->  {
                other = json.result.serviceRestoreInfo.busRebook == null }
            ServiceType.HOTEL ->  {
                other = json.result.serviceRestoreInfo.hotelRebook == null }
            ServiceType.VIP_HALL ->  {
                other = json.result.serviceRestoreInfo.alraBexRebook == null }
            else -> Unit
        }
        // True when the price changed or no rebook entry exists for the type. For example, TRAIN
        // with isPriceChanged false and a trainRebook present gives false. The same reply with
        // isPriceChanged true gives true.
        return priceOk || other
    }


    override suspend fun setExpenseReimbursable(notReimbursable: Boolean, expenseId: Long): List<Trip> {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // Reuses the order search record with every text slot empty. expenseId.toInt() lands in
        // the page slot and notReimbursable in the ascending slot, the same positions
        // searchExpenses uses.
        val allSearchParams = GetOrdersRequest.SearchParamsOrders(
            null, null, "", "", expenseId.toInt(), notReimbursable, "", "", "", "", "", "",
            null, "", "", "", null, "", null, "", "", ""
        )
        val request = GetOrdersRequest(GetOrdersRequest.Params(
            allSearchParams, token
        ))
        // This method calls getOrders, while searchExpenses calls listOrders, and both replies go
        // through listOfOrders.
        val json = api.getOrders(request).also {
            it.validateResponse()
            it.processResponse()
        }

        return ResponseMappers.listOfOrders(json)
    }


    override suspend fun resetExpenses(expenseId: Long) {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // expenseId is sent as the fileId of the trip file deletion.
        val request = DeleteTripFileRequest(DeleteTripFileRequest.Params(
            sessionId = token, fileId = expenseId
        ))
        api.deleteTripFile(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }


    override suspend fun attachExpenseFile(fileData: FileData, orderId: Long) {
        // Uses the same single-line Base64 encoding as uploadExpenseFile.
        val base64Content = Base64.encodeToString(
            fileData.content, Base64.NO_WRAP
        )
        val token = prefsWrapper.sessionPreference().blockingGet()
        // orderId becomes the trip id of the attached file, and name and type come straight from
        // fileData.
        val request = SetTripFileRequest(SetTripFileRequest.Params(
            sessionId = token, file = SetTripFileRequest.Payload(
                content = base64Content!!, tripId = orderId,
                name = fileData.fileName, type = fileData.filetype
            )
        ))
        api.setTripFile(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }


    override suspend fun buildExpenseParams(
        expenseId: Long,
        tripId: Long,
        expensesType: TalleTraType,
        serviceName: String,
        expenseNumber: Long,
        price: Float,
        startDate: LocalDate?,
        endDate: LocalDate?,
        supplier: String?,
        quantity: Int?,
        tax: Float,
        currencyCode: Int,
        taxId: Int,
        text: String,
        ticketId: Long,
        rateId: Long,
        dateTextValue: LocalDateTime?
    ): ExpenseRespondParams {
        // Builds a one-element expense list shaped by type. DAILY fills the region, company,
        // country and currency fields and a yyyy-MM-dd date range. PREPAYMENT sends only ids,
        // name, amount and timestamps. EXPENSES sends document fields. Any other type sends an
        // empty ExpensesPayload.
        val payload = when (expensesType) {
            // expenseNumber becomes expenseId, tripId the user id and expenseId the trip id.
            // rateId, taxId, text and ticketId fill the company, country, region name and region
            // id.
            TalleTraType.DAILY  ->
              ExpensesPayload(listOf(TalleTraDTO(    expenseId =  expenseNumber, expenseUserId =  tripId,
                expenseTripId = expenseId, expenseCompanyId = rateId, expenseCountryId = taxId, regionName =  text, regionId = ticketId,
                type =  expensesType.code, name =  serviceName, payType =  0,
                summ = price.toDouble(), startDate =  startDate?.formatDate("yyyy-MM-dd").orEmpty(),
                endDate = endDate?.formatDate("yyyy-MM-dd").orEmpty(), createdAt =  dateTextValue?.formatDateTime("yyyy-MM-dd HH:mm:ss").orEmpty(),
                updatedAt =   dateTextValue?.formatDateTime("yyyy-MM-dd HH:mm:ss").orEmpty(), currencyId = currencyCode))
            )
        // Created and updated times both come from dateTextValue, formatted to the second, or are
        // empty when it is null.
        TalleTraType.PREPAYMENT  -> ExpensesPayload(listOf(TalleTraDTO(
              expenseId =  expenseNumber, expenseUserId =  tripId, expenseTripId = expenseId,
              type =  expensesType.code, name =  serviceName, payType =  0,
              summ = price.toDouble(),
              createdAt =  dateTextValue?.formatDateTime("yyyy-MM-dd HH:mm:ss").orEmpty(),
              updatedAt =   dateTextValue?.formatDateTime("yyyy-MM-dd HH:mm:ss").orEmpty()))
         )
        // expenseNumber fills both expenseId and expenseTripId, and tripId is not sent here. A
        // null quantity becomes docType 0, a null supplier becomes an empty docNumber, and
        // startDate becomes docDate. price and tax are widened from Float to Double, so their
        // float rounding carries over.
        TalleTraType.EXPENSES  -> ExpensesPayload(listOf(TalleTraDTO(
            expenseId =  expenseNumber, expenseTripId = expenseNumber,
            type =  expensesType.code, name =  serviceName, payType =  0,
            summ = price.toDouble(), tax =  tax.toDouble(), docType =   quantity ?: 0,
            docNumber = supplier.orEmpty(), docDate = startDate?.formatDate("yyyy-MM-dd").orEmpty(),
            createdAt =  dateTextValue?.formatDateTime("yyyy-MM-dd HH:mm:ss").orEmpty(),
            updatedAt =   dateTextValue?.formatDateTime("yyyy-MM-dd HH:mm:ss").orEmpty()))
         )
        else -> ExpensesPayload()
        }

        // The token is read only after the payload is built, so a type with no branch still sends
        // a request with an empty payload.
        val token = prefsWrapper.sessionPreference().blockingGet()
        val request = SetOrderTalleTraRequest(SetOrderTalleTraRequest.Params(
            sessionId = token , userId = tripId, orderId = expenseId, expenses = payload
        ))
        val response = api.setOrderTalleTra(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // expenseParams maps the reply to the ExpenseRespondParams returned to the caller.
        return ResponseMappers.expenseParams(response)
    }

    override suspend fun dismissExpenseRequest(orderId: Long) {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // orderId is sent as the talleTraId to delete.
        val request = DeleteOrderTalleTraRequest(DeleteOrderTalleTraRequest.Params(
            sessionId = token , talleTraId = orderId
        ))
        api.deleteOrderTalleTra(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }

    override suspend fun getExpenseComment(orderId: Long, tripId: Long ): String {
        val token = prefsWrapper.sessionPreference().blockingGet()
        // orderId and tripId, sent as serviceId, request the tickets archive.
        val request = GetTicketsZipRequest(GetTicketsZipRequest.Params(
            sessionId = token , orderId =  orderId, serviceId =  tripId
        ))
        val response = api.getTicketsZip(request).also {
            it.validateResponse()
            it.processResponse()
        }
        // Reads the archive reply with the PDF mapper and returns only its data string, not a
        // RemotePdfFile.
        return ResponseMappers.pdfBase64(response).data
    }


    override suspend fun saveTaxiFares(
        orderId: Long,
        usedFares: List<TaxiFare>,
        currencyId: String,
        comment: String,
        sum: Double,
        tariffId: Long,
        finish: Int,
        sumProcessed: Long?
    ) {
        // Collects each fare code into a JSON array that is sent as text, so for codes A and B the
        // field becomes ["A","B"]. An empty list sends [].
        val array = JSONArray()
        usedFares.map { taxiFare ->
            array.put(taxiFare.code)
        }
        val token = prefsWrapper.sessionPreference().blockingGet()
        // Arguments are placed by position: currencyId goes to dateFrom, comment to dateTo,
        // tariffId to userId and sumProcessed to voucherId, which may be null. finish 0 sends no
        // rides limit (null), and any other value, such as 3, is sent as it is.
        val request = SetTaxiVoucherRequest(SetTaxiVoucherRequest.Params(
            sessionId = token, orderId =  orderId, taxiVoucher = SetTaxiVoucherRequest.TaxiVoucherRequest(
                classes = array.toString(), dateFrom = currencyId,
                dateTo = comment, summ = sum, userId = tariffId,
                ridesLimit = if (finish == 0) null else finish, voucherId = sumProcessed)))
        api.setTaxiVoucher(request).also {
            it.validateResponse()
            it.processResponse()
        }
    }

    override suspend fun getTicketPdf(orderId: Long, tripId: Long): RemotePdfFile =
        with(prefsWrapper) {
            val token = sessionPreference().blockingGet()
            // tripId is sent as userId of the travel plan request, and the reply is mapped as a
            // Base64 PDF.
            val request = GetTravelPlanPdfRequest(params = GetTravelPlanPdfRequest.Params(
                sessionId = token, orderId = orderId, userId = tripId,
            ))
            val response = api.getTravelPlanPdf(request).also {
                it.validateResponse()
                it.processResponse()
            }
            ResponseMappers.pdfBase64(response)
        }
}
