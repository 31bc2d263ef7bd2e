/*
 * Returns a deferred TrainTicketCancelUseCase lookup, taken from the holder's scope if it is a
 * KoinScopeComponent, else getKoin().
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import train.usecase.TrainTicketCancelUseCase

/**
 * Building the lambda performs no lookup; calling it does.
 */
internal fun TrainTicketCancelUseCaseProvider(koinHolder: KoinComponent): () -> TrainTicketCancelUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<TrainTicketCancelUseCase>() else koinHolder.getKoin().get<TrainTicketCancelUseCase>()
}
