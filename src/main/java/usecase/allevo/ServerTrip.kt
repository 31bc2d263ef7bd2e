/*
 * Gives the domain model's Trip a second name inside this package.
 */
package usecase.allevo

typealias ServerTrip = ru.cybenia.app.domain.model.Trip
