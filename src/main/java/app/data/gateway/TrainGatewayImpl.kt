package app.data.gateway

import android.net.Uri

import app.api.ApiService
import app.api.TrainSeatsApi
import app.domain.TrainApi
import app.mapper.TrainPlacesMapper
import app.mapper.TrainTicketPenaltyMapper
import app.mapper.TrainVariantsMapper
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.domain.model.variant.train.TrainCarriagesInfo
import app.mapper.TrainBookingDigestMapper
import app.mapper.AlleVoRestrictionMapper
import app.network.checkErrors
import app.network.checkResponse
import prefs.PrefsWrapper
import app.update.formatTemporal

import java.time.LocalDate

import ru.cybenia.app.data.network.model.request.AlleVoUserParams
import ru.cybenia.app.data.network.model.request.AlleVoUsersParams
import ru.cybenia.app.data.network.model.request.train.TrainBookingRequest
import ru.cybenia.app.data.network.model.request.train.TrainPlacesRequest
import ru.cybenia.app.data.network.model.request.train.TrainSeatsWebRequest
import ru.cybenia.app.data.network.model.request.train.TrainTicketCancelRequest
import ru.cybenia.app.data.network.model.request.train.TrainTicketPurchaseRequest
import ru.cybenia.app.data.network.model.request.train.TrainVariantsRequest
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.service.train.TrainBookingDigest
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty
import ru.cybenia.app.domain.model.variant.train.TrainCarriage
import ru.cybenia.app.domain.model.variant.train.TrainSeat
import ru.cybenia.app.domain.model.variant.train.TorraVan

/**
 * Implements TrainApi by building request objects for ApiService and TrainSeatsApi, each stamped
 * with the session token read from PrefsWrapper at call time, and turning the replies into domain
 * models through the mappers.
 */
