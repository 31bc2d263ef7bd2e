/*
 * Click handler for the airport list that mirrors the airline one: it shows the airport clear
 * button when d.h_2.k(selection).n() yields any items, and it stores their AviaVariantSegment
 * payloads on the presenter.
 */
package avia.filter.listeners

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import android.view.View
import app.digest.ui.DigestItem
import app.locale.UiUtils
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment

class AirportClearHandler(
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
    UiUtils.setVisible(fragment.getBinding().btnAirportClear, selected.any())
    val current = selected.map { it.digest.payload as AviaVariantSegment }
    val presenter = fragment.requirePresenter()
    // An empty result becomes null, so the presenter holds no segment choice at all.
    presenter.selectedSegments = current.ifEmpty { null }
    return true
  }
}
