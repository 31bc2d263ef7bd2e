/*
 * Handles a tap on an analytics field row. It builds a CompanyAnalyticSelection from the row and
 * the presenter's analytic id, stores it on the presenter and enables the button.
 */
package app.selector.items

import android.view.View
import app.digest.ui.DigestItem
import app.digest.ui.ItemCallback
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment
import ru.cybenia.app.presentation.selector.CompanyAnalyticsFieldSelectorPresenter

@Suppress()
internal class CompanyAnalyticsFieldItemClick(
    val `fragment`: CompanyAnalyticsFieldSelectorFragment,
) : Lambda<Boolean>(4), Function4<View, ItemCallback, DigestItem, Int, Boolean> {
  override operator fun invoke(
    `view`: View,
    callback: ItemCallback,
    item: DigestItem,
    position: Int,
  ): Boolean {
    // fails if the payload is not an analytics field
    item.model.payload as CompanyAnalytic.Field
    val presenter = fragment.presenter
    // The name comes from the row, and fieldId and listId both take the row's id. analyticId is
    // read through the presenter's first delegated property and cast to Long, so a delegate
    // holding another type throws before the selection is stored.
    presenter.selection = CompanyAnalyticSelection(
      analyticId = fragment.presenter.analyticIdProperty.getValue(presenter, CompanyAnalyticsFieldSelectorPresenter.delegatedProperties[0]) as Long,
      name = item.model.name,
      fieldId = item.model.id,
      listId = item.model.id,
    )
    presenter.viewState.enableButton(true)
    return true
  }
}
