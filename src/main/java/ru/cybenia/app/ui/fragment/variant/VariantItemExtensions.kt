package ru.cybenia.app.ui.fragment.variant

/** Item fields under the names the booking screens read. */

var app.company.analytic.CompanyAnalyticTextItem.currentValue: String?
    get() = textValue
    set(value) { textValue = value }

val app.passenger.ui.PassengerEditItem.passenger: ru.cybenia.app.domain.model.service.Passenger?
    get() = model as? ru.cybenia.app.domain.model.service.Passenger
