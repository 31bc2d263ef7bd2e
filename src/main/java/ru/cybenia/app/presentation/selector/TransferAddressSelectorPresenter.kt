/*
 * Turns each change of the address query into a search, then shows the transfer places found, or
 * an error message, on the view. The pipeline starts on first view attach and runs in
 * presenterScope: the query is debounced, searchAddress runs for the current text,
 * placeListUseCase turns a failure into text, and errorNotifier or viewState gets the outcome. A
 * newer query cancels a search that is still running.
 */
package ru.cybenia.app.presentation.selector

import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.data.resources.LoadPassengerTypes
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace
import ru.cybenia.app.global.presentation.BasePresenter
import app.presentation.views.TransferPlacesView

@InjectViewState
class TransferAddressSelectorPresenter : BasePresenter<TransferPlacesView>() {
    var routeDirection: RoutePointDirection? = null

    private val searchService by inject<LoadPassengerTypes>()
    private val placeListUseCase by inject<ErrorReporter>()
    private val errorNotifier by inject<SystemMessageSender>()
    val selectionStore by inject<EventBus>()

    /**
     * Starts empty, and a StateFlow gives its current value to each new collector, so a search for
     * the blank query runs at once on attach.
     */
    val addressQuery = MutableStateFlow("")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Blank text passes with no delay; other text must stay unchanged for 500 ms, so typing
        // "Le" and then "Len" quickly gives a single search, for "Len".
        addressQuery
            .debounce { if (it.isBlank()) 0L else 500L }
            .flatMapLatest {
                // searchAddress reads addressQuery.value rather than the item passed to this
                // lambda.
                flowOf(searchAddress())
            }
            .onEach { result ->
                val mapped: Either<String, List<TransferPlace>> = when (result) {
                    is Either.Left -> Either.Left(
                        placeListUseCase.awaitErrorMessage(
                            result.error,
                            "getTransferPlaceListUseCase"
                        )
                    )
                    is Either.Right -> Either.Right(result.value)
                }
                when (mapped) {
                    is Either.Left -> errorNotifier.show(mapped.error)
                    is Either.Right -> viewState.showPlaces(mapped.value)
                }
            }
            .launchIn(presenterScope)
    }

    // A network error without details is treated as an empty result.
    private suspend fun searchAddress(): Either<Throwable, List<TransferPlace>> = when (val result = searchService(addressQuery.value) as Either<Throwable, List<TransferPlace>>) {
        is Either.Left -> {
            val error = result.error
            if (error is NetException && error.details.isNullOrBlank()) {
                // The view then gets an empty list, and no message is shown.
                Either.Right(emptyList())
            } else {
                Either.Left(error)
            }
        }
        is Either.Right -> result
    }
}
