/*
 * Handles a tap on a transfer place row. It hides the keyboard from the search input, publishes a
 * TransferDirectionParam with the place and the presenter's routeDirection to the presenter's
 * selectionStore, then closes the sheet.
 */
package app.selector.items

import android.view.View
import app.digest.ui.ItemCallback
import app.digest.ui.ListDigestItem
import app.module.SearchParam
import extensions.hideKeyboard
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace
import ru.cybenia.app.ui.fragment.selector.TransferAddressSelectorBottomSheetFragment

@Suppress()
internal class TransferAddressItemClick(
    val `fragment`: TransferAddressSelectorBottomSheetFragment,
) : Lambda<Boolean>(4), Function4<View?, ItemCallback, ListDigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View?,
    callback: ItemCallback,
    item: ListDigestItem,
    position: Int,
  ): Boolean {
    val searchInputView = fragment.binding.searchInputView
    hideKeyboard(fragment, searchInputView)
    val presenter = fragment.presenter
    // The payload is read from item.digest. A payload that is not a TransferPlace throws here,
    // after the keyboard is hidden but before anything is published.
    val place = item.digest.payload as TransferPlace
    presenter.selectionStore.publish(SearchParam.TransferDirectionParam(place, presenter.routeDirection))
    presenter.viewState.close()
    return true
  }
}
