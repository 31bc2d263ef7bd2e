/*
 * Returns a getter that resolves TransferVariantCheckoutView when called, from the holder's scope
 * or, for unscoped holders, its Koin container.
 */
package ru.cybenia.app.presentation.trips.details

import app.profile.usecase.TransferVariantCheckoutView
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Lookup is repeated each time the lambda runs.
 */
internal fun TransferVariantCheckoutViewProvider(koinHolder: KoinComponent): () -> TransferVariantCheckoutView = {
    if (koinHolder is KoinScopeComponent) koinHolder.scope.get<TransferVariantCheckoutView>() else koinHolder.getKoin().get<TransferVariantCheckoutView>()
}
