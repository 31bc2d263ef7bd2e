/*
 * Returns a getter for PurchaseAviaTicketUseCase that resolves it only when called, scoped if the
 * holder supports scopes.
 */
package ru.cybenia.app.presentation.trips.details

import app.avia3.PurchaseAviaTicketUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Unscoped holders fall back to getKoin().get, the container-level lookup.
 */
internal fun PurchaseAviaTicketUseCaseProvider(koinHolder: KoinComponent): () -> PurchaseAviaTicketUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<PurchaseAviaTicketUseCase>() else koinHolder.getKoin().get<PurchaseAviaTicketUseCase>()
}
