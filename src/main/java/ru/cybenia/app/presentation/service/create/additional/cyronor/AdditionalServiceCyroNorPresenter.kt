/*
 * Loads the fare list for an order and the current company, shows it in a Moxy view and
 * republishes the chosen filter on an event bus. Fetching starts on first view attach and again
 * whenever a company event carries a different company id. Each fetch runs in presenterScope, and
 * a failed fetch is reported and retried through a shared attempt counter. setFares is the single
 * place that stores fares and keeps the view's button in step with whether any exist.
 */
package ru.cybenia.app.presentation.service.create.additional.cyronor

import cyronor.CyroNorRepositoryUseCase
import cyronor.BaseCyroNorUseCase
import cyronor.GetCyroNorFaresUseCase
import app.cyronor.view.CyroNorView
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import either.Either
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare
import ru.cybenia.app.global.presentation.BasePresenter

class AdditionalServiceCyroNorPresenter : BasePresenter<CyroNorView>(), EventBus.Listener {

    /**
     * Pushed back into the view on every attach and published as-is by applyFilter; null makes
     * both do nothing.
     */
    var filter: CyroNorFilter? = null
    var dateFrom: LocalDate? = null
    var dateTo: LocalDate? = null
    var selectedFare: CyroNorFare? = null
    var orderId: Long = 0

    private val fareUseCase: GetCyroNorFaresUseCase by inject()
    private val companyInfo: BaseCyroNorUseCase by inject()
    private val cartService: CyroNorRepositoryUseCase by inject()
    private val cyroNorInteractor by inject<EventBus>()
    private val errorHandler by inject<ErrorReporter>()
    private val analytics by inject<SystemMessageSender>()
    /**
     * Counts consecutive failed fetches; any success resets it to zero, so later errors get the
     * full five retries again.
     */
    private var retryCount = AtomicInteger(0)
    var passengers = emptyList<Passenger>()
    private var fares = emptyList<CyroNorFare>()


    /**
     * Date and fare events go straight to the view; a company event clears and refetches only when
     * its id differs from the current one, so a repeated company causes no reload.
     */
    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.DateParam -> viewState.onDateChanged(event.date)
            is SearchParam.CyroNorFareParam -> viewState.onCyroNorSelected(event.fare)
            is SearchParam.CompanyParam -> {
                if (getCompanyId() != event.company.id) {
                    val userCyroNorCompanyId: Long = event.company.id
                    this.cartService.repository.companyId = userCyroNorCompanyId
                    // Clearing first disables the button while the new company's fares load.
                    this.setFares(emptyList())
                    this.fetchFares()
                }
            }
        }
    }

    override fun attachView(view: CyroNorView) {
        super.attachView(view)
        filter?.let { viewState.populateFiltering(it) }
    }

    fun getCompanyId(): Long = companyInfo.repository.getCompanyId()

    @JvmName("interactor") private fun getCyroNorInteractor() = cyroNorInteractor

    val eventBus get() = cyroNorInteractor
    val fareList get() = fares
    /** The chosen travel date, none while the filter holds no date. */
    val date get() = filter?.date?.takeIf { it != LocalDate.MIN }
    val minDate get() = dateFrom

    fun setFares(value: List<CyroNorFare>) {
        fares = value
        viewState.setButtonEnabled(!value.isEmpty())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setButtonEnabled(!this.fares.isEmpty())
        fetchFares()
    }

    /**
     * Each call launches its own coroutine, and progress is hidden only on success or when retries
     * run out, so it stays shown across retries.
     */
    fun fetchFares() {
        presenterScope.launch {
            viewState.showProgress()
            // The use case receives orderId paired with the company id; orderId is 0 unless set
            // beforehand.
            val result = fareUseCase(orderId to getCompanyId())
            when (result) {
                is Either.Right -> {
                    retryCount.set(0)
                    viewState.hideProgress()
                    setFares(result.value as List<CyroNorFare>)
                }
                is Either.Left -> {
                    errorHandler.awaitErrorMessage(result.error as Throwable, "getCyroNorFaresUseCase")
                    retryFetchFares()
                }
            }
        }
    }

    // Retries after a short delay; after five retries in a row the counter is reset and loading stops.
    private suspend fun retryFetchFares() {
        // The first failure finds 0 and retries with the count at 1; the failure that finds 5
        // stops, giving one initial attempt plus five retries.
        if (retryCount.get() >= 5) {
            retryCount.set(0)
            viewState.hideProgress()
        } else {
            retryCount.incrementAndGet()
            delay(500)
            fetchFares()
        }
    }

    fun applyFilter() {
        filter?.let {
            getCyroNorInteractor().publish(SearchParam.CyroNorFilterParam(it))
        }
    }

}
