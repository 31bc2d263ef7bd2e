/*
 * Returns a getter that resolves TripUpdateUseCase at call time, preferring the holder's own scope
 * over getKoin().
 */
package ru.cybenia.app.presentation.trips.details

import app.trip.TripUpdateUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Nothing is fetched from Koin until the lambda runs.
 */
internal fun TripUpdateUseCaseProvider(koinHolder: KoinComponent): () -> TripUpdateUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<TripUpdateUseCase>() else koinHolder.getKoin().get<TripUpdateUseCase>()
}
