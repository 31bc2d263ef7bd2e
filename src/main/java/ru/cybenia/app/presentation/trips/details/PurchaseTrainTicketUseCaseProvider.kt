/*
 * Returns a getter for PurchaseTrainTicketUseCase, resolved per call from the holder's scope or,
 * for plain components, its Koin container.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import train.usecase.PurchaseTrainTicketUseCase

/**
 * Nothing is resolved until the returned lambda is invoked.
 */
internal fun PurchaseTrainTicketUseCaseProvider(koinHolder: KoinComponent): () -> PurchaseTrainTicketUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<PurchaseTrainTicketUseCase>() else koinHolder.getKoin().get<PurchaseTrainTicketUseCase>()
}
