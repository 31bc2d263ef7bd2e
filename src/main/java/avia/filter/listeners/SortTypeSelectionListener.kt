/*
 * Stores the tapped sort option on the bottom sheet's presenter.
 */
package avia.filter.listeners

import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.IItem
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaSortTypeBottomSheetFragment

class SortTypeSelectionListener(
  private val fragment: AviaSortTypeBottomSheetFragment
) : ISelectionListener<DigestItem> {

  override fun onSelectionChanged(
    i: DigestItem,
    s: Boolean
  ) {
    val digestItem = i
    // Deselection events are ignored, so switching options relies on the select event of the new
    // item. The payload must be a SortType, or the cast throws.
    if (s) {
      fragment.requirePresenter().sortType = digestItem.digest.payload as AviaDetailedFilter.SortType
    }
  }
}
