/*
 * Handles a tap on a passenger row by passing the row's Passenger to the presenter's
 * selectPassenger. Any change to the view state is left to that method.
 */
package app.selector.items

import android.view.View
import app.digest.ui.DigestItem
import app.digest.ui.ItemCallback
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.ui.fragment.selector.EmployeeSeatSelectorBottomSheetFragment

@Suppress()
internal class EmployeeSeatItemClick(
    val `fragment`: EmployeeSeatSelectorBottomSheetFragment,
) : Lambda<Boolean>(4), Function4<View, ItemCallback, DigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View,
    callback: ItemCallback,
    item: DigestItem,
    position: Int,
  ): Boolean {
    // A payload that is not a Passenger throws here, so selectPassenger is not reached.
    val passenger = item.model.payload as Passenger
    fragment.presenter.selectPassenger(passenger)
    return true
  }
}
