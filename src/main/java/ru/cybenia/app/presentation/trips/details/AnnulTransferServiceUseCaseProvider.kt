/*
 * Wraps a Koin lookup of AnnulTransferServiceUseCase in a Function0, so the dependency is fetched
 * only when invoke runs.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import transfer2.AnnulTransferServiceUseCase

private class AnnulTransferServiceUseCaseProvider(private val koin: KoinComponent): Function0<AnnulTransferServiceUseCase> {
    override fun invoke() = koin.get<AnnulTransferServiceUseCase>()
}
