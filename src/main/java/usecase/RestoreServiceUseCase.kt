package usecase

/** Restores a cancelled service of a trip (id and type); true when it was restored. */
typealias RestoreServiceUseCase = app.trip.ServiceQueryUseCase
