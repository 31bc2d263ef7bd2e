/*
 * Returns GetByIdPairUseCase from Koin each time invoke runs; the provider itself keeps only the
 * KoinComponent.
 */
package ru.cybenia.app.presentation.trips.details

import cyronor.GetByIdPairUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

private class GetByIdPairUseCaseProvider(private val koin: KoinComponent): Function0<GetByIdPairUseCase> {
    override fun invoke() = koin.get<GetByIdPairUseCase>()
}
