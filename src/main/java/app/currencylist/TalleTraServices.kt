/*
 * Gives the expense loaders typed access to the presenter's delegate fields. tripService reads the
 * delegate's value and casts it, so a wrong type fails at once. The other three cast only to Lazy,
 * whose type argument is unchecked, so a wrong service type fails later, where value is read.
 */
package app.currencylist

import app.error.ErrorReporter
import app.trip.TripFetchUseCase
import message.SystemMessageSender
import ru.cybenia.app.presentation.trips.details.trip_expenses.TalleTraPresenter
import usecase.allevo.AcceptationUseCase

/** The services TalleTraPresenter injects (Java lazies), as the expense loaders read them. */
internal val TalleTraPresenter.tripService: AcceptationUseCase get() = `tripService$delegate`.value as AcceptationUseCase

@Suppress("UNCHECKED_CAST")
internal val TalleTraPresenter.passengerService: Lazy<TripFetchUseCase> get() = `passengerService$delegate` as Lazy<TripFetchUseCase>

@Suppress("UNCHECKED_CAST")
internal val TalleTraPresenter.userService: Lazy<SystemMessageSender> get() = `userService$delegate` as Lazy<SystemMessageSender>

@Suppress("UNCHECKED_CAST")
internal val TalleTraPresenter.paymentService: Lazy<ErrorReporter> get() = `paymentService$delegate` as Lazy<ErrorReporter>
