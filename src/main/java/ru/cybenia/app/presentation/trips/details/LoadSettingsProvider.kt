/*
 * A Function0 that fetches LoadSettings from Koin at invoke time, not when the provider is built.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.data.resources.LoadSettings

private class LoadSettingsProvider(private val koin: KoinComponent): Function0<LoadSettings> {
    override fun invoke() = koin.get<LoadSettings>()
}
