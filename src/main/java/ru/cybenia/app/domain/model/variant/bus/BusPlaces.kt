package ru.cybenia.app.domain.model.variant.bus

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/** A bus variant's seat map: scheme rows, the bookable seats, the tariffs and the facilities. */
data class BusPlaces(
    val scheme: List<Row>,
    val seats: List<SeatType.Seat>,
    val tariffs: List<BusTariff>,
    val facilities: List<BusFacility>
) {
    data class Row(val seat: List<BusSeat>)

    data class BusSeat(val seat: SeatType)

    @Parcelize
    data class BusTariff(
        val tariffId: String,
        val tariffName: String,
        val tariffType: String,
        val tariffPrice: BigDecimal,
        val isMain: Boolean,
        val ageFrom: Int,
        val ageTo: Int
    ) : Parcelable
}
