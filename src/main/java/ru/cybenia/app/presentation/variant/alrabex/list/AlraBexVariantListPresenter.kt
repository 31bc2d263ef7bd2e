/*
 * Loads ticket variants for a trip, narrows them with four filter predicates and hands the result
 * to the view. On first attach and on reload it shows progress and launches a coroutine block
 * built from GetAlraBexVariantsContinuation with this presenter. Filter changes arrive as
 * SearchParam.AlraBexFilterParam events on the event bus. They are saved in the filter repository
 * and re-applied to the variant list it stores. The subscription opens on first attach and closes
 * in onDestroy.
 */
package ru.cybenia.app.presentation.variant.alrabex.list

import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import either.Either

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import org.koin.core.component.inject

import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexFilterRepository
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.global.presentation.BasePresenter
import app.events.EventBus
import app.error.ErrorReporter
import message.SystemMessageSender
import app.module.SearchParam
import app.usecase2.AvailableTripsUseCase
import app.service.alrabex.CategoryFilterPredicate
import app.service.alrabex.DirectionFilterPredicate
import app.service.alrabex.FlightTypeFilterPredicate
import app.service.alrabex.GetAlraBexVariantsContinuation
import app.service.alrabex.TerminalFilterPredicate
import app.service.alrabex.AlraBexVariantListView

@InjectViewState
class AlraBexVariantListPresenter : BasePresenter<AlraBexVariantListView>(), EventBus.Listener {

    private val availableTripsUseCase by inject<AvailableTripsUseCase>()
    private val errorReporter by inject<ErrorReporter>()
    private val eventBus by inject<EventBus>()
    private val messageSender by inject<SystemMessageSender>()

    /**
     * Reading tripId before it is assigned throws IllegalStateException, so it must be set before
     * loading starts.
     */
    @JvmField val tripIdDelegate = Delegates.notNull<Long>()
    var tripId: Long by tripIdDelegate

    private val filterRepository by inject<AlraBexFilterRepository>()

    lateinit var filtering: AlraBexTicketFilter
    /**
     * Set once at construction from a copy of the repository's filters; it is passed to
     * initDetailedFiltering.
     */
    @JvmField var appliedFilter = filterRepository.filters.copy()

    override fun onEvent(event: SearchParam) {
        if (event is SearchParam.AlraBexFilterParam) {
            filterRepository.setFilters(event.filter)
            appliedFilter = filterRepository.filters
            // Re-filters the stored list with false, so a filter change never shows the
            // empty-result message.
            showVariants(filterRepository.variants, false)
        }
    }

    fun showVariants(variants: List<AlraBexVariant>, showEmptyResult: Boolean) {
        viewState.hideProgress()

        // Keep the first loaded list so later filter changes can be applied to it
        if (filterRepository.variants.isEmpty()) {
            filterRepository.setVariants(variants)
        }

        // The message depends on the unfiltered list, so a list that the filters reduce to nothing
        // still shows no message.
        if (variants.isEmpty() && showEmptyResult) {
            viewState.showResultIsEmpty()
        }

        // A variant is kept only if it passes all four predicates, and each predicate is given
        // this presenter.
        val filteredVariants = variants.asSequence()
            .filter(FlightTypeFilterPredicate(this))
            .filter(DirectionFilterPredicate(this))
            .filter(TerminalFilterPredicate(this))
            .filter(CategoryFilterPredicate(this))
            .toList()
        viewState.populateVariants(filteredVariants)

        // The flag tells the view whether the unfiltered list had any variants at all.
        viewState.initDetailedFiltering(appliedFilter, variants.isNotEmpty())
    }

    override fun onDestroy() {
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showProgress()

        // The block runs in presenterScope, so the load is tied to the presenter's lifetime.
        presenterScope.launch(block = GetAlraBexVariantsContinuation(this))

        eventBus.subscribe(SearchParam.AlraBexFilterParam::class, this)
    }

    /** Searches again with the same filter, as the retry button asks. */
    fun reload() {
        viewState.showProgress()
        presenterScope.launch(block = GetAlraBexVariantsContinuation(this))
    }

    /**
     * Reading filtering before it is assigned throws UninitializedPropertyAccessException.
     */
    fun getTicketFilter(): AlraBexTicketFilter = filtering

    /** The trip the variants are searched for. */
    val routeId: Long get() = tripId

    /**
     * The cast is unchecked, so the list's element type is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun searchAlraBexVariantsUseCase(params: AvailableTripsUseCase.Params) =
        availableTripsUseCase(params) as Either<Throwable, List<AlraBexVariant>>

    /**
     * lazyOf wraps the injected instance, so reading this property resolves the injection.
     */
    val errorMessageFactoryLazy: Lazy<ErrorReporter> get() = lazyOf(errorReporter)
    val dialogSystemMessagesLazy: Lazy<SystemMessageSender> get() = lazyOf(messageSender)

    companion object {
        /** The delegated properties, as the click handlers written in Java read them. */
        @JvmField
        val PROPERTIES: Array<KProperty<*>> = arrayOf(AlraBexVariantListPresenter::tripId)
    }
}

/** The empty-result message, under the name the presenter calls it. */
fun AlraBexVariantListView.showResultIsEmpty() = resultIsEmpty()
