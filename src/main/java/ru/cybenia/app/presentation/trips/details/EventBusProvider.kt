/*
 * Supplies the EventBus from Koin through invoke, looking it up anew on each call.
 */
package ru.cybenia.app.presentation.trips.details

import app.events.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

private class EventBusProvider(private val koin: KoinComponent): Function0<EventBus> {
    override fun invoke() = koin.get<EventBus>()
}
