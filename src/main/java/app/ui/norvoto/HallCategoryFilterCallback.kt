/*
 * Rebuilds the presenter filter's category list on each click from every HallCategoryType payload
 * selected in the tracker adapter. The click arguments are ignored, and the callback returns true.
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

class HallCategoryFilterCallback(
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
        // The cast throws ClassCastException if any selected payload is not a HallCategoryType.
        val types =
            selection.mapTo(mutableListOf()) { it.digest.payload as AlraBexVariant.AlraBexCategory.HallCategoryType }
        // An empty selection sets category to null, so one selected type gives a single-element
        // list, and none gives null.
        fragment.presenter.filter = fragment.presenter.filter.copy(
            category = types.takeIf { it.isNotEmpty() }
        )
        return true
    }
}