class TrainGatewayImpl(
  private val api: ApiService,
  private val trainSchemaApi: TrainSeatsApi,
  private val prefsWrapper: PrefsWrapper
) : TrainApi {
  /**
   * Uses the same TrainTicketCancelRequest shape as cancelTrainTickets, but passes 0 instead of 1
   * as the last argument and sends it to the penalty endpoint, so no tickets are cancelled here.
   */
  override suspend fun getTrainPenalties(
    orderId: Long,
    ticketIds: List<Long>
  ): List<TrainTicketPenalty> {
    // The token is read fresh on every call, so a token saved to preferences between calls is used
    // by the next request.
    val token = prefsWrapper.tokenPreference().get()
    val request = TrainTicketCancelRequest(
      TrainTicketCancelRequest.Params(
        sessionId = token,
        globalServiceId = orderId,
        ticketIds = TrainTicketCancelRequest.TicketsParams(int = ticketIds),
        0
      )
    )
    val response = api.getTrainTicketPenalty(request)
    // The response goes through checkResponse and then checkErrors before the mapper reads it.
    response.checkResponse()
    response.checkErrors()
    // The mapper's return value is cast unchecked, so a list holding other element types would
    // only fail later, where an element is read.
    @Suppress("UNCHECKED_CAST")
    return TrainTicketPenaltyMapper.INSTANCE.invoke(response) as List<TrainTicketPenalty>
  }

  override suspend fun confirmTrainBooking(orderId: Long) {
    val token = prefsWrapper.tokenPreference().get()
    // Takes only the token and the order id: no ticket or passenger data is sent.
    val request = TrainTicketPurchaseRequest(TrainTicketPurchaseRequest.Params(token, orderId))
    val response = api.purchaseTrainTicket(request)
    response.checkResponse()
    response.checkErrors()
  }

  override suspend fun cancelTrainTickets(orderId: Long, ticketIds: List<Long>) {
    val token = prefsWrapper.tokenPreference().get()
    // Differs from the penalty request only in the final argument (1 here) and in the endpoint it
    // is sent to.
    val request = TrainTicketCancelRequest(
      TrainTicketCancelRequest.Params(
        sessionId = token,
        globalServiceId = orderId,
        ticketIds = TrainTicketCancelRequest.TicketsParams(int = ticketIds),
        1
      )
    )
    val response = api.cancelTrainTicket(request)
    response.checkResponse()
    response.checkErrors()
  }

  override suspend fun getSeatMapUri(
    tripId: Long, companyId: Long, variantId: Long,
    carriageNumber: Int, passengersCount: Int,
    gender: TrainSeat.SeatGender, passengerIds: List<Long>, fallbackSelectionIds: List<Long>
  ): Uri {
    val token = prefsWrapper.tokenPreference().get()
    val request = TrainSeatsWebRequest(
      sessionId = token, variantId = variantId, carNumber = carriageNumber,
      companyId = companyId, orderId = tripId, placesGender = gender.code,
      totalAvailableTickets = passengersCount,
      alleVoUsers = passengerIds.ifEmpty { fallbackSelectionIds }
    )
    // Goes to TrainSeatsApi rather than ApiService, and the reply is not run through checkResponse
    // or checkErrors.
    val response = trainSchemaApi.fetchCarSchema(request)
    return response.result!!.let { Uri.parse("https://" + it.url) }
  }

  override suspend fun selectCarriageClass(
    tripId: Long,
    variantId: Long,
    companyId: Long,
    carriageClass: CarriageClass
  ): TrainCarriagesInfo {
    val token = prefsWrapper.tokenPreference().get()
    val request = TrainPlacesRequest(
      TrainPlacesRequest.Params(
        sessionId = token,
        orderId = tripId,
        variantId = variantId,
        companyId = companyId,
        type = carriageClass.code
      )
    )
    val response = api.getTrainPlaces(request)
    response.checkResponse()
    response.checkErrors()
    return TrainPlacesMapper(response)
  }

  override suspend fun searchTrains(
    tripId: Long,
    companyId: Long,
    fromStationId: Long,
    toStationId: Long,
    date: LocalDate,
    userIds: List<Long>,
    employeeIds: List<Long>
  ): List<TorraVan> {
    val token = prefsWrapper.tokenPreference().get()
    // Users go in the userId field and employees in the tpId field, both as strings; the combined
    // list holds userIds first, then employeeIds.
    val alleVoUsers = userIds.map { AlleVoUserParams(userId = it.toString()) } +
      employeeIds.map { AlleVoUserParams(tpId = it.toString()) }
    val request = TrainVariantsRequest(
      TrainVariantsRequest.Params(
        token,
        orderId = tripId,
        searchCompanyId = companyId,
        alleVo = AlleVoUsersParams(alleVoUsers),
        trainSegments = TrainVariantsRequest.TrainSegment(
          listOf(
            TrainVariantsRequest.TrainSegmentPayload(
              formatTemporal(date, "yyyy-MM-dd"),
              fromStationId.toString(),
              toStationId.toString(),
              employeeIds.size
            )
          )
        )
      )
    )
    val response = api.getTrainVariants(request)
    response.checkResponse()
    response.checkErrors()

    // Gathers every restriction from all directions, variants and segments into one flat list; a
    // null list at any level adds nothing, and a null direction list gives an empty result.
    val policies = response.result!!.searchResponseDirection?.let { directions ->
      directions.flatMap { direction -> direction.searchResponseVariant.orEmpty() }
        .flatMap { variant -> variant.searchResponseSegment.orEmpty() }
        .flatMap { segment -> segment.alleVo.orEmpty() }
        .map { AlleVoRestrictionMapper.INSTANCE.invoke(it) as AlleVoRestriction }
    } ?: emptyList()

    // Each class keeps only the restrictions whose variantId equals its classTypeId. For example,
    // a class with classTypeId 7 gets just the policies with variantId 7, and a class with no
    // match gets an empty list.
    return TrainVariantsMapper(response).map {
      it.copy(classes = it.classes.map { classService ->
        classService.copy(alleVoRestrictions = policies.filter { policy -> policy.variantId == classService.classTypeId })
      })
    }
  }

  override suspend fun createTrainBooking(
    tripId: Long, routeId: Long, contact: String,
    carriage: TrainCarriage, passengers: List<Passenger>, tariffType: Int
  ): TrainBookingDigest {
    // Pairs each passenger with the seat whose linkedPassengerId matches. A passenger with no
    // linked seat is paired with null, so their sex check below is false.
    val mapping = passengers.map { p -> p to carriage.seats.find { it.linkedPassengerId == p.passengerId } }
    val everyCloseDriver = mapping.all { (_, seat) ->
      seat?.sex == TrainSeat.SeatGender.MALE || seat?.sex == TrainSeat.SeatGender.MEN
    }
    val everyFemale = mapping.all { (_, seat) -> seat?.sex == TrainSeat.SeatGender.FEMALE }

    // If the carriage has no gender, the code is "n". Otherwise it is "m" when every mapped seat
    // is MALE or MEN, "f" when every seat is FEMALE, and "c" for a mix. Since all() is true on an
    // empty list, no passengers gives "m".
    val sexe = when {
      !carriage.hasGender -> "n"
      carriage.hasGender == everyCloseDriver -> "m"
      carriage.hasGender == everyFemale -> "f"
      else -> "c"
    }

    val token = prefsWrapper.tokenPreference().get()
    val request = TrainBookingRequest(
      TrainBookingRequest.Params(
        sessionId = token,
        orderId = tripId,
        allowDuplicate = tariffType,
        trainTripSetterArr = TrainBookingRequest.TripSetterArrayParams(
          traintripsetter = listOf(
            TrainBookingRequest.TripSetterParams(
              variantId = routeId,
              bedAccessories = if (carriage.needsBedding == true) 1 else 0,
              carNum = carriage.number,
              carType = carriage.type.code,
              coupeType = sexe,
              elreg = if (carriage.hasOnlineRegistration) 1 else 0,
              type = carriage.classService,
              logicalTrain = contact
            )
          )
        ),
        trainPlaces = TrainBookingRequest.TrainPlacesParams(
          trainplace = carriage.seats.map { place ->
            TrainBookingRequest.TrainPlaceParams(
              placeId = place.number,
              passengerId = place.linkedPassengerId ?: 0L,
              passengerPrice = place.tariff.toLong()
            )
          }
        ),
        passengers = TrainBookingRequest.PassengersParams(
          passenger = passengers.map { p ->
            TrainBookingRequest.PassengerParams(p.passengerId, p.selectedDocument!!.id)
          }
        )
      )
    )
    val response = api.bookTrain(request)
    response.checkResponse()
    response.checkErrors()
    // The mapper's result is cast to TrainBookingDigest, so any other type throws
    // ClassCastException here.
    return TrainBookingDigestMapper.INSTANCE.invoke(response) as TrainBookingDigest
  }
}
