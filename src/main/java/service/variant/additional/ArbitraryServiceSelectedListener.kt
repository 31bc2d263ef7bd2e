/*
 * Handles a fragment result that carries a chosen additional service: it copies the service into
 * the presenter's filter, shows its title in the service-type view, and republishes the filter.
 */
package service.variant.additional

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import ru.cybenia.app.domain.model.service.AdditionalService
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter
import ru.cybenia.app.ui.fragment.variant.additional.other.AdditionalServiceArbitraryFragment
import app.task.ViewUtils

internal class ArbitraryServiceSelectedListener(
    private val fragment: AdditionalServiceArbitraryFragment
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The cast throws if the bundle has no AdditionalService under this key.
        val selectedService: AdditionalService = bundle.getSerializable("service_type") as AdditionalService

        val presenter = fragment.requirePresenter()
        val filter: AdditionalServiceFilter? = presenter.filter
        // With no existing filter it stays null, yet the title is still set and publishFilter
        // still runs.
        presenter.filter = filter?.copy(additionalService = selectedService)

        val serviceName = fragment.requireBinding().serviceTypeAdditionalView
        serviceName.text = ViewUtils.getString(selectedService.title)
        presenter.publishFilter()
    }

}
