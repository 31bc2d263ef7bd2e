package app.hotel.variantlist

import either.Either
import ru.cybenia.app.R
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.domain.model.params.HotelVariantsParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter
import app.module.SearchParam
import threading.runOnMainThread

/**
 * Метод загрузки данных в список
 */
internal suspend fun HotelVariantListPresenter.searchResults() {
    // A new search starts paging from the first page again.
    isLastPage = false

    val timeStamp = lastSearchTime

    with(searchParams) {
        // All four values are required; a null one throws NullPointerException before any request
        // is made.
        val companyId = companyId!!
        val city = city!!
        val checkInDate = checkInDate!!
        val checkOutDate = checkOutDate!!

        // Counts only ADULT passengers; no passengers gives 0.
        val adultCount = passengers?.groupBy { it.ageCategory }?.get(Passenger.Age.ADULT)?.size ?: 0
        val childrenAges = childrenAges
        val cityType = city.type
        // Empty list when no travel policy is set.
        val travelPolicies = listOfNotNull(alleVo?.id)
        val roomsCount = roomCount
        val passengersIds = passengers?.map { it.passengerId } ?: emptyList()

        // параметры для получения вариантов отелей
        val hotelVariantsParams = HotelVariantsParams(
            tripId = timeStamp,
            companyId = companyId,
            cityId = city.id,
            checkInDate = checkInDate,
            checkOutDate = checkOutDate,
            adultsCount = adultCount,
            childrenAges = childrenAges,
            hotelCityType = cityType,
            alleVoIds = travelPolicies,
            roomCount = roomsCount,
            userIds = passengersIds
        )

        // запрос на создание запроса вариантов; ошибка помечается местом, где она возникла
        val searchResult = when (val result = searchService(params = hotelVariantsParams)) {
            is Either.Left -> Either.Left(result.error to "startHotelParallelSearchUseCase")
            is Either.Right -> result
        }
        // If creating the search fails, no variants are fetched and its error is handled below.
        val pagingInfo = when (searchResult) {
            is Either.Left -> null
            is Either.Right -> searchResult.value
        }

        if (pagingInfo != null) {
            // id для получения списка вариантов
            ownerId = pagingInfo.pagingRequestId

            // событие об id запроса для получения вариантов
            eventBus.post(SearchParam.HotelIdParam(pagingInfo.pagingRequestId))
        }

        // запрос первой порции вариантов
        val hotelsResult = if (pagingInfo == null) searchResult else when (val result = fetchHotels()) {
            is Either.Left -> Either.Left(result.error to "getHotelVariantsUseCase")
            is Either.Right -> result
        }
        // Only a failed search creation or first fetch is handled here: the loading indicators are
        // hidden on the main thread, then the error is routed.
        if (hotelsResult is Either.Left) {
            val (error, place) = hotelsResult.error as Pair<Throwable, String>

            runOnMainThread {
                viewState.apply {
                    hideLoading()
                    hideLoadingNextPage()
                }
            }

            when {
                // A NetException with code 200 has its details shown as a message instead of being
                // reported.
                error is NetException && error.code == 200 -> {
                    alleVoProvider.showMessage(error.details)
                    viewState.hideLoading()
                }
                error is IllegalArgumentException -> {
                    alleVoProvider.showMessage(R.string.message_hotel_variants_not_found)
                    viewState.hideLoading()
                }
                else -> {
                    // Any other error is reported together with the tag of the call that failed.
                    bookingSource.handleError(
                        error,
                        place,
                        SendAlertReference(alleVoProvider) as (String) -> Unit
                    )
                }
            }
        }
    }
}
