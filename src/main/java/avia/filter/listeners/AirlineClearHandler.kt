/*
 * Click handler for the airline list: after a click it reads the FastAdapter select extension,
 * shows the airline clear button while anything is selected, and stores the selected airlines on
 * the presenter.
 */
package avia.filter.listeners

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import android.view.View
import app.digest.ui.DigestItem
import app.locale.UiUtils
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment

class AirlineClearHandler(
  private val selection: FastAdapter<DigestItem>,
  private val fragment: AviaDetailedFilterFragment
) : (View?, IAdapter<*>, DigestItem, Int) -> Boolean {

  override fun invoke(
    v: View?,
    c: IAdapter<*>,
    a: DigestItem,
    i: Int
  ): Boolean {
    val selected = selection.getSelectExtension().selectedItems
    UiUtils.setVisible(fragment.binding.btnAirLineClear, selected.any())
    val current = selected.map { it.digest.payload as Airline }
    val presenter = fragment.requirePresenter()
    // No selection is stored as null, not as an empty list; for example, zero selected airlines
    // gives null.
    presenter.selectedAirlines = current.ifEmpty { null }
    return true
  }
}
