/*
 * Holds the parcelable state of a detailed air-fare filter. The outer data class groups nested
 * value types for flight number, route points, airlines, prices, transfers, travel time, extra
 * flags and sort order. Choices are mostly kept as optional ids or codes beside the lists of
 * available items, and lazy properties match them against those lists on first access. Several
 * fields are var, so an instance can be changed in place as well as copied. The
 * AviaAdditionalField companion scans AviaVariant lists to find which extra flags apply, and both
 * enums turn stored integer ids back into constants with a fallback.
 */
package ru.cybenia.app.domain.model.variant.avia

import android.os.Parcelable
import androidx.annotation.StringRes
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.RoutePointDirection

// Детальный фильтр авиа-вариантов.
@Parcelize
data class AviaDetailedFilter(
  // Запрос текстового поиска номера рейса.
  val flightNumberQuery: String? = null,

  // Интервалы времени и аэропорты для каждой из точек вылета.
  val departurePointFilters: List<Points>,

  // Интервалы времени и аэропорты для каждой из точек прилета.
  val arrivalPointFilters: List<Points>,

  // Доступные и выбранные авиакомпании.
  val airlines: Airlines,

  // Ценовые настройки
  val price: Prices,

  val transferFilter: Transfer,

  // Диапазоны времени в пути.
  val travel: Travel,

  // Направления и выбранные аэропорты пересадок.
  var segments: AirportTransfer,

  // Дополнительные признаки фильтра.
  var aviaAdditionalField: List<AviaAdditionalField> = emptyList(),

  // Выбранный тип сортировки.
  var sort: SortType = SortType.PRICE,
): Parcelable {

  /**
   * Keeps departure and arrival airport code sets plus four time windows: a departure and an
   * arrival window for each of the first and second directions.
   */
  @Parcelize
  data class AirportFlightDetails(
    val airportDepartureCode: MutableSet<String>,
    val airportArrivalCode: MutableSet<String>,
    val price: List<Triple<String, RoutePointDirection, BigDecimal>>,
    val departureFirstDirectionTimeRange: Pair<LocalTime, LocalTime>,
    val arrivalFirstDirectionTimeRange: Pair<LocalTime, LocalTime>,
    val departureSecondDirectionTimeRange: Pair<LocalTime, LocalTime>,
    val arrivalSecondDirectionTimeRange: Pair<LocalTime, LocalTime>,
  ): Parcelable {
    
    companion object {
      /**
       * The code sets are empty but mutable, so callers can add codes later. Every window runs
       * from LocalTime.MIN to LocalTime.MAX, covering the whole day.
       */
      fun generateEmpty() = AirportFlightDetails(
        mutableSetOf(),
        mutableSetOf(),
        emptyList(),
        LocalTime.MIN to LocalTime.MAX,
        LocalTime.MIN to LocalTime.MAX,
        LocalTime.MIN to LocalTime.MAX,
        LocalTime.MIN to LocalTime.MAX
      )
    }
  }
  
  @Parcelize
  data class Airlines(
    val available: List<Airline>,
    val selectedIds: List<Long>? = null
  ): Parcelable {
    @IgnoredOnParcel
    val selectedCodes: List<String>? by lazy {
      // A null selectedIds gives null, while ids that match nothing give an empty list. Example:
      // available ids 1 and 2 with code A1 and id 3 with code B2, selectedIds [1, 2], gives [A1].
      // distinct removes the duplicate.
      selectedIds?.let { ids -> available.filter { ids.contains(it.id) }.map { it.code }.distinct() }
    }
  }
  
  /**
   * selectedTime and selectedAirportCodes default to null. The secondary constructor sets only
   * city, suitableTime and availableAirports.
   */
  @Parcelize
  data class Points(
    val city: String,
    var suitableTime: Pair<LocalTime, LocalTime>,
    val selectedTime: Pair<LocalTime, LocalTime>? = null,
    var availableAirports: List<Airport>,
    val selectedAirportCodes: Set<String>? = null,
    var airportTripDetails: List<AirportTripDetails>? = null,
    var date: LocalDate? = null,
  ): Parcelable {
    /** A route point with its city header, its time range and the airports to choose from. */
    constructor(headerText: String, timeRange: Pair<LocalTime, LocalTime>, airports: List<Airport>) :
      this(city = headerText, suitableTime = timeRange, availableAirports = airports)

    @IgnoredOnParcel
    val selectedAirports by lazy {
      // A null selectedAirportCodes gives an empty list here. The result is cached on first
      // access, so it reflects availableAirports as it was then, even though that field is var.
      availableAirports.filter { it.code in (selectedAirportCodes ?: emptySet()) }
    }
    
    // Цена и даты перелета между парой аэропортов.
    @Parcelize
    data class AirportTripDetails(
      val departureAirportCode: String,
      val arrivalAirportCode: String,
      val price: BigDecimal,
      val routeDirection: RoutePointDirection,
      val dates: Pair<LocalDate, LocalDate>
    ): Parcelable {
      /**
       * Both dates are plain getters over dates: first is departure and second is arrival. They
       * have no backing field of their own.
       */
      val departureDate: LocalDate
        get() = dates.first

      val arrivalDate: LocalDate
        get() = dates.second
    }
  }
  
  /**
   * Each bound is nullable, and both pairs default to (null, null).
   */
  @Parcelize
  data class Prices(
    val selectedPrice: Pair<BigDecimal?, BigDecimal?> = null to null,
    val totalPrice: Pair<BigDecimal?, BigDecimal?> = null to null
  ): Parcelable
  
  /**
   * Every field is optional. In availableTransferCount, two entries with the same count but
   * different minimum prices are both kept, because data-class equality compares both fields.
   */
  @Parcelize
  data class Transfer(
    val countLimit: List<Int>? = null,
    val durationLimit: Pair<Duration, Duration>? = null,
    val totalDurationRange: Pair<Duration, Duration>? = null,
    val availableTransferCount: Set<TransferDetail> = emptySet()
  ): Parcelable {
    
    @Parcelize
    data class TransferDetail(
      val transferCount: Int,
      val transferMinPrice: BigDecimal
    ): Parcelable
  }
  
  // Направления перелета и выбранные аэропорты пересадок.
  @Parcelize
  data class AirportTransfer(
    var available: List<AviaVariantDirection>,
    val selectedAirportsIds: List<Long>? = null,
    val selectedAirports: List<String>? = null
  ): Parcelable
  
  @Parcelize
  data class Travel(
    // selected duration range
    val selectedRange: Pair<Duration, Duration>? = null,

    val totalTime: Duration? = null,

    val minTime: Duration? = null
  ): Parcelable
  
  /**
   * id is the stable integer that get matches. text is a string resource id. UNKNOWN carries 0 in
   * place of a resource.
   */
  enum class AviaAdditionalField(val id: Int, @StringRes val text: Int) {
    CORPORATE(0, R.string.avia_filter_corporate),
    SEA(1, R.string.avia_filter_sea),
    ONLY_ONE_AIR_COMPANY(2, R.string.avia_filter_only_one_air_company),
    ONLY_FAVOURITE(3, R.string.avia_filter_only_favourite),
    NO_TRAVEL_POLICY_VIOLATION(4, R.string.avia_filter_no_travel_policy_restriction),
    NO_NIGHT_LAYOVER(5, R.string.avia_filter_night_layover),
    NO_LONG_LAYOVER(6, R.string.avia_filter_long_layover),
    NO_AIRPORT_SWITCH(7, R.string.avia_filter_airport_switch),
    UNKNOWN(-1, 0);
    
    companion object {
      /**
       * For each variant, the transfers of all directions are collected into one list. The check
       * returns at the first match, and returns null for an empty list or when no transfer
       * qualifies.
       */
      private fun haveLongLayover(variants: List<AviaVariant>): AviaAdditionalField? {
        for (variant in variants) {
          val transfers = mutableListOf<AviaVariantDirection.Transfer>()

          for (direction in variant.directions) {
            transfers.addAll(direction.transfers)
          }

          for (transfer in transfers) {
            // toHours() truncates, so a 2 h 59 min transfer counts as under three hours and a 3 h
            // 00 min one does not. One transfer of three hours or more in any variant is enough.
            if (transfer.duration.toHours() >= 3) {
              return NO_LONG_LAYOVER
            }
          }
        }

        return null
      }

      // Проверка ночных пересадок пока не выполняется.
      private fun haveNightLayover(variants: List<AviaVariant>): AviaAdditionalField? {
        return null
      }

      private fun haveAirportSwitch(variants: List<AviaVariant>): AviaAdditionalField? {
        for (variant in variants) {
          val transfers = mutableListOf<AviaVariantDirection.Transfer>()

          for (direction in variant.directions) {
            transfers.addAll(direction.transfers)
          }

          for (transfer in transfers) {
            // Example: a transfer with arrival code X and departure code Y sets the flag. If both
            // codes match, it does not.
            if (transfer.arrivalAirportCode != transfer.departureAirportCode) {
              return NO_AIRPORT_SWITCH
            }
          }
        }

        return null
      }

      private fun haveMultipleAirlines(variants: List<AviaVariant>): AviaAdditionalField? {
        for (variant in variants) {
          // Directions are compared by airlineName strings. A variant with one direction can never
          // set this flag, and two directions with different names are enough to set it.
          val uniqueAirlines = variant.directions.distinctBy(AviaVariantDirection::airlineName)

          if (uniqueAirlines.size > 1) {
            return ONLY_ONE_AIR_COMPANY
          }
        }

        return null
      }
      
      /**
       * Checks run in a fixed order: long layover, night layover, airport switch, multiple
       * airlines. Nulls are dropped, so each flag appears at most once, and an empty variant list
       * yields an empty list.
       */
      fun getFilteredValues(variants: List<AviaVariant>): List<AviaAdditionalField> {
        return buildList<AviaAdditionalField?> {
          add(haveLongLayover(variants))
          add(haveNightLayover(variants))
          add(haveAirportSwitch(variants))
          add(haveMultipleAirlines(variants))
        }.filterNotNull()
      }
      
      fun get(id: Int): AviaAdditionalField {
        // An unmatched id such as 42 maps to UNKNOWN instead of throwing.
        return values().find { it.id == id } ?: UNKNOWN
      }
    }
  }
  
  enum class SortType(val id: Int, @StringRes val text: Int) {
    PRICE(0, R.string.avia_sort_by_price),
    DEPARTURE_TIME(1, R.string.avia_sort_by_departure_time),
    ARRIVAL_TIME(2, R.string.avia_sort_by_arrival_time),
    TRANSFER_TIME(3, R.string.avia_sort_by_transfer_time),
    TRAVEL_TIME(4, R.string.avia_sort_by_travel_time);
    
    companion object {
      fun get(id: Int): SortType {
        // An unmatched id falls back to PRICE, which is also the default sort of the filter.
        return values().find { it.id == id } ?: PRICE
      }
    }
  }
}
