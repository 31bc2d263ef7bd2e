package ru.cybenia.app.domain.model.variant.train

data class TrainDetailedFilter(
    val sortType: TrainSortType = TrainSortType.BY_PRICE,
    val departureTimes: List<TrainDepartureTime>? = null,
    /** The carriage classes, train brands and two-storey choice kept by the filter; null keeps every train. */
    val carriageClasses: List<ru.cybenia.app.domain.model.service.train.CarriageClass>? = null,
    val trainType: List<String>? = null,
    val twoStorey: Boolean? = null,
) {
    enum class TrainSortType { BY_PRICE, BY_DEPARTURE_TIME, BY_TRAVEL_TIME }
    enum class TrainDepartureTime(val id: Long, val timeString: String) {
        NIGHT(0, "00:00-06:00"), MORNING(1, "06:00-12:00"), DAY(2, "12:00-18:00"), EVENING(3, "18:00-24:00")
    }
}
