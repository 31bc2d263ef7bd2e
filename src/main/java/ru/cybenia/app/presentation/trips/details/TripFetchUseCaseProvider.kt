/*
 * Returns a lazy TripFetchUseCase lookup using the holder's scope when present, otherwise its Koin
 * container.
 */
package ru.cybenia.app.presentation.trips.details

import app.trip.TripFetchUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Every invocation resolves the dependency again.
 */
internal fun TripFetchUseCaseProvider(koinHolder: KoinComponent): () -> TripFetchUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<TripFetchUseCase>() else koinHolder.getKoin().get<TripFetchUseCase>()
}
