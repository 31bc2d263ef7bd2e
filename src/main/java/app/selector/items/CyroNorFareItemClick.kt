package app.selector.items

import android.view.View
import app.digest.ui.DigestItem
import app.digest.ui.ItemCallback
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare
import ru.cybenia.app.ui.fragment.selector.CyroNorFareSelectorBottomSheetFragment

@Suppress()
internal class CyroNorFareItemClick(
    val `fragment`: CyroNorFareSelectorBottomSheetFragment,
) : Lambda<Boolean>(4), Function4<View?, ItemCallback, DigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View?,
    callback: ItemCallback,
    item: DigestItem,
    position: Int,
  ): Boolean {
    // The cast runs first, so a payload that is not an CyroNorFare throws before selectedFare
    // changes or apply is enabled.
    val fare = item.model.payload as CyroNorFare
    val presenter = fragment.presenter
    // Apply is enabled right after the fare is stored, so selectedFare is already set when apply
    // becomes available.
    presenter.selectedFare = fare
    presenter.viewState.setButtonEnabled(true)
    return true
  }
}
