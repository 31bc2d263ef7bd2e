/*
 * Keeps a train ticket filter updated from search parameters, redraws the view after each change
 * and starts loading the user's saved searches on first attach. Station events set the departure
 * or arrival station according to the route direction, date events go through applyDate, and
 * NoArgsParam24 closes the view.
 */
package ru.cybenia.app.presentation.service.create.additional.train

import app.events.EventBus
import java.time.LocalDate
import kotlinx.coroutines.launch
import moxy.presenterScope
import org.koin.core.component.inject
import app.data.resources.LoadResourceByIndex
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.UserSearch
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import valtazo.AdditionalServiceTrainUserSearchesCoroutine
import valtazo.TrainFilterView

class AdditionalServiceTrainPresenter : BasePresenter<TrainFilterView>(), EventBus.Listener {
    private val repository: LoadResourceByIndex by inject()
    val eventBus: EventBus by inject()
    @JvmField var dateFrom: LocalDate? = null
    @JvmField var dateTo: LocalDate? = null
    var userSearches = emptyList<UserSearch>()
    val getUserSearchesUseCase get() = repository
    /**
     * Returns a fresh copy on each read, so callers cannot change userSearches through it.
     */
    val searchResult get() = ArrayList(userSearches)
    @JvmField var filter: TrainTicketFilter? = null

    override fun onEvent(param: SearchParam) {
        when (param) {
            is SearchParam.RailwayDirectionParam -> {
                val station = param.station
                filter = when (param.routeDirection) {
                    RoutePointDirection.DEPARTURE -> filter?.copy(departureRailwayStation = station)
                    RoutePointDirection.ARRIVAL -> filter?.copy(arrivalRailwayStation = station)
                }
                // Skipped while filter is null, since copy on a null filter leaves it null.
                filter?.let { viewState.populateFiltering(it) }
            }
            is SearchParam.DateParam -> {
                applyDate(param.date)
            }
            is SearchParam.NoArgsParam24 -> {
                viewState.finish()
            }
        }
    }

    fun applyDate(date: LocalDate?) {
        filter = filter?.copy(date = date)
        filter?.let { viewState.populateFiltering(it) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Reapplies the current date so that the view is filled once with any filter set before
        // attach.
        applyDate(filter?.date)

        // Runs in presenterScope, so loading is cancelled when the presenter is destroyed.
        presenterScope.launch { AdditionalServiceTrainUserSearchesCoroutine(this@AdditionalServiceTrainPresenter).load() }
    }
}
