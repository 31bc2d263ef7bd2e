/*
 * Exposes PurchaseServiceUseCase as a Function0; invoke performs the Koin lookup, so resolution
 * happens only when it is called.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import transfer2.PurchaseServiceUseCase

private class PurchaseServiceUseCaseProvider(private val koin: KoinComponent): Function0<PurchaseServiceUseCase> {
    override fun invoke() = koin.get<PurchaseServiceUseCase>()
}
