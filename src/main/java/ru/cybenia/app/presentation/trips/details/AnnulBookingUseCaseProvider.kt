/*
 * Returns a getter that resolves AnnulBookingUseCase from the holder's Koin scope when it has one,
 * else from global Koin.
 */
package ru.cybenia.app.presentation.trips.details

import app.domain.hotel.AnnulBookingUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * No lookup happens here, only when the returned lambda is called.
 */
internal fun AnnulBookingUseCaseProvider(koinHolder: KoinComponent): () -> AnnulBookingUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<AnnulBookingUseCase>() else koinHolder.getKoin().get<AnnulBookingUseCase>()
}
