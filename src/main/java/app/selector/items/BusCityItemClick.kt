/*
 * Handles a tap on a city row in three steps. It hides the keyboard from the search input, posts a
 * BusCityChanged event with the city and the presenter's direction on the presenter's event bus,
 * then closes the sheet. The choice leaves through the event bus, not through a stored field.
 */
package app.selector.items

import android.view.View
import app.digest.ui.ItemCallback
import app.digest.ui.ListDigestItem
import app.module.SearchParam
import extensions.hideKeyboard
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.service.bus.BusCity
import ru.cybenia.app.ui.fragment.selector.BusCitySelectorBottomSheet

@Suppress()
internal class BusCityItemClick(
    val `fragment`: BusCitySelectorBottomSheet,
) : Lambda<Boolean>(4), Function4<View, ItemCallback, ListDigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View,
    callback: ItemCallback,
    item: ListDigestItem,
    position: Int,
  ): Boolean {
    val searchInputView = fragment.binding.searchInputView
    hideKeyboard(fragment, searchInputView)
    val presenter = fragment.presenter
    // A payload that is not a BusCity throws here, after the keyboard is already hidden but before
    // any event is posted.
    val city = item.model.payload as BusCity
    presenter.eventBus.post(SearchParam.BusCityChanged(city, presenter.direction))
    presenter.viewState.close()
    return true
  }
}
