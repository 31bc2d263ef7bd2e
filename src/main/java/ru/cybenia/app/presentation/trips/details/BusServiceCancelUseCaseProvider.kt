/*
 * Gives BusServiceCancelUseCase as a Function0 whose invoke looks the type up in Koin each time it
 * is called.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.trip.BusServiceCancelUseCase

private class BusServiceCancelUseCaseProvider(private val koin: KoinComponent): Function0<BusServiceCancelUseCase> {
    override fun invoke() = koin.get<BusServiceCancelUseCase>()
}
