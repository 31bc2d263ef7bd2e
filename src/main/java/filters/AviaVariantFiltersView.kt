package filters

import avia.filter.view.AviaDetailedFilterView
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment

/** The avia filter screen's view: the presenter's sort and transfer-airport calls under the screen's own names. */
interface AviaVariantFiltersView : AviaDetailedFilterView {

    fun populateSort(sortId: Long?)

    fun populateAirports(airports: List<AviaVariantSegment>, selectedAirportIdList: List<Long>?)

    override fun populateSortType(sortType: Long?) = populateSort(sortType)

    override fun populateAirportTransfer(data: List<AviaVariantSegment>, airlines: List<Long>?) =
        populateAirports(data, airlines)
}
