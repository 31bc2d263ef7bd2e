/*
 * Supplies AlraBexServiceCancelWithPenaltyUseCase as a no-argument function; each invoke resolves
 * it from Koin at call time and throws if no definition exists.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.trip.AlraBexServiceCancelWithPenaltyUseCase

private class AlraBexServiceCancelWithPenaltyUseCaseProvider(private val koin: KoinComponent): Function0<AlraBexServiceCancelWithPenaltyUseCase> {
    override fun invoke() = koin.get<AlraBexServiceCancelWithPenaltyUseCase>()
}
