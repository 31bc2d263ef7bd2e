package ru.cybenia.app.presentation.service.create.additional.avia

import app.data.resources.LoadResourceByIndex
import app.data.resources.recentSearches
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import java.time.LocalDate

suspend fun LoadResourceByIndex.getUserSearches() = recentSearches(ServiceType.AVIA.code)

/** The filter with the date of its return leg (the second point) replaced. */
fun AviaTicketFilter.copy(returnDate: LocalDate?) =
    copy(airportPoints = airportPoints.mapIndexed { i, point -> if (i == 1) point.copy(date = returnDate) else point })
