/*
 * A Function0 over Koin for CancelServiceUseCase; invoke performs the lookup, so a missing
 * definition fails there, not at construction.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import transfer2.CancelServiceUseCase

private class CancelServiceUseCaseProvider(private val koin: KoinComponent): Function0<CancelServiceUseCase> {
    override fun invoke() = koin.get<CancelServiceUseCase>()
}
