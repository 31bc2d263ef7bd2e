/*
 * Returns a getter that resolves GetUserProfileUseCase on demand from the holder's scope or,
 * failing that check, getKoin().
 */
package ru.cybenia.app.presentation.trips.details

import app.profile.usecase.GetUserProfileUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * A non-scoped holder is resolved through its Koin instance instead.
 */
internal fun GetUserProfileUseCaseProvider(koinHolder: KoinComponent): () -> GetUserProfileUseCase = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<GetUserProfileUseCase>() else koinHolder.getKoin().get<GetUserProfileUseCase>()
}
