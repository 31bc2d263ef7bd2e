/*
 * Groups one train's brand and number with its carriages.
 */
package ru.cybenia.app.domain.model.variant.train

import ru.cybenia.app.domain.model.service.train.TrainBrand

data class TrainCarriagesInfo(
    val brand: TrainBrand,
    val number: String,
    val carriages: List<TrainCarriage>
)
