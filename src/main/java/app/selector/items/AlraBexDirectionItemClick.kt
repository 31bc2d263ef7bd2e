/*
 * Handles a tap on a direction row in the selector sheet. It stores the row's direction as the
 * presenter's selected one, then enables the sheet's button. It returns true for every tap that
 * gets past the payload cast.
 */
package app.selector.items

import android.view.View
import app.digest.ui.DigestItem
import app.digest.ui.ItemCallback
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.AlraBexPointDirection
import ru.cybenia.app.ui.fragment.selector.AlraBexDirectionSelectorBottomSheetFragment

@Suppress()
internal class AlraBexDirectionItemClick(
    val `fragment`: AlraBexDirectionSelectorBottomSheetFragment,
) : Lambda<Boolean>(4), Function4<View, ItemCallback, DigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View,
    callback: ItemCallback,
    item: DigestItem,
    position: Int,
  ): Boolean {
    // Throws ClassCastException for a payload that is not a AlraBexPointDirection, before
    // selectedDirection or the apply button changes.
    val direction = item.digest.payload as AlraBexPointDirection
    val presenter = fragment.presenter
    // The direction is stored before the button is enabled, so by the time the button turns on
    // here a selection already exists.
    presenter.selectedDirection = direction
    presenter.viewState.setButtonEnabled(true)
    return true
  }
}
