/*
 * Defers resolving BusServiceAnnulUseCase to invoke, which queries the passed KoinComponent anew
 * on every call.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.trip.BusServiceAnnulUseCase

private class BusServiceAnnulUseCaseProvider(private val koin: KoinComponent): Function0<BusServiceAnnulUseCase> {
    override fun invoke() = koin.get<BusServiceAnnulUseCase>()
}
