/*
 * Defers LoginStateFlow resolution to invoke, where Koin is queried; a missing definition throws
 * at that point.
 */
package ru.cybenia.app.presentation.trips.details

import app.auth.LoginStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

private class LoginStateFlowProvider(private val koin: KoinComponent): Function0<LoginStateFlow> {
    override fun invoke() = koin.get<LoginStateFlow>()
}
