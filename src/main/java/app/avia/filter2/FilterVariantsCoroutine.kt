/*
 * Turns a list of flight variants into either a preset filter or a filtered, sorted list. With no
 * filter, it derives price, travel-time, airport and airline options from the variants. It hands
 * these to the presenter's createPresetFilter and publishes the result in presetFilterState. With
 * a filter, it narrows a copy of the list through a fixed chain of checks, each reassigning the
 * same local list, and then sorts by the chosen key. Before returning, it switches to the main
 * dispatcher to tell the view whether the direct/transfer switch should appear.
 */
package app.avia.filter2

import java.time.Duration
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.domain.model.variant.avia.AviaTransferFilter
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter

/**
 * Returns null after publishing a preset, the input list when it is empty, and otherwise the
 * filtered list; transferFilter is separate from filter.transferFilter and drives only the
 * direct-only check.
 */
suspend fun filterVariants(
    variants: List<AviaVariant>,
    filter: AviaDetailedFilter?,
    presenter: AviaVariantListPresenter,
    transferFilter: AviaTransferFilter
): List<AviaVariant>? {

    // ── Фильтр не задан: собираем данные для исходного фильтра ─────
    if (filter == null) {
        // An empty input returns early, so no preset is published and the caller gets the empty
        // list rather than null.
        if (variants.isEmpty()) return variants

        // 1) сортируем по цене
        val sorted = variants.sortedWith { a, b -> compareValues(a.cost, b.cost) }

        // 2) вычисляем диапазон цен
        val costRange = sorted.firstOrNull()?.cost to sorted.lastOrNull()?.cost

        // 3) время в пути
        val flatDirections = variants.flatMap { it.directions }
        // Both travel bounds come from sorting every direction by elapsed milliseconds; if no
        // variant has directions, both are null.
        val maxTravel = flatDirections.sortedWith { a, b ->
            compareValues(a.elapsedTime.toMillis(), b.elapsedTime.toMillis())
        }.lastOrNull()?.elapsedTime
        val minTravel = flatDirections.sortedWith { a, b ->
            compareValues(a.elapsedTime.toMillis(), b.elapsedTime.toMillis())
        }.firstOrNull()?.elapsedTime

        // первый параметр остаётся по умолчанию
        val travel = AviaDetailedFilter.Travel(
            maxTravelTime = maxTravel,
            minTravelTime = minTravel
        )

        // 4) точки отправления / прибытия
        presenter.updateAirportPoints(flatDirections)
        // These reads come after updateAirportPoints has been given the directions; each label
        // keeps the airport name up to its first comma, so "City, Terminal" becomes "City", and a
        // missing airport gives an empty label.
        val departureAirportPoints = presenter.ticketFilter.airportPoints.map { pair ->
            pair to pair.departureAirport?.name.orEmpty().split(",").first()
        }
        val arrivalAirportPoints = presenter.ticketFilter.airportPoints.map { pair ->
            pair to pair.arrivalAirport?.name.orEmpty().split(",").first()
        }

        // 5) авиакомпании без повторов по коду
        val airlines = variants
            .mapIndexed { idx, v -> Airline(idx, v.carrier, v.carrierName, false) }
            .distinctBy { it.code }

        // 6) готовим исходный фильтр
        val preset = presenter.createPresetFilter(
            departureAirportPoints,
            arrivalAirportPoints,
            airlines,
            costRange,
            travel,
            flatDirections
        )

        // 7) публикуем
        presenter.presetFilterState.value = preset
        // Null here marks that only a preset was produced, not a filtered list.
        return null
    }

    // ───── Основной фильтр
    var list = variants.toList()       // копия исходного списка

    // Дополнительные флаги через if-ы
    if (filter.aviaAdditionalField.contains(
            AviaDetailedFilter.AviaAdditionalField.ONLY_ONE_AIR_COMPANY)) {
        // A variant with no directions yields an empty set of size 0 and is dropped; two
        // directions with the same airline name pass.
        list = list.filter { v ->
            v.directions.map { it.airlineName }.toSet().size == 1
        }
    }
    if (filter.aviaAdditionalField.contains(
            AviaDetailedFilter.AviaAdditionalField.NO_AIRPORT_SWITCH)) {
        // Variants without transfers pass, since all is true on an empty list.
        list = list.filter { v ->
            v.directions.flatMap { it.transfers }.all { t ->
                t.arrivalAirportCode == t.departureAirportCode
            }
        }
    }
    if (filter.aviaAdditionalField.contains(
            AviaDetailedFilter.AviaAdditionalField.NO_LONG_LAYOVER)) {
        // toHours truncates, so a 2h59m layover counts as 2 and passes, while exactly 3h counts as
        // 3 and fails.
        list = list.filter { v ->
            v.directions.flatMap { it.transfers }.all { it.duration.toHours() < 3 }
        }
    }

    // Радио-кнопки “С пересадкой / Прямой”
    list = list.filter { v ->
        when (transferFilter) {
            AviaTransferFilter.ALL    -> true
            // Every direction must have exactly one segment; a single two-segment direction drops
            // the variant.
            AviaTransferFilter.DIRECT -> v.directions.all { it.segments.size == 1 }
        }
    }

    // Номер рейса
    filter.flightNumberQuery?.let { q ->
        list = list.filter { v ->
            v.directions.flatMap { it.segments }
                .any   { it.flightNumber.contains(q, ignoreCase = true) }
        }
    }

    // Внутренняя функция для точек отправления/прибытия
    fun matchPoints(
        codes: Collection<String>?,
        code: String?,
        time: LocalTime,
        range: Pair<LocalTime, LocalTime>?
    ): Boolean {
        // A null or empty code collection accepts any airport, but once codes are set, a missing
        // airport code fails.
        val codeOk = codes.isNullOrEmpty() || (code != null && code in codes)
        // Time bounds are inclusive: a range of 06:00..12:00 accepts both 06:00 and 12:00.
        val timeOk = range == null || time in range.first..range.second
        // Callers pair directions with point filters through zip, which stops at the shorter list,
        // so directions beyond the filter count go unchecked and an empty filter list lets every
        // variant through.
        return codeOk && timeOk
    }

    // Departure-points
    list = list.filter { v ->
        v.directions.zip(filter.departurePointFilters) { dir, p ->
            matchPoints(p.selectedAirportCodes,
                dir.segments.firstOrNull()?.departureAirportCode,
                dir.departureDate.toLocalTime(),
                p.selectedTime)
        }.all { it }
    }

    // Arrival-points
    list = list.filter { v ->
        v.directions.zip(filter.arrivalPointFilters) { dir, p ->
            matchPoints(p.selectedAirportCodes,
                dir.segments.lastOrNull()?.arrivalAirportCode,
                dir.arrivalDate.toLocalTime(),
                p.selectedTime)
        }.all { it }
    }

    // Авиакомпании
    filter.airlines.selectedCodes?.takeIf { it.isNotEmpty() }?.let { codes ->
        list = list.filter { it.carrier in codes }
    }

    // Остальные фильтры
    filter.transferFilter.let { tf ->
        val durRange = tf.durationLimit
        val totRange = tf.totalDurationRange
        // Directions with no transfers pass; transfers of 1h and 2h each meet a 30m..2h limit, and
        // their 3h sum is then checked against the total range, with all bounds inclusive.
        list = list.filter { v ->
            v.directions.map { it.transfers }.all { transfers ->
                if (transfers.isEmpty()) true
                else {
                    (durRange == null || transfers.all { t ->
                        t.duration in durRange.first..durRange.second
                    }) &&
                            (totRange == null || transfers.fold(Duration.ZERO) {
                                acc, t -> acc + t.duration
                            } in totRange.first..totRange.second)
                }
            }
        }
    }

    filter.transferFilter.countLimit?.let { counts ->
        list = list.filter { v ->
            if (counts.size == 1 && counts.contains(1))
                // When the limit is exactly {1}, every transfer count must be 1, so [1, 0] fails;
                // any other set needs only one shared value, so {0, 2} accepts [1, 2].
                v.transferCountList.all { it in counts }
            else
                counts.any { it in v.transferCountList }
        }
    }

    // Each direction with segments needs at least one segment landing at a selected airport;
    // directions without segments pass.
    filter.segments.selectedAirports?.let { airs ->
        list = list.filter { v ->
            v.directions.all { d ->
                d.segments.isEmpty() || d.segments.any { it.arrivalAirportCode in airs }
            }
        }
    }

    // Every direction's elapsed time must fall in the inclusive range, so one long direction drops
    // the whole variant.
    filter.travel.selectedRange?.let { r ->
        list = list.filter { v ->
            v.directions.map { it.elapsedTime }.all { it in r.first..r.second }
        }
    }

    // Price narrows the list only when both bounds are set; a half-set selection leaves it
    // unchanged.
    filter.price.selectedPrice.let { (min, max) ->
        if (min != null && max != null)
            // Bounds are inclusive and compare cost, while the PRICE sort below uses totalCost.
            list = list.filter { it.cost in min..max }
    }

    // Сортировка
    fun key(v: AviaVariant) = when (filter.sort) {
        // Each sort type picks one ascending key; totalCost is converted to Long before comparing.
        AviaDetailedFilter.SortType.PRICE         -> v.totalCost.toLong()
        AviaDetailedFilter.SortType.TRAVEL_TIME   -> v.totalTravelTime
        AviaDetailedFilter.SortType.TRANSFER_TIME -> v.totalTransferTime
        AviaDetailedFilter.SortType.ARRIVAL_TIME  -> v.arrivalTime
        AviaDetailedFilter.SortType.DEPARTURE_TIME-> v.departureTime
    }
    // sortedWith is stable, so variants with equal keys keep the order left by the filters; key is
    // recomputed on every comparison.
    list = list.sortedWith { a, b -> compareValues(key(a), key(b)) }

    val dirs = list.flatMap { it.directions }
    val hasTransfer = dirs.any { it.transfers.isNotEmpty() }
    // These flags describe the filtered list, so the switch shows only when both a direct
    // direction and one with transfers survive.
    val hasNoTransfer = dirs.any { it.transfers.isEmpty() }

    // Переключатель нужен, если есть и прямые направления, и с пересадками
    withContext(Dispatchers.Main) {
        // The comparison with true treats a null flag as false; the view call runs on the main
        // dispatcher, and this function resumes after it.
        presenter.viewState.showRadioFilter(( hasTransfer && hasNoTransfer) || presenter.isRadioFilterForced == true)
    }

    // toList hands back a new list rather than the local variable itself.
    return list.toList()
}
