/*
 * Holds the filter for a free-text extra service and publishes it as an AdditionalServiceParam
 * whenever the text changes. If filter is still null, text changes are dropped and nothing is
 * published.
 */
package ru.cybenia.app.presentation.service.create.additional.other

import moxy.MvpView as EmptyView
import app.events.EventBus
import app.module.SearchParam
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter
import ru.cybenia.app.global.presentation.BasePresenter

class AdditionalServiceArbitraryPresenter : BasePresenter<EmptyView>() {
    private val bus by inject<EventBus>()
    @JvmField var filter: AdditionalServiceFilter? = null

    fun setText(text: String?) {
        // Both branches copy the given text into serviceDetails, so a null text clears it.
        filter = if (text != null) {
            filter?.copy(serviceDetails = text)
        } else {
            filter?.copy(serviceDetails = null)
        }

        publishFilter()
    }

    fun publishFilter() {
        filter?.let {
            bus.publish(SearchParam.AdditionalServiceParam(it))
        }
    }
}
