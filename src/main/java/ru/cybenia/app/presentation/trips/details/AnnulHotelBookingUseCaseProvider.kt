/*
 * Returns a getter that resolves AnnulHotelBookingUseCase on each call, from the holder's scope if
 * it is a KoinScopeComponent.
 */
package ru.cybenia.app.presentation.trips.details

import app.trip.AnnulHotelBookingUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Otherwise the lookup goes through getKoin(), the holder's container.
 */
internal fun AnnulHotelBookingUseCaseProvider(koinHolder: KoinComponent): () -> AnnulHotelBookingUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<AnnulHotelBookingUseCase>() else koinHolder.getKoin().get<AnnulHotelBookingUseCase>()
}
