/*
 * Returns a deferred ErrorReporter lookup, preferring the holder's scope over the global Koin
 * container.
 */
package ru.cybenia.app.presentation.trips.details

import app.error.ErrorReporter
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Koin is queried each time the lambda runs, not when it is built.
 */
internal fun ErrorReporterProvider(koinHolder: KoinComponent): () -> ErrorReporter = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<ErrorReporter>() else koinHolder.getKoin().get<ErrorReporter>()
}
