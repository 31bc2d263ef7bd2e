/*
 * Returns a getter that resolves TicketUseCase at call time, from the holder's scope when it is
 * scoped.
 */
package ru.cybenia.app.presentation.trips.details

import app.trip.TicketUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Non-scoped holders resolve through getKoin() instead.
 */
internal fun TicketUseCaseProvider(koinHolder: KoinComponent): () -> TicketUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<TicketUseCase>() else koinHolder.getKoin().get<TicketUseCase>()
}
