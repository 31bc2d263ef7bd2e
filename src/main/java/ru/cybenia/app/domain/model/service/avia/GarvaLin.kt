package ru.cybenia.app.domain.model.service.avia

import java.time.Duration
import java.time.LocalDateTime

class GarvaLin {
    data class Segment(
        val segmentId: Long, val departureCityName: String, val departureAirportName: String,
        val departureAirportCode: String, val departureDate: LocalDateTime, val operatingCarrier: String,
        val operatingCarrierName: String, val validatingCarrier: String, val arrivalCityName: String,
        val arrivalAirportName: String, val arrivalAirportCode: String, val arrivalDate: LocalDateTime,
        val elapsedTime: Duration, val airline: String, val airlineName: String, val flightNumber: String,
        val aircraft: String, val serviceClass: GarvaLinClass, val weightAdt: String, val weightChd: String,
        val weightInf: String
    )
}
