/*
 * A FastAdapter click callback that rebuilds the presenter filter's direction list from every item
 * currently selected in the tracker adapter. It returns true, which marks the click as handled.
 */
package app.ui.norvoto

import android.view.View
import com.mikepenz.fastadapter.select.getSelectExtension
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import kotlin.jvm.functions.Function4

class DirectionFilterCallback(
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
        // Every selected payload must be a AlraBexVariant.Direction, otherwise the cast throws
        // ClassCastException.
        val directions =
            selection.mapTo(mutableListOf()) { it.digest.payload as AlraBexVariant.Direction }
        // The filter is replaced by a copy, so the presenter's filter setter gets a new object on
        // each click.
        fragment.presenter.filter = fragment.presenter.filter.copy(
            direction = directions.takeIf { it.isNotEmpty() }
        )
        return true
    }
}
