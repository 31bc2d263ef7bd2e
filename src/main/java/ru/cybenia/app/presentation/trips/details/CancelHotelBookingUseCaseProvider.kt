/*
 * Provides CancelHotelBookingUseCase on demand: constructing the provider resolves nothing, and
 * each invoke asks Koin to resolve the use case.
 */
package ru.cybenia.app.presentation.trips.details

import app.domain.hotel.CancelHotelBookingUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

private class CancelHotelBookingUseCaseProvider(private val koin: KoinComponent): Function0<CancelHotelBookingUseCase> {
    override fun invoke() = koin.get<CancelHotelBookingUseCase>()
}
