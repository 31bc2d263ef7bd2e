/*
 * Turns each value of the search query into city and hotel lists for the view. A blank query shows
 * the user's past hotel searches, taking the cached list when it is non-empty and loading them
 * otherwise. A non-blank query runs the name search. flatMapLatest cancels an unfinished lookup
 * when a newer query arrives. Network errors with no details become an empty result rather than an
 * error. Other failures go to the error reporter, and successes are split by type for the view.
 */
package ru.cybenia.app.presentation.selector

import app.data.resources.LoadResourceByIndex
import app.data.resources.LoadResourceByName
import app.error.ErrorReporter
import app.events.EventBus
import app.presentation.views.HotelCitySelectorErrorHandler
import app.presentation.views.HotelCitiesView
import either.Either
import either.Either.Left
import either.Either.Right
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.domain.model.UserSearch
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import ru.cybenia.app.global.presentation.BasePresenter

@InjectViewState
class HotelCitySelectorPresenter : BasePresenter<HotelCitiesView>() {

    private val hotelCitySearchUseCase: LoadResourceByName by inject()
    private val userSearchUseCase: LoadResourceByIndex by inject()
    private val errorReporter: ErrorReporter by inject()
    @JvmField val systemMessageSender: Lazy<SystemMessageSender> = inject()
    @JvmField val eventBus: Lazy<EventBus> = inject()

    /**
     * Each new value re-runs the pipeline started in onFirstViewAttach; the first value is blank,
     * so past searches are the first thing shown.
     */
    val searchQuery = MutableStateFlow("")

    // Кэш поисковых запросов
    private var cachedCities: List<HotelCity> = emptyList()

    private var searchActive = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The debounce timeout is computed once, when this line runs, not per query: if the query
        // is blank at attach time it is 0 ms for all later values, otherwise 500 ms.
        searchQuery
            .debounce(if (searchQuery.value.isBlank()) 0 else 500)
            .flatMapLatest { query ->
                flow<Either<Throwable, List<HotelCity>>> {
                    if (query.isBlank()) {
                        // Пустой запрос: показываем прошлые поиски пользователя
                        val userSearches: Either<Throwable, List<HotelCity>> = try {
                            Right(if (cachedCities.isEmpty()) getUserSearches() else cachedCities)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            Left(e)
                        }
                        emit(userSearches)
                    } else {
                        // Иначе ищем города и отели по запросу
                        emit(loadHotelCityList())
                    }
                }
            }
            .onEach {
                when(it) {
                    is Left -> {
                        // Progress is hidden in both branches because loadHotelCityList shows it
                        // before each request.
                        errorReporter.handleError(it.error, "getHotelCityListUseCase", HotelCitySelectorErrorHandler(this@HotelCitySelectorPresenter))
                        viewState.hideProgress()
                    }
                    is Right -> {
                        // Each type is capped separately, so the view gets at most 50 cities plus
                        // 50 hotels, for example 70 cities and 10 hotels become 50 and 10.
                        viewState.populateHotelCityList(
                            it.value.filter { it.type == ru.cybenia.app.domain.model.variant.hotel.HotelCityType.CITY }.take(50), // Ограничиваем до 50
                            it.value.filter { it.type == ru.cybenia.app.domain.model.variant.hotel.HotelCityType.HOTEL }.take(50)  // Ограничиваем до 50
                        )
                        viewState.hideProgress()
                    }
                }
            }.launchIn(presenterScope)
    }

    private suspend fun getUserSearches(): List<HotelCity> {
        val searches: Either<Throwable, List<UserSearch>> = when (val result = userSearchUseCase(ServiceType.HOTEL.code)) {
            is Left -> {
                // A NetException whose details are null or blank counts as "no searches" and
                // yields an empty list, so nothing is reported.
                if (result.error is NetException && (result.error as NetException).details.isNullOrBlank()) {
                    Right(emptyList())
                } else {
                    Left(result.error)
                }
            }

            is Right -> result
        }

        val cities: Either<Throwable, List<HotelCity>> = when (searches) {
            is Left -> Left(searches.error)

            is Right -> {
                // Saved searches become HotelCity values. hotelType "city" maps to CITY and any
                // other value maps to HOTEL. Missing or unparseable coordinates become 0.0. A
                // non-numeric answer makes toLong throw, which the catch around the caller turns
                // into a Left.
                Right(searches.value.map {
                    ru.cybenia.app.domain.model.variant.hotel.HotelCity(
                        id = it.answer.toLong(),
                        type = if (it.hotelType == "city") ru.cybenia.app.domain.model.variant.hotel.HotelCityType.CITY else ru.cybenia.app.domain.model.variant.hotel.HotelCityType.HOTEL,
                        fullName = it.ask,
                        name = it.ask,
                        countryCode = it.hotelCountryCode,
                        location = it.hotelLocation,
                        detailedLocation = it.hotelDetailedLocation ?: it.hotelLocation,
                        latitude = it.latitude?.toDoubleOrNull() ?: 0.0,
                        longitude = it.longitude?.toDoubleOrNull() ?: 0.0
                    )
                })
            }
        }

        return cities.getRightOrThrow()
    }

    /**
     * Searches the current searchQuery.value rather than a passed query. With the default
     * argument, the progress indicator is shown before the request.
     */
    private suspend fun loadHotelCityList(isSearchActive: Boolean = false): Either<Throwable, List<HotelCity>> {
        if (isSearchActive.not()) {
            viewState.showProgress()
        }

        // Загружаем данные из use case
        return when (val result = hotelCitySearchUseCase(searchQuery.value)) {
            is Left -> {
                // Unlike the check at 90, this uses isNullOrEmpty. Details of "   " therefore stay
                // an error here, while null or "" becomes an empty list.
                if (result.error is NetException && (result.error as NetException).details.isNullOrEmpty()) {
                    Right(emptyList())
                } else {
                    result
                }
            }
            is Right -> result
        }
    }

}
