/*
 * Turns a click on a carriage-class list item into a new presenter filter, built from all items
 * the adapter's select extension currently marks as selected, so the clicked item itself is not
 * read.
 */
package app.train.filter

import app.digest.ui.DigestItem
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.ui.fragment.variant.train.filter.TrainDetailedFilterFragment

class CarriageClassSelectionHandler(
    private val itemAdapter: FastAdapter<DigestItem>,
    private val fragment: TrainDetailedFilterFragment
) : Function4<View?, IAdapter<DigestItem>, DigestItem, Int, Boolean> {

    override fun invoke(p1: View?, p2: IAdapter<DigestItem>, p3: DigestItem, p4: Int): Boolean {
        val selectedValues = itemAdapter.getSelectExtension().selectedItems.map { it.digest.payload as CarriageClass }
        // An empty selection is stored as null, not as an empty list.
        fragment.presenter.filter =
            fragment.presenter.filter.copy(carriageClasses = if (selectedValues.isEmpty()) null else selectedValues)
        return true
    }
}
