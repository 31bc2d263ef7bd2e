/*
 * Supplies PrefsWrapper on demand: each invoke asks the held KoinComponent to resolve it.
 */
package ru.cybenia.app.presentation.trips.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import prefs.PrefsWrapper

private class PrefsWrapperProvider(private val koin: KoinComponent): Function0<PrefsWrapper> {
    override fun invoke() = koin.get<PrefsWrapper>()
}
