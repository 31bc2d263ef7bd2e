/*
 * Handles a tap on a currency row by storing the row's Currency as the presenter's selection and
 * enabling submit. A payload of another type throws before either step, and every completed tap
 * returns true.
 */
package app.selector.items

import android.view.View
import app.digest.ui.DigestItem
import app.digest.ui.ItemCallback
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.ui.fragment.selector.CurrencySelectorBottomSheet

@Suppress()
internal class CurrencyItemClick(
    val `fragment`: CurrencySelectorBottomSheet,
) : Lambda<Boolean>(4), Function4<View, ItemCallback, DigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View,
    callback: ItemCallback,
    item: DigestItem,
    position: Int,
  ): Boolean {
    val presenter = fragment.presenter
    presenter.selectedCurrency = item.model.payload as Currency
    presenter.viewState.setSubmitEnabled(true)
    return true
  }
}
