/*
 * Sorts a list of train variants by the filter's sort type, then narrows it in turn by brand,
 * two-storey flag, carriage class and departure-time slots, and hands the result to the view on
 * the main dispatcher. A brand, two-storey or carriage-class step whose filter value is null
 * passes the sequence through unchanged. Every read of detailedFilter calls getDetailedFilter
 * again, so each step uses whatever filter the presenter returns at that moment.
 */
package app.torravan

import app.task.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalTime
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.presentation.variant.train.list.TorraVanListPresenter

internal suspend fun TorraVanListPresenter.onTrainVariants(
    trainVariants: List<TorraVan>,
) = (trainVariants
    .asSequence()
    .run {
        // Sorting happens before filtering, and sortedWith is stable, so variants with equal keys
        // keep their input order.
        when (detailedFilter.sortType) {
            TrainDetailedFilter.TrainSortType.BY_TRAVEL_TIME -> sortedWith { a, b -> compareValues(a.timeInWay, b.timeInWay) }
            // Only the time of day is compared, so a 23:00 departure sorts after a 06:00 departure
            // on the next day.
            TrainDetailedFilter.TrainSortType.BY_DEPARTURE_TIME -> sortedWith { a, b ->
                compareValues(a.departureDate.toLocalTime(), b.departureDate.toLocalTime())
            }
            TrainDetailedFilter.TrainSortType.BY_PRICE -> sortedWith { a, b -> compareValues(a.minPrice, b.minPrice) }
        }
    }
    .run {
        detailedFilter
            .trainType
            ?.let { brands ->
                filter {
                    if (it.brand.isEmpty()) {
                        // Trains without a brand match only through the two-storey label
                        it.twoStorey && brands.contains(ViewUtils.getString(R.string.train_two_storey))
                    } else {
                        // Branded trains match only when their brand string is exactly one of the
                        // selected brands.
                        brands.contains(it.brand)
                    }
                }
            }
            ?: this
    }
    .run {
        // True keeps only two-storey trains, and false keeps only the others.
        detailedFilter
            .twoStorey
            ?.let { hasByTwoStorey -> filter { it.twoStorey == hasByTwoStorey } }
            ?: this
    }
    .run {
        // A variant passes when at least one of its carriage classes is among the selected ones.
        detailedFilter
            .wagonType
            ?.let { carriageClasses ->
                filter { variant ->
                    variant.carriageClasses.any { carriageClass -> carriageClass in carriageClasses }
                }
            }
            ?: this
    }.filter {
        val time = it.departureDate.toLocalTime()

        // A null slot list keeps every variant, but an empty list drops them all. Both slot bounds
        // are inclusive, so with "06:00-12:00" a 12:00 departure is kept.
        detailedFilter.departureTime?.let {
            it.isNotEmpty() && it.any { departureTime ->
                departureTime.startLocalTime <= time && departureTime.endLocalTime >= time
            }
        } ?: true
    }.toList())
    .let {
        // The filtering runs on the caller's dispatcher, and only the view update is moved to the
        // main thread.
        withContext(Dispatchers.Main) {
            (viewState as TorraVanListView).populateTrainVariants(it, variantsLoaded)
        }
    }

private val TorraVanListPresenter.detailedFilter get() = getDetailedFilter()

/** The bounds of a departure-time slot ("06:00-12:00"); "24:00" is the end of the day. */
private val TrainDetailedFilter.TrainDepartureTime.startLocalTime: LocalTime get() = slotTime(timeString.substringBefore('-'))
private val TrainDetailedFilter.TrainDepartureTime.endLocalTime: LocalTime get() = slotTime(timeString.substringAfter('-'))
/**
 * LocalTime.parse rejects "24:00", so it maps to LocalTime.MAX, and a slot "18:00-24:00" then
 * includes a 23:59 departure.
 */
private fun slotTime(text: String): LocalTime = if (text == "24:00") LocalTime.MAX else LocalTime.parse(text)
