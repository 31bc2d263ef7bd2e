/*
 * Handles a tap on a guest row: the row's Passenger becomes the presenter's selectedPassenger and
 * the view state is enabled. The assignment comes first, so a payload of another type throws and
 * leaves the view state unchanged.
 */
package app.selector.items

import android.view.View
import app.digest.ui.DigestItem
import app.digest.ui.ItemCallback
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.ui.fragment.selector.GuestSelectorBottomSheetFragment

@Suppress()
internal class GuestItemClick(
    val `fragment`: GuestSelectorBottomSheetFragment,
) : Lambda<Boolean>(4), Function4<View, ItemCallback, DigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View,
    callback: ItemCallback,
    item: DigestItem,
    position: Int,
  ): Boolean {
    val model = item.model
    val presenter = fragment.presenter
    presenter.selectedPassenger = model.payload as Passenger
    presenter.viewState.enable(true)
    return true
  }
}
