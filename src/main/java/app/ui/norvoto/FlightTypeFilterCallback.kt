/*
 * Rebuilds the presenter filter's flightType list from the whole current selection of the tracker
 * adapter whenever an item is clicked. The clicked item, view and position are not read.
 */
package app.ui.norvoto

import android.view.View
import com.mikepenz.fastadapter.select.getSelectExtension
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.variant.alrabex.FlightType
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import kotlin.jvm.functions.Function4

class FlightTypeFilterCallback(
    private val tracker: FastAdapter<DigestItem>,
    private val fragment: AlraBexDetailedFilterFragment
) : Function4<View?, IAdapter<*>, DigestItem, Int, Boolean> {

    override operator fun invoke(
        v: View?,
        adapter: IAdapter<*>,
        item: DigestItem,
        position: Int
    ): Boolean {
        val selection = tracker.getSelectExtension().selectedItems
        // Each selected payload must be a FlightType, or the cast throws ClassCastException.
        val flightTypes = selection.mapTo(mutableListOf()) { it.digest.payload as FlightType }
        // With no items selected, flightType becomes null instead of an empty list.
        fragment.presenter.filter = fragment.presenter.filter.copy(
            flightType = flightTypes.takeIf { it.isNotEmpty() }
        )
        return true
    }
}
