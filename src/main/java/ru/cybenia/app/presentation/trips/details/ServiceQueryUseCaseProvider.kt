/*
 * Resolves ServiceQueryUseCase from Koin inside invoke, so holders of this Function0 get it
 * lazily.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.trip.ServiceQueryUseCase

private class ServiceQueryUseCaseProvider(private val koin: KoinComponent): Function0<ServiceQueryUseCase> {
    override fun invoke() = koin.get<ServiceQueryUseCase>()
}
