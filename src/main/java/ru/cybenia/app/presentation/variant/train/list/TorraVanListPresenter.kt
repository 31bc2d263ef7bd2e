/*
 * Loads the train variants of a trip each time the ticket filter receives a non-null value and
 * pages them to the view. The filter state feeds a flow that shows progress and the toolbar on the
 * main dispatcher, runs the search on the IO dispatcher and turns a failed search into an empty
 * list. Each result is stored in memory and the pager is reloaded; the pager slices pages from
 * that stored list and passes each page on to the view on the default dispatcher. Event bus events
 * either clear the filter or store detailed filters and resend the current variants. Observation
 * starts on the first view attach and is cancelled on destroy, and tripId must be set before any
 * filter arrives.
 */
package ru.cybenia.app.presentation.variant.train.list

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.core2.DispatcherProvider
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import rh.ListPageLoader
import rh.PageLoader
import rh.PagingLog
import ru.cybenia.app.domain.model.params.TrainVariantsParams
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter
import ru.cybenia.app.domain.model.variant.train.WelsaTorRepository
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.global.presentation.BasePresenter
import app.torravan.TorraVanListView
import app.torravan.onTrainVariants
import train.usecase.TrainVariantsUseCase
import kotlin.properties.Delegates

@InjectViewState
class TorraVanListPresenter : BasePresenter<TorraVanListView>(), EventBus.Listener {
    private val searchUseCase by inject<TrainVariantsUseCase>()
    private val filterRepository by inject<WelsaTorRepository>()
    private val dispatchers by inject<DispatcherProvider>()
    private val eventBus by inject<EventBus>()
    private val errorHandler by inject<ErrorReporter>()
    private val recentSearches by inject<SystemMessageSender>()

    /**
     * Must be assigned before the first search runs, because reading an unset Delegates.notNull
     * property throws IllegalStateException.
     */
    var tripId: Long by Delegates.notNull()

    /**
     * Holds the full result of the last search and is replaced on each fetch; the pager and the
     * detailed filter event both read it.
     */
    private var variants = listOf<TorraVan>()

    private val pendingCallbacks = CurrencySymbolDelegate()

    /**
     * Kept so that observeFiltering can replace a running collection and onDestroy can cancel it.
     */
    private var observeJob: Job? = null

    @Volatile
    var variantsLoaded: Boolean = false

    /**
     * The pager reads pages from the in-memory list through loadVariants and routes errors to
     * errorHandler and items to trainVariantsFilter; the idle, loading, empty and reset callbacks
     * do nothing.
     */
    private val variantsPager =
        ListPageLoader<TorraVan>(
            presenterScope, ::loadVariants,
            object : PageLoader.PageCallback<TorraVan> {
                override fun showError(e: Throwable?) {
                    // A null error is ignored, so nothing is reported.
                    if (e != null) {
                        // The message that errorHandler produces goes to handleError, which shows
                        // an alert and hides progress.
                        errorHandler.handleError(e, "") { handleError(it) }
                    }
                }

                override fun showAppendError(e: Throwable) {
                    errorHandler.handleError(e, "") { handleError(it) }
                }

                override fun showItems(data: List<TorraVan>) {
                    // Moves the filtering work off the calling thread onto the default dispatcher.
                    presenterScope.launch(Dispatchers.Default) {
                        trainVariantsFilter(data)
                    }
                }

                override fun showIdle() {
                }

                override fun showLoading() {
                }

                override fun hideEmpty() {
                }

                override fun reset() {
                }
            })

    /**
     * Pages over the stored list: with 25 items, offset 20 and limit 10 return items 20 to 24, and
     * an offset past the end returns an empty list.
     */
    private suspend fun loadVariants(offset: Int, limit: Int): List<TorraVan> {
        return variants
                .drop(offset)
                .take(limit)
    }

    val ticketFilterState = MutableStateFlow<TrainTicketFilter?>(null)

