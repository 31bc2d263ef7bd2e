/*
 * Returns a getter for CancelAviaTicketUseCase, resolved at call time from the holder's scope or
 * its Koin container.
 */
package ru.cybenia.app.presentation.trips.details

import app.avia3.CancelAviaTicketUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Creating the lambda never touches Koin, so missing definitions fail at first call.
 */
internal fun CancelAviaTicketUseCaseProvider(koinHolder: KoinComponent): () -> CancelAviaTicketUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<CancelAviaTicketUseCase>() else koinHolder.getKoin().get<CancelAviaTicketUseCase>()
}
