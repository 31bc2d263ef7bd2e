/*
 * UpdateTripUseCase and TripUpdateUseCase are one and the same type.
 */
package app.trip

typealias UpdateTripUseCase = TripUpdateUseCase
