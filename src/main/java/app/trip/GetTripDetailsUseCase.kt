/*
 * Lets trip details code use WeldaNiaUseCase under this name.
 */
package app.trip

typealias GetTripDetailsUseCase = WeldaNiaUseCase