    /**
     * Searches the train variants again every time the ticket filter changes;
     * a failed search yields an empty list.
     */
    private val ticketLoadingFlow =
            ticketFilterState
                    .filterNotNull()
                    .onEach {
                        // This flowOn makes the view calls run on the main dispatcher, while
                        // the search below runs on the IO dispatcher.
                        viewState.showProgress()
                        if (it != null) {
                            viewState.initToolbar(it)
                        }
                    }
                    .flowOn(Dispatchers.Main)
                    .map { loadTrainVariants(it) }
                    .map { result ->
                        when (result) {
                            is Either.Right -> result.value
                            is Either.Left -> emptyList()
                        }
                    }
                    .flowOn(dispatchers.ioDispatcher())

    /**
     * A null filter throws IllegalArgumentException. The search fields are read from this
     * argument.
     */
    private suspend fun loadTrainVariants(
            filter: TrainTicketFilter?
    ): Either<String, List<TorraVan>> {
        // After this check the filter is smart-cast to non-null for the fields read below.
        requireNotNull(filter)

        // Each !! throws NullPointerException when the company, either station or the date is
        // missing; a null alleVo or passenger list instead gives an empty list.
        val params = TrainVariantsParams(
                tripId,
                filter.companyId!!,
                filter.departureRailwayStation!!.id,
                filter.arrivalRailwayStation!!.id,
                filter.date!!,
                listOfNotNull(filter.alleVo?.id),
                filter.passengers?.map { it.passengerId }.orEmpty()
        )

        val searchResult = searchUseCase.invoke(params)

        // The error of a Left is cast to Throwable and turned into a message string for the
        // caller.
        return when (searchResult) {
            is Either.Right -> Either.Right(searchResult.value as List<TorraVan>)
            is Either.Left -> Either.Left(
                    errorHandler.awaitErrorMessage(searchResult.error as Throwable, "searchTrainVariantsUseCase")
            )
        }
    }

    // Hands the variants together with the current detailed filter to the view.
    private suspend fun trainVariantsFilter(variantList: List<TorraVan>) {
        val detailedFilter = getDetailedFilter()
        run {
            onTrainVariants(variantList)
        }
    }

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.ClearTicketFilter -> {
                // filterNotNull drops this null, so no new search starts and the stored variants
                // stay as they are.
                ticketFilterState.value = null
            }
            is SearchParam.TrainDetailedFilterParam -> {
                filterRepository.setFilters(event.filter)
                // Captures the current list so that a fetch that replaces variants in the meantime
                // does not change what is sent.
                val currentVariants = variants
                presenterScope.launch(Dispatchers.Default) {
                    trainVariantsFilter(currentVariants)
                }
            }
            else -> {
            }
        }
    }

    fun observeFiltering() {
        // Cancelling first keeps only one collection of the flow running.
        observeJob?.cancel()
        observeJob = presenterScope.launch {
            variantsLoaded = false
            ticketLoadingFlow.cancellable().collect(::onVariantsFetched)
        }
    }

    /**
     * The list is stored before the pager reloads, so the reload reads the new items; an empty
     * result publishes NoResultParam and closes the view.
     */
    private fun onVariantsFetched(list: List<TorraVan>) {
        variantsLoaded = true
        variants = list
        variantsPager.reload()
        viewState.hideProgress()
        viewState.initDetailedFiltering()
        if (list.isEmpty()) {
            eventBus.publish(SearchParam.NoResultParam())
            viewState.close()
        }
    }

    override fun onDestroy() {
        observeJob?.cancel()
        eventBus.unsubscribe(this)
        // A failure in releasing the pager is logged instead of thrown, so super.onDestroy still
        // runs.
        try {
            variantsPager.state.release()
        } catch (e: Exception) {
            PagingLog.log.error(e.message, e)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Collection starts before the event subscriptions, so both event handlers act on a flow
        // that is already being observed.
        observeFiltering()
        eventBus.subscribe(SearchParam.ClearTicketFilter::class, this)
        eventBus.subscribe(SearchParam.TrainDetailedFilterParam::class, this)
    }

    /** The next page of the fetched variants (the list asks for it near its end). */
    fun loadMore() = variantsPager.state.onLoadMore()

    fun handleError(error: String) {
        recentSearches.alert(error)
        viewState.hideProgress()
    }

    fun getDetailedFilter(): TrainDetailedFilter {
        return filterRepository.getFilters()
    }

    /**
     * Throws NullPointerException before the first filter arrives and after ClearTicketFilter.
     */
    fun getTicketFilter(): TrainTicketFilter = ticketFilterState.value!!
}
