/*
 * Handles a tap on a pre-approved trip row by storing its TripPreApproved as the presenter's
 * selectedTrip and enabling apply. The cast comes before both steps, so a payload of another type
 * throws with neither the selection nor the button changed.
 */
package app.selector.items

import android.view.View
import app.digest.ui.DigestItem
import app.digest.ui.ItemCallback
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment

@Suppress()
internal class PreApprovedTripItemClick(
    val `fragment`: PreApprovedTripSelectorBottomSheetFragment,
) : Lambda<Boolean>(4), Function4<View, ItemCallback, DigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View,
    callback: ItemCallback,
    item: DigestItem,
    position: Int,
  ): Boolean {
    val model = item.model
    val presenter = fragment.presenter
    presenter.selectedTrip = model.payload as TripPreApproved
    presenter.viewState.setApplyEnabled(true)
    return true
  }
}
