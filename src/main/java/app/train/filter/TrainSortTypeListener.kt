/*
 * Writes the newly checked sort type into the presenter's filter whenever a list item's selection
 * changes.
 */
package app.train.filter

import app.digest.ui.DigestItem
import com.mikepenz.fastadapter.ISelectionListener
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter
import ru.cybenia.app.ui.fragment.variant.train.filter.TrainDetailedFilterFragment

class TrainSortTypeListener(private val fragment: TrainDetailedFilterFragment) : ISelectionListener<DigestItem> {

    override fun onSelectionChanged(item: DigestItem, isChecked: Boolean) {
        // Unchecking is ignored, so the filter keeps the last checked sort type until another one
        // is checked.
        if (isChecked) {
            fragment.presenter.filter = fragment.presenter.filter.copy(sortType = item.digest.payload as TrainDetailedFilter.TrainSortType)
        }
    }
}
