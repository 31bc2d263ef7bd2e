/*
 * Reacts to airport checkboxes inside one route row of the points filter page. Each toggle
 * refreshes the row's clear button and adds or removes the airport code in the matching Points
 * filter. It then writes the filter list back to the presenter and publishes that list with the
 * direction on the event bus.
 */
package avia.filter.listeners

import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.select.getSelectExtension
import androidx.recyclerview.widget.RecyclerView
import app.avia.adapter.AviaFilterRouteItem
import app.digest.ui.DigestItem
import app.locale.UiUtils
import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaVariantFilterPagePointsFragment
import app.flow.replaceAt
import app.module.SearchParam

class AirportSelectionListener(
  private val viewHolder: RecyclerView.ViewHolder,
  private val fragment: AviaVariantFilterPagePointsFragment,
  private val position: Int
) : ISelectionListener<DigestItem> {

  override fun onSelectionChanged(i: DigestItem, s: Boolean) {
    val digestItem = i as DigestItem
    // The holder must be a RouteViewHolder; the cast throws otherwise, and it smart-casts the
    // holder for the rest of the method.
    viewHolder as AviaFilterRouteItem.RouteViewHolder
    val selected = viewHolder.getAirportsFastAdapter2().getSelectExtension().selections
    UiUtils.setVisible(viewHolder.clearButton, selected.any())
    val presenter = fragment.requirePresenter()
    // Row positions above 2 map to the second Points entry and all others map to the first;
    // position 3 gives index 1, position 2 gives index 0.
    val truePosition = if (position > 2) 1 else 0
    val code = (digestItem.digest.payload as Airport).code
    val filter = presenter.pointFilters[truePosition] as AviaDetailedFilter.Points
    val codes = filter.selectedAirportCodes ?: emptySet()
    // Set arithmetic makes repeats harmless: selecting a code that is already present, or
    // deselecting one that is absent, leaves the set unchanged. An empty set is stored as null.
    val current = if (s) codes + code else codes - code
    presenter.pointFilters = presenter.pointFilters.replaceAt(truePosition,
                                                              filter.copy(selectedAirportCodes = current.ifEmpty { null }))
    presenter.eventBus.value.publish(SearchParam.AviaPointsParam(presenter.pointFilters, presenter.direction))
  }
}
