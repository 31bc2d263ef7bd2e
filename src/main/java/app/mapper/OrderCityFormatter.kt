package app.mapper

import ru.cybenia.app.data.network.model.response.trip.TripsResponse

/** A trip's city as TripsResponseMapper joins them into the trip's place names. */
object OrderCityFormatter : (TripsResponse.OrderCity) -> CharSequence {
    override fun invoke(city: TripsResponse.OrderCity): CharSequence = city.cityName
}
