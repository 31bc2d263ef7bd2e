package ru.cybenia.app.presentation.variant.avia.filters

import app.domain.hotel.AviaFilterUseCase
import ru.cybenia.app.domain.model.variant.avia.AviaFilterRepository

/** The stored search result the filters start from. */
val AviaFilterUseCase.result: AviaFilterRepository get() = repository
