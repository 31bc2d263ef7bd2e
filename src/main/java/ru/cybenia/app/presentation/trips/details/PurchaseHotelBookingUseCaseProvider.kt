/*
 * Returns a deferred lookup of PurchaseHotelBookingUseCase, taken from the holder's scope for a
 * KoinScopeComponent, otherwise from getKoin().
 */
package ru.cybenia.app.presentation.trips.details

import app.domain.hotel.PurchaseHotelBookingUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolution, and any missing-definition failure, happens when the lambda runs.
 */
internal fun PurchaseHotelBookingUseCaseProvider(koinHolder: KoinComponent): () -> PurchaseHotelBookingUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<PurchaseHotelBookingUseCase>() else koinHolder.getKoin().get<PurchaseHotelBookingUseCase>()
}
