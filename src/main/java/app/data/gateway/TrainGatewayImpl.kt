package app.data.gateway

import android.net.Uri

import app.api.ApiService
import app.api.TrainSeatsApi
import app.domain.TrainApi
import app.mapper.ResponseMappers2
import app.mapper.ServiceMappers
import app.mapper.AlleVoMappers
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

class TrainGatewayImpl(
  private val api: ApiService,
  private val trainSchemaApi: TrainSeatsApi,
  private val prefsWrapper: PrefsWrapper
) : TrainApi {
  override suspend fun getTrainPenalties(
    orderId: Long,
    ticketIds: List<Long>
  ): List<TrainTicketPenalty> {
    // The token is read fresh on each call rather than cached in the gateway.
    val token = prefsWrapper.tokenPreference().get()
    val request = TrainTicketCancelRequest(
      TrainTicketCancelRequest.Params(
        token = token,
        orderId = orderId,
        tickets = TrainTicketCancelRequest.TicketsParams(id = ticketIds),
        0
      )
    )
    val response = api.getTrainTicketPenalty(request)
    response.checkResponse()
    response.checkErrors()
    // Mapping runs only after both checks on the response have returned.
    return ServiceMappers.trainPenaltyMapper(response)
  }

  override suspend fun confirmTrainBooking(orderId: Long) {
    val token = prefsWrapper.tokenPreference().get()
    val request = TrainTicketPurchaseRequest(TrainTicketPurchaseRequest.Params(token, orderId))
    val response = api.purchaseTrainTicket(request)
    response.checkResponse()
    response.checkErrors()
  }

  override suspend fun cancelTrainTickets(orderId: Long, ticketIds: List<Long>) {
    val token = prefsWrapper.tokenPreference().get()
    val request = TrainTicketCancelRequest(
      TrainTicketCancelRequest.Params(
        token = token,
        orderId = orderId,
        tickets = TrainTicketCancelRequest.TicketsParams(id = ticketIds),
        1
      )
    )
    val response = api.cancelTrainTicket(request)
    response.checkResponse()
    response.checkErrors()
  }

  override suspend fun getSeatMapUri(
    tripId: Long, fromStationId: Long, toStationId: Long,
    carriageNumber: Int, segmentNumber: Int,
    gender: TrainSeat.SeatGender, passengerIds: List<Long>, fallbackSelectionIds: List<Long>
  ): Uri {
    val token = prefsWrapper.tokenPreference().get()
    val request = TrainSeatsWebRequest(
      token = token, stationDestId = toStationId, carIndex = carriageNumber,
      stationFromId = fromStationId, tripId = tripId, sex = gender.code,
      segmentIndex = segmentNumber,
      selectPassengers = passengerIds.ifEmpty { fallbackSelectionIds }
    )
    val response = trainSchemaApi.fetchCarSchema(request)
    return response.result!!.let { Uri.parse("https://" + it.url) }
  }

  override suspend fun selectCarriageClass(
    tripId: Long,
    fromStationId: Long,
    toStationId: Long,
    carriageClass: CarriageClass
  ): TrainCarriage {
    val token = prefsWrapper.tokenPreference().get()
    val request = TrainPlacesRequest(
      TrainPlacesRequest.Params(
        token = token,
        tripId = tripId,
        from = fromStationId,
        to = toStationId,
        carriageClass = carriageClass.code
      )
    )
    val response = api.getTrainPlaces(request)
    response.checkResponse()
    response.checkErrors()
    return ResponseMappers2.trainCarriageMapper(response)
  }

  override suspend fun searchTrains(
    fromCityId: Long,
    toCityId: Long,
    fromStationId: Long,
    toStationId: Long,
    date: LocalDate,
    userIds: List<Long>,
    employeeIds: List<Long>
  ): List<TorraVan> {
    val token = prefsWrapper.tokenPreference().get()
    // User entries come before employee entries, and both ids are sent as strings.
    val alleVoUsers = userIds.map { AlleVoUserParams(userId = it.toString()) } +
      employeeIds.map { AlleVoUserParams(employeeId = it.toString()) }
    val request = TrainVariantsRequest(
      TrainVariantsRequest.Params(
        token,
        from = fromCityId,
        to = toCityId,
        alleVoUsers = AlleVoUsersParams(alleVoUsers),
        segment = TrainVariantsRequest.TrainSegment(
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

    // Policies from all directions, variants and segments are pooled into one list. A null
    // direction list leaves every class without restrictions.
    val policies = response.result!!.searchResponseDirection?.let { directions ->
      directions.flatMap { direction -> direction.searchResponseVariant.orEmpty() }
        .flatMap { variant -> variant.searchResponseSegment.orEmpty() }
        .flatMap { segment -> segment.alleVo.orEmpty() }
        .map { AlleVoMappers.alleVoRestrictionMapper(it) }
    } ?: emptyList()

    // Each class's restrictions are replaced by the pooled policies whose variantId equals its
    // classTypeId.
    return ResponseMappers2.aviaVariantDirectionMapper(response).map {
      it.copy(classes = it.classes.map { classService ->
        classService.copy(restrictions = policies.filter { policy -> policy.variantId == classService.classTypeId })
      })
    }
  }

  override suspend fun createTrainBooking(
    tripId: Long, routeId: Long, contact: String,
    carriage: TrainCarriage, passengers: List<Passenger>, tariffType: Int
  ): TrainBookingDigest {
    // Each passenger is paired with the first seat linked to their id, or null if no seat carries
    // it.
    val mapping = passengers.map { p -> p to carriage.seats.find { it.linkedPassengerId == p.passengerId } }
    val everyCloseDriver = mapping.all { (_, seat) ->
      seat?.sex == TrainSeat.SeatGender.MALE || seat?.sex == TrainSeat.SeatGender.MEN
    }
    val everyFemale = mapping.all { (_, seat) -> seat?.sex == TrainSeat.SeatGender.FEMALE }

    // The order of these branches matters. With gender-aware carriages, "m" needs every
    // passenger's seat to be MALE or MEN, and "f" needs every seat to be FEMALE. A passenger with
    // no linked seat has a null sex and so forces "c". An empty passenger list makes all() true
    // and yields "m".
    val sexe = when {
      !carriage.hasGender -> "n"
      carriage.hasGender == everyCloseDriver -> "m"
      carriage.hasGender == everyFemale -> "f"
      else -> "c"
    }

    val token = prefsWrapper.tokenPreference().get()
    val request = TrainBookingRequest(
      TrainBookingRequest.Params(
        token = token,
        tripId = tripId,
        tariffType = tariffType,
        carriage = TrainBookingRequest.TripSetterArrayParams(
          data = listOf(
            TrainBookingRequest.TripSetterParams(
              routeId = routeId,
              number = carriage.number,
              carType = carriage.type.code,
              travelPlan = 1,
              forWomen = sexe,
              needRegistr = if (carriage.hasOnlineRegistration) 1 else 0,
              services = carriage.classService,
              email = contact
            )
          )
        ),
        places = TrainBookingRequest.TrainPlacesParams(
          data = carriage.seats.map { place ->
            TrainBookingRequest.TrainPlaceParams(
              number = place.number,
              passengerId = place.linkedPassengerId ?: 0L,
              tariff = place.tariff.toLong()
            )
          }
        ),
        passengers = TrainBookingRequest.PassengersParams(
          data = passengers.map { p ->
            TrainBookingRequest.PassengerParams(p.passengerId, p.selectedDocument!!.id)
          }
        )
      )
    )
    val response = api.bookTrain(request)
    response.checkResponse()
    response.checkErrors()
    return ServiceMappers.trainBookingDigestMapper(response)
  }
}
