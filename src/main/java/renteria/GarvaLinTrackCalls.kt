/*
 * Internal extensions that reach into the track presenter. Three read delegate values under other
 * names, and two forward to its static helpers. A further one reads a delegated property, and
 * showError routes text into the search. The unchecked casts are why that warning is suppressed.
 */
@file:Suppress("UNCHECKED_CAST")

package renteria

import app.data.resources.LoadAllCities
import app.core2.UseCase
import app.core2.UseCaseWithParams
import ru.cybenia.app.domain.model.AirportLite
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack
import app.trip.ServiceByDateUseCase
import ru.cybenia.app.presentation.trips.track.GarvaLinTrackPresenter

// The track screen's services under the names GarvaLinTrackInfoCoroutine reads (see the presenter's providers).
internal val GarvaLinTrackPresenter.getAirportsLiteUseCase get() = `countryService$delegate`.value as UseCase<List<AirportLite>>
/**
 * The value comes from the segmentService delegate. Reading it throws ClassCastException if that
 * value is not a LoadAllCities.
 */
internal val GarvaLinTrackPresenter.getCountryListUseCase get() = `segmentService$delegate`.value as LoadAllCities
internal val GarvaLinTrackPresenter.getGarvaLinTrackInfoUseCase get() = `airportService$delegate`.value as UseCaseWithParams<ServiceByDateUseCase.Params, GarvaLinTrack>
internal fun GarvaLinTrackPresenter.getTrackingService() = GarvaLinTrackPresenter.getTrackingService(this)
internal fun GarvaLinTrackPresenter.findCountryByIata(code: String) = GarvaLinTrackPresenter.findCountryByIata(this, code)
/**
 * Reads the presenter's first delegated property through the pendingRequests delegate and casts
 * the result to Long.
 */
internal val GarvaLinTrackPresenter.bookCode get() = (pendingRequests as kotlin.properties.ReadWriteProperty<Any?, Any>).getValue(this, GarvaLinTrackPresenter.`$$delegatedProperties`[0]) as Long
/**
 * Only the message's toString text reaches searchTrack.
 */
internal fun GarvaLinTrackPresenter.showError(message: Any) = searchTrack(message.toString())
