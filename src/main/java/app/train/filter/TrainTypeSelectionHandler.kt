/*
 * On each click, copies the selected train-type strings into the presenter's filter and then
 * derives the two-storey flag from that same selection, so the second update depends on the first.
 */
package app.train.filter

import app.digest.ui.DigestItem
import app.task.ViewUtils
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import ru.cybenia.app.R
import ru.cybenia.app.ui.fragment.variant.train.filter.TrainDetailedFilterFragment

class TrainTypeSelectionHandler(
    private val itemAdapter: FastAdapter<DigestItem>,
    private val fragment: TrainDetailedFilterFragment
) : Function4<View?, IAdapter<DigestItem>, DigestItem, Int, Boolean> {

    override fun invoke(p1: View?, p2: IAdapter<DigestItem>, p3: DigestItem, p4: Int): Boolean {
        val selectedValues = itemAdapter.getSelectExtension().selectedItems.map { it.digest.payload as String }
        val twoStoreyValue = ViewUtils.getString(R.string.train_two_storey)
        fragment.presenter.filter =
            fragment.presenter.filter.copy(trainType = if (selectedValues.isEmpty()) null else selectedValues)
        // twoStorey is true only when exactly one type is selected and it equals the
        // train_two_storey string: selecting only that value gives true, while adding one more
        // type gives null.
        fragment.presenter.filter =
            fragment.presenter.filter.copy(twoStorey = if (fragment.presenter.filter.trainType?.size == 1 && selectedValues.contains(twoStoreyValue)) true else null)
        return true
    }
}
