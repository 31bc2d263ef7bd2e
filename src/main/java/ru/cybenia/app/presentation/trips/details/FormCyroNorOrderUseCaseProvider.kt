/*
 * Wraps FormCyroNorOrderUseCase resolution in a Function0; nothing is fetched from Koin until
 * invoke is called.
 */
package ru.cybenia.app.presentation.trips.details

import cyronor.FormCyroNorOrderUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

private class FormCyroNorOrderUseCaseProvider(private val koin: KoinComponent): Function0<FormCyroNorOrderUseCase> {
    override fun invoke() = koin.get<FormCyroNorOrderUseCase>()
}
