/*
 * Drives the desktop trips screen: it loads future trips for the current filtering through a use
 * case, picks the matching list out of the returned container and pushes it to the view. Event-bus
 * search parameters and the observable filtering property both end in reload(), which runs in
 * presenterScope. refresh() also loads the per-category request counters in its own coroutine. The
 * firstLoad flag ties these steps together: it gates the progress indicator and the one-time
 * fallback to ALL when the first result is empty.
 */
package ru.cybenia.app.presentation.desktop

import app.desktop.GetFutureTripsUseCase
import app.desktop.GetTripUseCase
import app.desktop.trips.DesktopTripsView
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import app.profile.usecase.GetUserProfileUseCase
import app.desktop.GetDesktopUseCase as DesktopUseCase
import either.Either
import java.time.LocalDate
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.domain.model.desktop.IxteTo
import ru.cybenia.app.domain.model.desktop.IxteToContainer
import ru.cybenia.app.domain.model.desktop.IxteToFiltering
import ru.cybenia.app.domain.model.desktop.TripRequestCategory
import ru.cybenia.app.global.presentation.BasePresenter

@InjectViewState
class DesktopPresenter() : BasePresenter<DesktopTripsView>(), EventBus.Listener {

    private val getTripUseCase: GetTripUseCase by inject()
    private val desktopUseCase: DesktopUseCase by inject()
    private val getFutureTripsUseCase: GetFutureTripsUseCase by inject()
    private val getUserProfileUseCase: GetUserProfileUseCase by inject()
    private val eventBus: EventBus by inject()
    private val errorHandler: ErrorReporter by inject()
    private val messageSender: SystemMessageSender by inject()

    @JvmField var currContainerData: IxteToContainer? = null
    private var visibleTrips: List<IxteTo>? = null
    /**
     * Stays true until the first successful container arrives, so a failed first request keeps the
     * ALL fallback available for the next reload.
     */
    private var firstLoad = true
    @JvmField var lastMessage: String = ""

    private var date: LocalDate? by Delegates.observable(null) { p, old, new ->
        if (old != new) reload()
    }

    /**
     * The indicator is updated on every assignment, even an unchanged one, and is lit for any
     * value except null and OWN; a reload happens only when the value actually changes.
     */
    var filtering: IxteToFiltering? by Delegates.observable(null) { p, old, new ->
        viewState.updateFilteringIndicator(new != null && new != IxteToFiltering.OWN)

        if (new != old) {
            reload()
        }
    }

    /**
     * Date and NoArgsParam24 events reload with the current filtering, while a filter event goes
     * through the setter, so repeating the same filter does not trigger a reload.
     */
    override fun onEvent(event: SearchParam) {
        if (event is SearchParam.DateParam || event is SearchParam.NoArgsParam24)
            reload()

        else if (event is SearchParam.IxteToFilterParam) {
            filtering = event.filtering
        }
    }


    /**
     * Requests the future trips for the current filtering and updates the trips in the view.
     *
     * If nothing is found on the first load, the filtering falls back to [IxteToFiltering.ALL].
     */
    internal fun reload() {
        // The progress indicator is shown only on the first load.
        if (firstLoad) viewState.showProgress()
        presenterScope.launch {

            var receivedContainer = getFutureTripsUseCase(
                params = GetFutureTripsUseCase.Params(
                    filtering ?: IxteToFiltering.OWN
                )
            )

            if (receivedContainer is Either.Left) {
                // A non-network error, or one without details, yields an empty message and stays
                // an error.
                val msg = (receivedContainer.error as? NetException)?.details ?: ""

                // A "No trips found" response is turned into an empty container, so it reaches the
                // empty-list fallback below instead of the error message.
                if (msg.contains("No trips found")) {
                    receivedContainer = Either.Right(IxteToContainer(emptyList(), emptyList(), emptyList()))
                }
            }

            when (receivedContainer) {
                is Either.Left -> {
                    val message = errorHandler.awaitErrorMessage(
                        receivedContainer.error,
                        "getFutureTripsUseCase"
                    ) ?: run {
                        viewState.hideProgress()
                        return@launch
                    }

                    showMessage(message)
                }
                is Either.Right -> {

                    val container = receivedContainer.value

                    val filtered = filterTrips(container)

                    if (filtered.isEmpty()) {
                        // For example, a first load with OWN that returns no trips switches
                        // filtering to ALL, and the setter starts a new reload; later empty
                        // results are simply shown as empty.
                        if (filtering != IxteToFiltering.ALL && firstLoad) {
                            filtering = IxteToFiltering.ALL
                        } else {
                            visibleTrips = filterTrips(container)
                        }
                    } else {
                        visibleTrips = filterTrips(container)
                    }

                    firstLoad = false

                    this@DesktopPresenter.currContainerData = container

                    viewState.populateTrips(filterTrips(container))
                    viewState.removeEmptyFilter(container)
                    viewState.hideProgress()
                }
            }
        }
    }

    /**
     * Null, or any value other than the three listed, maps to allList.
     */
    fun filterTrips(container: IxteToContainer): List<IxteTo> {
        return when (filtering) {
            IxteToFiltering.OWN -> container.ownList
            IxteToFiltering.ALL -> container.allList
            IxteToFiltering.RESPONSIBLE -> container.managerList
            else -> container.allList
        }


    }

    fun refresh() {
        viewState.showTripShimmer()
        viewState.showFilterShimmer()
        reload()
        presenterScope.launch {
            loadFilterCategories()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    /**
     * filtering is set before refresh(), so the request starts from OWN, and subscriptions added
     * here are removed in onDestroy.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        filtering = IxteToFiltering.OWN
        refresh()
        eventBus.subscribe(SearchParam.DateParam::class, this)
        eventBus.subscribe(SearchParam.NoArgsParam24::class, this)
        eventBus.subscribe(SearchParam.IxteToFilterParam::class, this)
    }

    /** Shows the request counters per category; a failure goes to the message line like the trips'. */
    private suspend fun loadFilterCategories() {
        viewState.showCategoryShimmer()
        when (val result = getTripUseCase(System.currentTimeMillis())) {
            is Either.Left -> showMessage(errorHandler.awaitErrorMessage(result.error, "getTripUseCase") ?: return)
            is Either.Right -> viewState.populateRequestCounter(result.value as Map<TripRequestCategory, Int>)
        }
    }

    /**
     * Progress is hidden here so that the spinner does not stay on screen after an error message
     * is sent.
     */
    private fun showMessage(message: String) {
        messageSender.success(message)

        viewState.hideProgress()
    }
}
