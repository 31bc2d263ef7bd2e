/*
 * Click handler for the additional-field list: after a click it shows the clear button only when
 * d.h_2.k(selection).n() yields any items, and it passes their payloads to the presenter.
 */
package avia.filter.listeners

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import android.view.View
import app.digest.ui.DigestItem
import app.locale.UiUtils
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment

class AdditionalClearHandler(
  private val selection: FastAdapter<DigestItem>,
  private val fragment: AviaDetailedFilterFragment
) : (View?, IAdapter<*>, DigestItem, Int) -> Boolean {

  override fun invoke(
    v: View?,
    c: IAdapter<*>,
    a: DigestItem,
    i: Int
  ): Boolean {
    val selected = d.h_2.k(selection).n()
    UiUtils.setVisible(fragment.getBinding().btnAdditionalClear, selected.any())
    // Each item here must carry an AviaAdditionalField payload, or the cast throws. An empty
    // result is passed on as an empty list, not as null.
    val current = selected.map { it.digest.payload as AviaDetailedFilter.AviaAdditionalField }
    fragment.requirePresenter().updateAdditionalFields(current)
    return true
  }
}
