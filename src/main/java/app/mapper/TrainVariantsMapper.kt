/*
 * Turns a train variants search response into a flat list of TorraVan, one per segment across all
 * directions and variants. Each segment's variant supplies every field: text defaults to "",
 * numbers to 0 and flags to false, while the departure and arrival times are required and parsed
 * with one fixed pattern. Classes are mapped through TorraVanClassMapper.
 */
package app.mapper

import app.locale.AppLocale as LocalizedStrings
import app.flow.isOne
import ru.cybenia.app.data.network.model.response.TrainVariantsResponse
import ru.cybenia.app.domain.model.service.train.TrainBrand
import ru.cybenia.app.domain.model.variant.train.TorraVan
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object TrainVariantsMapper : (TrainVariantsResponse) -> List<TorraVan> {

    override fun invoke(value: TrainVariantsResponse): List<TorraVan> {
        // Built once per call and shared by both date parses; the pattern expects year-month-day,
        // the letter T, then hour:minute:second.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", LocalizedStrings.getCurrentLocale())
        val searchResponseDirections: List<TrainVariantsResponse.SearchResponseDirection> = value.result?.searchResponseDirection ?: emptyList()
        // The response is flattened directions → variants → segments, giving one TorraVan per
        // segment. A null list at any level contributes nothing.
        val searchResponseVariants: List<TrainVariantsResponse.SearchResponseVariant> = searchResponseDirections.flatMap {
            it.searchResponseVariant.orEmpty()
        }
        val searchResponseSegments: List<TrainVariantsResponse.SearchResponseSegment> = searchResponseVariants.flatMap {
            it.searchResponseSegment.orEmpty()
        }
        return searchResponseSegments.map {
            // The !! on departureAt throws if the segment has no variant or no departure time, and
            // arrivalAt likewise, so one such segment aborts the whole list. Past that check
            // variant is known non-null, so later fields are read without ?. timeInWay is read as
            // seconds, so 5400 becomes a 90-minute Duration.
            TorraVan(
                id = it.variant?.variantId ?: 0,
                brand = it.variant?.brand ?: "",
                specialBrand = TrainBrand.get(it.variant?.brand ?: ""),
                category = it.variant?.category ?: "",
                carrier = it.variant?.carrier ?: "",
                from = it.variant?.from ?: "",
                to = it.variant?.to ?: "",
                departureDate = LocalDateTime.parse(it.variant?.departureAt!!, formatter),
                arrivalDate = LocalDateTime.parse(it.variant.arrivalAt!!, formatter),
                timeInWay = Duration.ofSeconds(it.variant.timeInWay ?: 0),
                code = it.variant.code ?: "",
                code2 = it.variant.code2 ?: "",
                distance = it.variant.distance ?: 0,
                classes = it.variant.classes?.map { vc ->
                    TorraVanClassMapper(vc)
                } ?: emptyList(),
                twoStorey = it.variant.twoStorey ?: false,
                isInternational = it.variant.isInternationalTrip ?: false,
                isRemoteCheckInAvailable = it.variant.remoteCheckInAvailable.isOne()
            )
        }
    }
}
