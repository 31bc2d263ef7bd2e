package ru.cybenia.app.domain.model.variant.train

/** Parcelable: the list screen hands it to the filter screen in its arguments. */
@kotlinx.parcelize.Parcelize
data class TrainDetailedFilter(
    val sortType: TrainSortType = TrainSortType.BY_PRICE,
    val departureTimes: List<TrainDepartureTime>? = null,
    /** The carriage classes, train brands and two-storey choice kept by the filter; null keeps every train. */
    val carriageClasses: List<ru.cybenia.app.domain.model.service.train.CarriageClass>? = null,
    val trainType: List<String>? = null,
    val twoStorey: Boolean? = null,
) : android.os.Parcelable {
    /** The filter's lists under the names the train screens read. */
    val departureTime: List<TrainDepartureTime>? get() = departureTimes
    val wagonType: List<ru.cybenia.app.domain.model.service.train.CarriageClass>? get() = carriageClasses

    enum class TrainSortType {
        BY_PRICE, BY_DEPARTURE_TIME, BY_TRAVEL_TIME;

        /** The id a sort choice goes by in the filter list: its position. */
        val code: Long get() = ordinal.toLong()

        val nameRes: Int
            get() = when (this) {
                BY_PRICE -> ru.cybenia.app.R.string.avia_sort_by_price
                BY_DEPARTURE_TIME -> ru.cybenia.app.R.string.avia_sort_by_departure_time
                BY_TRAVEL_TIME -> ru.cybenia.app.R.string.avia_sort_by_travel_time
            }
    }
    enum class TrainDepartureTime(val id: Long, val timeString: String) {
        NIGHT(0, "00:00-06:00"), MORNING(1, "06:00-12:00"), DAY(2, "12:00-18:00"), EVENING(3, "18:00-24:00")
    }
}
