/*
 * Gives three cancelling use cases short aliases and an extension each that builds the use case's
 * params object from plain ids and invokes it, returning its result unchanged.
 */
package ru.cybenia.app.presentation.trips.details

import app.avia3.CancelAviaTicketUseCase
import app.trip.BusServiceCancelUseCase
import ru.cybenia.app.domain.model.params.AviaTicketCancelParams
import ru.cybenia.app.domain.model.params.TrainTicketCancelParams
import ru.cybenia.app.domain.model.service.BusCancelAmount
import train.usecase.CancelTrainTicketUseCase

// The trip details presenter's names for the cancelling use cases, in the form it calls them.

typealias TrainUseCase = CancelTrainTicketUseCase

typealias BusUseCase = BusServiceCancelUseCase

typealias ReservationUseCase = CancelAviaTicketUseCase

/**
 * The argument order matches TrainTicketCancelParams: service id first, then the ticket ids.
 */
suspend fun TrainUseCase.cancelTrainTicket(serviceId: Long, ticketIds: List<Long>) =
    this(TrainTicketCancelParams(serviceId, ticketIds))

/**
 * orderId and passengers go positionally into BusServiceCancelUseCase.Params.
 */
suspend fun BusUseCase.cancelBusService(orderId: Long, passengers: List<BusCancelAmount.CancelTicket>) =
    this(BusServiceCancelUseCase.Params(orderId, passengers))

/**
 * Same shape as the train call: service id, then the avia ticket ids, in AviaTicketCancelParams.
 */
suspend fun ReservationUseCase.cancelTickets(serviceId: Long, ticketIds: List<Long>) =
    this(AviaTicketCancelParams(serviceId, ticketIds))

// Named by TripDetailsPresenter's injections only; nothing calls them.

class SendTripUseCase

class HotelUseCase

class TripAcceptanceUseCase

class AirlineUseCase

class TransferUseCase

class TaxiUseCase

class PassengerUseCase

class GetFilesUseCase

class GetTradeAnalyticTypesForTripTypesUseCase

class GetContactUseCase

class TripApprovalUseCase
