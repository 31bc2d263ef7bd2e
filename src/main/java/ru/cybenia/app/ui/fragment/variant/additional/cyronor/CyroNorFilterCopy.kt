package ru.cybenia.app.ui.fragment.variant.additional.cyronor

import java.math.BigDecimal
import java.time.LocalDate
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare

/** The filter with the chosen fare: its name is shown, its description kept as the travel description. */
fun CyroNorFilter.copy(
    fareId: Int, fareMaxNumber: Int, fareIsBusiness: Boolean, fareClassName: String,
    fareInfo: String, fareAmount: BigDecimal, cyroNorFare: CyroNorFare,
) = copy(
    fareId = fareId, maxTicketCount = fareMaxNumber, isBusiness = fareIsBusiness, fareInfo = fareClassName,
    travelDescription = fareInfo, price = fareAmount, fareEnum = cyroNorFare,
)

fun CyroNorFilter.copy(selectedDate: LocalDate, formattedDate: String) = copy(date = selectedDate, formattedDate = formattedDate)
