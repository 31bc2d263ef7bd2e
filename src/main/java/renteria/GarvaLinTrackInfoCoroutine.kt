/*
 * Loads airports and countries at the same time through the presenter's use cases, and only after
 * both finish loads the track for the presenter's bookCode dated today. Any Left result is first
 * turned into a message by the tracking service, labelled with the use case name, and then passed
 * to showError. On success, each flight segment gets its departure and arrival country from
 * findCountryByIata before the view shows the track. Airports, countries and the results are all
 * stored on the presenter.
 */
package renteria

import app.trip.ServiceByDateUseCase
import either.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.trips.track.GarvaLinTrackPresenter
import java.time.LocalDate

class GarvaLinTrackInfoCoroutine(
    private val presenter: GarvaLinTrackPresenter, continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Each load handles its own Left by calling showError instead of throwing, so one failed
        // load still lets the other store its value; awaitAll waits for both.
        listOf(
            presenter.presenterScope.async { // get airports
                // A Left becomes a new Left holding the tracking service's message, and a Right
                // passes through unchanged, so the when below deals only with shown results.
                val result = when (val loaded = presenter.getAirportsLiteUseCase()) {
                    is Either.Left -> Either.Left(
                        presenter.getTrackingService().awaitErrorMessage(
                            loaded.value,
                            "getAirportsLiteUseCase"
                        )
                    )
                    is Either.Right -> loaded
                }
                when (result) {
                    is Either.Left -> {
                        presenter.showError(result.value)
                    }
                    is Either.Right -> {
                        // Stored here so the track step can use it, because that step starts only
                        // after awaitAll returns.
                        presenter.airports = result.value
                    }
                }
            },
            presenter.presenterScope.async { // get countries
                val result = when (val loaded = presenter.getCountryListUseCase()) {
                    is Either.Left -> Either.Left(
                        presenter.getTrackingService().awaitErrorMessage(
                            loaded.value,
                            "getCountryListUseCase"
                        )
                    )
                    is Either.Right -> loaded
                }
                when (result) {
                    is Either.Left -> {
                        presenter.showError(result.value)
                    }
                    is Either.Right -> {
                        presenter.countries = result.value
                    }
                }
            }
        ).awaitAll()
        // This launch is not joined, so invoke returns while the track is still loading.
        presenter.presenterScope.launch { // get track
            val params = ServiceByDateUseCase.Params(
                presenter.bookCode,
                LocalDate.now()
            )
            val loaded = when (val response = presenter.getGarvaLinTrackInfoUseCase(params)) {
                is Either.Left -> Either.Left(
                    presenter.getTrackingService().awaitErrorMessage(
                        response.value,
                        "getGarvaLinTrackInfoUseCase"
                    )
                )
                is Either.Right -> response
            }
            // Resolve the countries of each segment's airports before showing the track
            val result = when (loaded) {
                is Either.Left -> loaded
                is Either.Right -> {
                    val track = loaded.value
                    // copy keeps every other track field and replaces only the segment list, with
                    // each segment copied and its two countries filled in.
                    val p = track.copy(
                        flyCheckSegments = track.flyCheckSegments.map { segment ->
                            segment.copy(
                                departureCountry = presenter.findCountryByIata(segment.departureAirportCode),
                                arrivalCountry = presenter.findCountryByIata(segment.arrivalAirportCode)
                            )
                        }
                    )
                    Either.Right(p)
                }
            }
            when (result) {
                is Either.Left -> {
                    presenter.showError(result.value)
                }
                is Either.Right -> {
                    // Progress is hidden only on success; a failed load only calls showError here.
                    presenter.viewState.hideProgress()
                    presenter.viewState.populateTrackService(result.value, presenter.segments)
                }
            }
        }
    }
}
