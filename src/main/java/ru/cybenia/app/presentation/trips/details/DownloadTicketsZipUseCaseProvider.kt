/*
 * Resolves DownloadTicketsZipUseCase from Koin whenever invoke runs, letting callers hold a
 * Function0 instead of the use case itself.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.domain.usecase.DownloadTicketsZipUseCase

private class DownloadTicketsZipUseCaseProvider(private val koin: KoinComponent): Function0<DownloadTicketsZipUseCase> {
    override fun invoke() = koin.get<DownloadTicketsZipUseCase>()
}
