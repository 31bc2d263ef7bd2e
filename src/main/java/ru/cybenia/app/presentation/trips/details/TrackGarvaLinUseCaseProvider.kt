/*
 * Returns a getter for TrackGarvaLinUseCase that resolves it on each call, scoped when the holder
 * allows it.
 */
package ru.cybenia.app.presentation.trips.details

import app.avia3.TrackGarvaLinUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Plain KoinComponent holders fall back to their Koin container.
 */
internal fun TrackGarvaLinUseCaseProvider(koinHolder: KoinComponent): () -> TrackGarvaLinUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<TrackGarvaLinUseCase>() else koinHolder.getKoin().get<TrackGarvaLinUseCase>()
}
