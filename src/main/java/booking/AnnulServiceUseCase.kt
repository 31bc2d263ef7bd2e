package booking

/** Annuls a reserved (not yet issued) service of any type by its id. */
typealias AnnulServiceUseCase = app.domain.hotel.AnnulBookingUseCase
