/*
 * Searches trip points as the user types and pushes the results to the view. Text written to
 * searchQuery flows through queryState, is debounced, and each value starts a load through
 * TripSearchUseCase, cancelling any load still running. Failures become a message from
 * ErrorReporter and are shown through SystemMessageSender, while results go to
 * populateAlraBexAirports. The pipeline starts on the first view attach and runs in
 * presenterScope.
 */
package ru.cybenia.app.presentation.selector

import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.global.presentation.BasePresenter
import app.usecase2.TripSearchUseCase
import app.presentation.views.AlraBexAirportsView as VipHallTerminalsView
import kotlin.properties.Delegates

@InjectViewState
class AlraBexPointSelectorPresenter : BasePresenter<VipHallTerminalsView>() {

    /**
     * As a StateFlow it starts as the empty string and drops a value equal to the current one, so
     * setting the same text again starts no new search.
     */
    private val queryState = MutableStateFlow("")

    /** The search text, as the search field's watcher (Java) sets it. */
    @JvmField val searchQuery = queryState

    private val searchInteractor by inject<TripSearchUseCase>()
    val router by inject<EventBus>()

    fun getEventBus(): EventBus = router
    private val errorHandler by inject<ErrorReporter>()
    private val messageSender by inject<SystemMessageSender>()

    /**
     * Reading this before it has been assigned throws IllegalStateException.
     */
    var tripId: Long by Delegates.notNull()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The debounce timeout is set once here from the query at attach time: a blank query gives
        // 0 ms, any other text gives 500 ms.
        queryState.debounce(if (queryState.value.isBlank()) 0L else 500L)
            .flatMapLatest {
                // flatMapLatest cancels the previous load when a newer query arrives.
                flow { emit(loadVipHalls()) }
            }.onEach {
                val result: Either<String, List<ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport>> = when (it) {
                    is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(it.error, "searchAlraBexTerminalUseCase"))
                    is Either.Right -> Either.Right(it.value)
                }
                when (result) {
                    is Either.Left -> messageSender.show(result.error)
                    is Either.Right -> viewState.populateAlraBexAirports(result.value)
                }
            }.launchIn(presenterScope)
    }

    private suspend fun loadVipHalls() = when (val result = searchInteractor(TripSearchUseCase.Params(queryState.value))) {
        is Either.Left -> {
            when (val error = result.error) {
                // A network error without details is treated as an empty result
                is NetException -> when {
                    error.details.isNullOrBlank() -> Either.Right(emptyList())
                    else -> Either.Left(error)
                }
                else -> Either.Left(error)
            }
        }
        is Either.Right -> result
    }
}
