/*
 * Turns a railway station list response into a list of RailwayStation objects.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.RailwayStationListResponse
import ru.cybenia.app.domain.model.RailwayStation

object RailwayStationListMapper : (RailwayStationListResponse) -> List<RailwayStation> {
    /**
     * result is force-unwrapped, so a response without result throws NullPointerException and does
     * not give an empty list. A missing id becomes 0 and missing strings become empty. countryName
     * is taken from parentName, and the station type is looked up by its string, or by an empty
     * string when it is absent.
     */
    override fun invoke(response: RailwayStationListResponse): List<RailwayStation> =
        response.result!!.stations.map { station ->
            RailwayStation(
                id = station.id ?: 0,
                name = station.name ?: "",
                countryName = station.parentName ?: "",
                regionName = station.regionName ?: "",
                stationType = RailwayStation.StationType[station.stationType ?: ""]
            )
        }
}
