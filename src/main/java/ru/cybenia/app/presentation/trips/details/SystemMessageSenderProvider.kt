/*
 * Returns a lazy SystemMessageSender lookup that prefers the holder's Koin scope and otherwise
 * uses the holder's container.
 */
package ru.cybenia.app.presentation.trips.details

import message.SystemMessageSender
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Each call performs a fresh Koin lookup.
 */
internal fun SystemMessageSenderProvider(koinHolder: KoinComponent): () -> SystemMessageSender = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<SystemMessageSender>() else koinHolder.getKoin().get<SystemMessageSender>()
}
