/*
 * Returns a lazy GetUserTimeZone lookup, from the holder's scope if it has one, else from its Koin
 * container.
 */
package ru.cybenia.app.presentation.trips.details

import app.timezone.GetUserTimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Lookup is repeated per call.
 */
internal fun GetUserTimeZoneProvider(koinHolder: KoinComponent): () -> GetUserTimeZone = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<GetUserTimeZone>() else koinHolder.getKoin().get<GetUserTimeZone>()
}
