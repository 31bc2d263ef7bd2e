/*
 * Returns a getter for CancelTrainTicketUseCase that uses the holder's scope when available,
 * otherwise the holder's Koin instance.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import train.usecase.CancelTrainTicketUseCase

/**
 * The type check runs on every invocation of the returned lambda.
 */
internal fun CancelTrainTicketUseCaseProvider(koinHolder: KoinComponent): () -> CancelTrainTicketUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<CancelTrainTicketUseCase>() else koinHolder.getKoin().get<CancelTrainTicketUseCase>()
}
