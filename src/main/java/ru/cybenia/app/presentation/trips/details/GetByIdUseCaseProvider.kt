/*
 * Resolves GetByIdUseCase through the stored KoinComponent on each invoke, deferring the lookup
 * until it is needed.
 */
package ru.cybenia.app.presentation.trips.details

import cyronor.GetByIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

private class GetByIdUseCaseProvider(private val koin: KoinComponent): Function0<GetByIdUseCase> {
    override fun invoke() = koin.get<GetByIdUseCase>()
}
