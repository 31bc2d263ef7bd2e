/*
 * Passes the given avia variants unchanged to the presenter's aviaVariantListUseCase, suspending
 * until it returns.
 */
package app.avia.filter2

import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter

suspend fun AviaVariantListPresenter.onVariantsFetched(variants: List<AviaVariant>) {
    aviaVariantListUseCase(variants)
}
