/*
 * Returns a lazy AppConfig lookup, scoped when the holder is a KoinScopeComponent, global
 * otherwise.
 */
package ru.cybenia.app.presentation.trips.details

import app.config.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Each invocation repeats the lookup.
 */
internal fun AppConfigProvider(koinHolder: KoinComponent): () -> AppConfig = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<AppConfig>() else koinHolder.getKoin().get<AppConfig>()
}
