/*
 * Rebuilds the departure-time part of the presenter's filter on each click, using every item the
 * adapter currently reports as selected.
 */
package app.train.filter

import app.digest.ui.DigestItem
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter
import ru.cybenia.app.ui.fragment.variant.train.filter.TrainDetailedFilterFragment

class DepartureTimeSelectionHandler(
    private val itemAdapter: FastAdapter<DigestItem>,
    private val fragment: TrainDetailedFilterFragment
) : Function4<View?, IAdapter<DigestItem>, DigestItem, Int, Boolean> {

    override fun invoke(p1: View?, p2: IAdapter<DigestItem>, p3: DigestItem, p4: Int): Boolean {
        // Each payload is cast to TrainDepartureTime, so an item carrying another payload type
        // throws ClassCastException here.
        val selectedTimes = itemAdapter.getSelectExtension().selectedItems.map { it.digest.payload as TrainDetailedFilter.TrainDepartureTime }
        // No selected times stores null rather than an empty list.
        fragment.presenter.filter =
            fragment.presenter.filter.copy(departureTimes = if (selectedTimes.isEmpty()) null else selectedTimes)
        return true
    }
}
