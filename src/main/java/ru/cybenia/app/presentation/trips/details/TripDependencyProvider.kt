/*
 * Fetches TripDependency from Koin whenever invoke is called; construction only stores the
 * KoinComponent.
 */
package ru.cybenia.app.presentation.trips.details

import dependency.TripDependency
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

private class TripDependencyProvider(private val koin: KoinComponent): Function0<TripDependency> {
    override fun invoke() = koin.get<TripDependency>()
}
