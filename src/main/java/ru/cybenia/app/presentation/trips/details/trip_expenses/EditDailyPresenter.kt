/*
 * Presenter for a daily-expense edit screen that gathers a city, a date range and a currency from
 * event-bus messages and asks a range use case for an estimated expense once both dates are set.
 * onFirstViewAttach fills the view from an existing expense, or else from the current city and
 * currency, and then subscribes to four message types; onDestroy unsubscribes. Each city or date
 * change reruns the lookup. Its result sets the sum, the currency and whether they can be edited,
 * and failures become a message passed to the message sender.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses

import app.currencylist.TripExpenseView
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import app.trip.DeleteTripExpenseUseCase
import app.trip.TripExpenseUseCase
import app.trip.TripRangeUseCase
import either.Either
import either.mapLeft
import message.SystemMessageSender
import java.time.LocalDate
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import kotlin.properties.Delegates
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.TripCity
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.global.presentation.BasePresenter

@InjectViewState
class EditDailyPresenter : BasePresenter<TripExpenseView>(), EventBus.Listener {

    /**
     * Both bounds must be non-null before a lookup runs, and onEvent keeps start no later than
     * end.
     */
    @JvmField var startDate: LocalDate? = null
    @JvmField var endDate: LocalDate? = null

    @JvmField var lastStartDate: LocalDate? = null
    @JvmField var lastEndDate: LocalDate? = null
    @JvmField var sum: Double? = null

    @JvmField var tripExpense: TripExpense? = null

    @JvmField var tripCity: TripCity? = null

    val expenseRepository: Lazy<TripExpenseUseCase> = inject()

    val possibleExpenseUseCase: Lazy<DeleteTripExpenseUseCase> = inject()

    private val orderPossibleExpenseUseCase: TripRangeUseCase by inject()

    val analytics: Lazy<SystemMessageSender> = inject()

    val errorHandler: ErrorReporter by inject()

    val eventBus: EventBus by inject()

    @JvmField var countries: List<Country> = emptyList()
    @JvmField var currencies: List<Currency> = emptyList()

    @JvmField var selectedCurrency: Currency = Currency.generateRussianCurrency()

    /**
     * Reading any of these before assignment throws IllegalStateException, so tripId and userId
     * must be set before a date or city message triggers a lookup.
     */
    var tempCompanyId: Long by Delegates.notNull()

    var tripId: Long by Delegates.notNull()
    var userId: Long by Delegates.notNull()

    override fun onEvent(event: SearchParam) {

        when (event) {
            is SearchParam.HotelCityParam -> {
                val id = event.city.id
                val title = event.city.name
                val country = event.city.countryCode
                // Falls back to 0 when no country has the city's code, for example while countries
                // is still empty.
                val countryId = countries.find { it.code == country }?.id?.toInt() ?: 0
                tripCity = TripCity(
                    id,
                    title,
                    countryId
                )
                viewState.populateCity(tripCity)
                checkPossibleExpense()
            }
            is SearchParam.DateParam -> {

                // A new bound that crosses the other one clears it
                when (event.count) {
                    // Only counts 0 and 1 change a bound; any other count still refreshes the view
                    // and reruns the lookup. Equal dates are kept because the test is strict.
                    // Example: end is 10 March and a new start of 12 March arrives, so end is
                    // cleared and the lookup then returns early.
                    0 -> {
                        startDate = event.date
                        if (endDate != null && startDate!! > endDate!!) {
                            endDate = null
                        }
                    }
                    1 -> {
                        endDate = event.date
                        if (startDate != null && startDate!! > endDate!!) {
                            startDate = null
                        }
                    }
                }

                viewState.populateDate()
                checkPossibleExpense()

            }
            is SearchParam.CurrencyParam -> {
                selectedCurrency = event.currency
                viewState.populateCurrency(selectedCurrency)
            }
            else -> {}
        }
    }

    private fun checkPossibleExpense() {

        if (startDate == null || endDate == null) return

        // Each call launches a new coroutine in presenterScope, which is tied to the presenter's
        // lifetime.
        presenterScope.launch {

            viewState.showProgressForPossibleExpense()

            // Without a chosen city, both the country id and the city id are sent as 0.
            val params = TripRangeUseCase.Params(
                tripId,
                userId,
                tripCity?.countryId?.toLong() ?: 0L,
                tripCity?.id ?: 0L,
                startDate,
                endDate
            )

            // The failure is turned into a message string, tagged with the use case name.
            val possibleExpenseOrError = orderPossibleExpenseUseCase(params).mapLeft {
                errorHandler.awaitErrorMessage(
                    it as Throwable,
                    "getOrderPossibleExpenseUseCase"
                )
            }

            // Hidden before branching so that both outcomes clear the progress indicator.
            viewState.hideProgressForPossibleExpense()

            when (possibleExpenseOrError) {

                is Either.Left -> handleDataError(possibleExpenseOrError.error)

                is Either.Right -> {

                    val possibleExpense = possibleExpenseOrError.value as TripExpense?

                    viewState.setSummAndCurrencyEditEnabled(possibleExpense?.allowedEdit ?: true)

                    // A null estimate leaves editing enabled by the line above and keeps the
                    // current sum and currency.
                    if (possibleExpense == null) return@launch

                    // An unknown currency id falls back to Currency.generateRussianCurrency(), the
                    // same default as selectedCurrency.
                    val currency = currencies.find { it.id == possibleExpense.currencyId }
                        ?: Currency.generateRussianCurrency()
                    selectedCurrency = currency
                    viewState.populateCurrency(currency)

                    viewState.setSumm(possibleExpense.total)
                }
            }
        }
    }

    private fun trackEvent(message: String) {
        analytics.value.alert(message)
    }

    fun showMessage(message: String) = trackEvent(message)

    /**
     * Clears the general progress indicator and then shows the error through the same sender as
     * trackEvent.
     */
    fun handleDataError(error: String) {
        viewState.hideProgress()
        trackEvent(error)
    }

    override fun onDestroy() {
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Editing stays enabled when no expense is being edited.
        viewState.setSummAndCurrencyEditEnabled(tripExpense?.allowedEdit ?: true)

        tripExpense?.let {
            viewState.populateDaily(it)
        } ?: run {
            viewState.populateCity(tripCity)
            viewState.populateCurrency(selectedCurrency)
        }

        // Subscribing happens after the initial fill. CountryParam messages reach onEvent but fall
        // into its empty else branch.
        eventBus.subscribe(SearchParam.DateParam::class, this)
        eventBus.subscribe(SearchParam.CurrencyParam::class, this)
        eventBus.subscribe(SearchParam.CountryParam::class, this)
        eventBus.subscribe(SearchParam.HotelCityParam::class, this)
    }
}
