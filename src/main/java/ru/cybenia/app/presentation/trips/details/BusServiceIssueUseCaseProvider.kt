/*
 * Exposes BusServiceIssueUseCase through invoke, resolving it from the held KoinComponent at call
 * time rather than at construction.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.trip.BusServiceIssueUseCase

private class BusServiceIssueUseCaseProvider(private val koin: KoinComponent): Function0<BusServiceIssueUseCase> {
    override fun invoke() = koin.get<BusServiceIssueUseCase>()
}
