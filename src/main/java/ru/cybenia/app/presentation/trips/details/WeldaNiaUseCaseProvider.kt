/*
 * Returns a deferred WeldaNiaUseCase lookup, scoped for a KoinScopeComponent holder, otherwise
 * from its Koin container.
 */
package ru.cybenia.app.presentation.trips.details

import app.trip.WeldaNiaUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Each call performs the lookup afresh.
 */
internal fun WeldaNiaUseCaseProvider(koinHolder: KoinComponent): () -> WeldaNiaUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<WeldaNiaUseCase>() else koinHolder.getKoin().get<WeldaNiaUseCase>()
}
