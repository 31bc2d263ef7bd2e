/*
 * Drives the expense-report screen for one trip. It loads the trip, the company's trip expenses,
 * countries and currencies, then shows the services the current passenger takes part in and
 * fetches the trip's acceptation state. It also downloads report files, decodes them and opens
 * them. Work starts in onFirstViewAttach, which subscribes to bus events and runs the first loads;
 * later events re-run the trip load, the acceptation load or a file download. tripId, companyId
 * and currentPassenger are shared state: the caller sets them and the trip load rereads and
 * updates them. Most failures go through showError, which hides the progress indicators before
 * alerting the user.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses

import ru.cybenia.app.presentation.CurrencySymbolDelegate

import companyexpense.CompanyTripExpenseUseCase

import either.Either

import app.error.ErrorReporter

import app.module.SearchParam

import app.events.EventBus

import app.currencylist.ExpenseReportView

import app.files.FileUtils

import java.time.LocalDate

import kotlin.properties.Delegates

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import message.SystemMessageSender

import moxy.InjectViewState
import moxy.presenterScope

import org.koin.core.component.inject

import profile.ProfileUseCase
import profile.ExpenseCurrenciesUseCase

import app.data.resources.LoadAllCities

import ru.cybenia.app.R
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.RemotePdfFile
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.auth.LoginState
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.global.presentation.BasePresenter

import allevo.AlleVoUseCase
import ru.cybenia.app.domain.model.service.CommonService
import allevo.AlleVoUseCase2

import app.trip.ExportFormat
import app.trip.FinishExpenseReportUseCase
import app.trip.TicketUseCase
import app.trip.TripByIdUseCase
import app.trip.TripFetchUseCase
import app.trip.TripFileUseCase
import app.trip.WeldaNiaUseCase

import app.task.ViewUtils

@InjectViewState
class ExpenseReportPresenter : BasePresenter<ExpenseReportView>(), EventBus.Listener {
    /**
     * Holds the last state from getAcceptationSchemes; it is null after a failed load or when the
     * loaded result carries no state.
     */
    @JvmField var acceptationState: AcceptationState? = null

    /**
     * Set from outside; isApprovalReady needs it true as well as the passenger's own flag.
     */
    var isReadyToApprove = false

    @JvmField var hasPendingLoad = false
    /**
     * Cleared the first time a non-null acceptation state arrives; nothing here sets it back to
     * true.
     */
    @JvmField var isFirstLoad = true

    /**
     * Filled by getCountries and left empty if that load fails.
     */
    @JvmField var countries: List<Country> = emptyList()

    /**
     * Filled by loadCurrencies and left unchanged if a load fails.
     */
    @JvmField var currencies: List<Currency> = emptyList()

    /**
     * The trip whose details, acceptation state and files are requested; set it before the view
     * first attaches, because onFirstViewAttach loads the trip with it right away.
     */
    @JvmField var tripId: Long = 0

    @JvmField val companyIdDelegate = Delegates.notNull<Long>()
    @JvmField val reportTitleDelegate = CurrencySymbolDelegate()

    /**
     * Reading this before it is assigned throws IllegalStateException. loadCompanyTalleTra
     * reads it, so it must be set before the first trip load.
     */
    var companyId: Long by companyIdDelegate

    /**
     * The user's currency symbol (the stored currency setting) unless set here.
     */
    var currencySymbol: String by reportTitleDelegate

    /**
     * Each successful trip load replaces this with the passenger of the same id from the fresh
     * trip, or with null if none matches.
     */
    @JvmField var currentPassenger: Passenger? = null

    @JvmField var onPermissionGranted: (() -> Unit)? = null

    @JvmField var loginState: LoginState? = null

    /**
     * Taken from the trip on each successful load; it is null when the trip has no such date.
     */
    @JvmField var startDate: LocalDate? = null

    @JvmField var endDate: LocalDate? = null

    /**
     * Replaced by loadCompanyTalleTra on each successful trip load and kept as it was when that
     * load fails.
     */
    @JvmField var companyTalleTra: List<CompanyTripExpense> = emptyList()

    val backPressedDispatcher = CurrencySymbolDelegate()

    private val getTripDetailsUseCase: WeldaNiaUseCase by inject()
    private val loadAllCities: LoadAllCities by inject()

    val otherUserProfileUseCase = inject<ProfileUseCase>()

    val tripFetchUseCase = inject<TripFetchUseCase>()

    private val printTripDocumentUseCase: TicketUseCase by inject()

    private val tripFileUseCase: TripFileUseCase by inject()

    val tripByIdUseCase = inject<TripByIdUseCase>()

    private val expenseCurrenciesUseCase: ExpenseCurrenciesUseCase by inject()

    val finishExpenseReportUseCase = inject<FinishExpenseReportUseCase>()

    private val getCompanyTripExpenseUseCase: CompanyTripExpenseUseCase by inject()

    private val alleVoUseCase: AlleVoUseCase by inject()

    private val alleVoUseCase2: AlleVoUseCase2 by inject()

    private val messageShower: SystemMessageSender by inject()
    val errorHandler: ErrorReporter by inject()
    val eventBus: EventBus by inject()

    /**
     * Unsubscribing first means onEvent is no longer called once the presenter is torn down.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventBus.subscribe(SearchParam.NoArgsParam24::class, this)
        eventBus.subscribe(SearchParam.NoArgsParam22::class, this)
        eventBus.subscribe(SearchParam.SearchLinkParam::class, this)
        eventBus.subscribe(SearchParam.TalleTraChanged::class, this)
        eventBus.subscribe(SearchParam.ExpenseSavedParam::class, this)
        // The trip load, countries and currencies each run in their own coroutine, so they proceed
        // side by side and each reports its own error.
        loadTripDetails()
        presenterScope.launch {
            getCountries()

        }
        presenterScope.launch {
            loadCurrencies()
        }
    }

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.NoArgsParam24 -> loadTripDetails()
            is SearchParam.TalleTraChanged, is SearchParam.ExpenseSavedParam -> loadTripDetails()
            is SearchParam.NoArgsParam22 -> presenterScope.launch {
                getAcceptationSchemes()
            }

            is SearchParam.SearchLinkParam -> {
                // The link itself is passed on as the export format; only its type sets the file
                // extension.
                val link = event.link
                val userId = currentPassenger?.passengerId
                val extn = link.type.lowercase()
                // For example, tripId 42, passenger 7 and type "PDF" give "talleTra_42_7.pdf".
                // With no current passenger the id part reads "null".
                val fileName = "talleTra_" + tripId + "_" + userId + "." + extn
                presenterScope.launch {
                    printTripExpenseFile(link, fileName)
                }
            }
        }
    }


    /**
     * Called only from loadTripDetails, which waits for it before building the service list.
     */
    private suspend fun loadCompanyTalleTra() {
        when (val loadResult = getCompanyTripExpenseUseCase(companyId)) {
            is Either.Left -> {
                showError(
                    errorHandler.awaitErrorMessage(
                        loadResult.error,
                        "getCompanyTripExpenseUseCase"
                    )
                )
            }
            is Either.Right -> {
                companyTalleTra = loadResult.value
            }
        }


    }

    /**
     * False when there is no current passenger or no approval details. True only if the
     * passenger's details are ready to send and isReadyToApprove is set.
     */
    fun isApprovalReady(): Boolean = currentPassenger?.approvalDetails?.isReadyToSend == true && isReadyToApprove

    /**
     * Returns the loaded list and also stores it in countries; on failure it shows an error,
     * returns an empty list and leaves countries untouched.
     */
    suspend fun getCountries(): List<Country> {
        var countryList = listOf<Country>()
        when (val result = loadAllCities()) {
            is Either.Right -> {
                countryList=result.value

                countries = result.value
            }
            is Either.Left -> {
                showError(errorHandler.awaitErrorMessage(result.error, "getCountries"))
            }
        }
        return countryList
    }

    private suspend fun loadCurrencies() {
        when (val loadResult = expenseCurrenciesUseCase(Unit)) {
            is Either.Left -> {
                showError(
                    errorHandler.awaitErrorMessage(
                        loadResult.error,
                        "loadCurrencies"
                    )
                )
            }
            is Either.Right -> {
                currencies = loadResult.value
            }
        }
    }

    /**
     * Shows both progress indicators and fetches the trip. On failure it clears the acceptation
     * state. On success it refreshes the company expenses, dates, current passenger and service
     * list, and only then starts the acceptation load.
     */
    fun loadTripDetails() {
        presenterScope.launch {
            viewState.showTripProgress()
            viewState.showAcceptationProgress()

            when (val loadResult = getTripDetailsUseCase(tripId)) {
                is Either.Left -> {
                    val message = errorHandler.awaitErrorMessage(
                        loadResult.error,
                        "getTripDetailsUseCase"
                    )
                    viewState.hideTripProgress()
                    updateAcceptationState(null)
                    showError(message)
                }
                is Either.Right -> {
                    // Runs sequentially, so companyTalleTra is loaded before the services are
                    // shown. A failure there only shows an error, and the trip is still displayed.
                    async { loadCompanyTalleTra() }.await()

                    val trip: Trip = loadResult.value

                    startDate = trip.startDate?.toLocalDate()
                    endDate = trip.endDate?.toLocalDate()

                    // Matches by the previous passenger's id, so the object is refreshed from the
                    // new trip.
                    currentPassenger = trip.passengers
                        .find { passenger -> passenger.passengerId == currentPassenger?.passengerId }

                    // Hotels match on roomerId, transfers on passengerId, and the other kinds on
                    // userId. For example, passenger 7 gets a hotel only if one of its roomers has
                    // roomerId 7. With no current passenger this id is null, and a service is kept
                    // only if it lists a null id.
                    val passengerId = currentPassenger?.passengerId

                    // Добавьте все сервисы, которые относятся к данному пассажиру
                    val documents = buildList<CommonService> {
                        addAll(trip.trainServices.filter { service -> service.tickets.map { it.userId }.contains(passengerId) })
                        addAll(trip.aviaServices.filter { service -> service.tickets.map { it.userId }.contains(passengerId) })
                        addAll(trip.hotelServices.filter { service -> service.roomers.map { it.roomerId }.contains(passengerId) })
                        addAll(trip.cyroNorServices.filter { service -> service.tickets.map { it.userId }.contains(passengerId) })

                        addAll(trip.transferServices.filter { service -> service.transferCustomers.map { it.passengerId }.contains(passengerId) })

                        addAll(trip.busServices.filter { service -> service.busPassengers.map { it.userId }.contains(passengerId) })
                    }

                    viewState.hideTripProgress()

                    viewState.populateServices(
                        documents
                    )


                    // Started as a separate coroutine, so the service list is shown without
                    // waiting for the acceptation result.
                    presenterScope.launch { getAcceptationSchemes() }


                }
            }


        }


    }

    /**
     * Also runs on its own for a NoArgsParam22 event.
     */
    suspend fun getAcceptationSchemes() {
        viewState.showAcceptationProgress()


        when (val acceptationState =
            alleVoUseCase(
                AlleVoUseCase.Params(
                    tripId
                )
            )) {
            is Either.Left -> {
                // Errors that are Exception instances are not shown to the user, but the state is
                // still cleared and the progress hidden.
                if (acceptationState.error !is Exception) {
                    showError(
                        errorHandler.awaitErrorMessage(
                            acceptationState.error,
                            "getAcceptationSchemes"
                        )
                    )
                }
                updateAcceptationState(null)
                viewState.hideProgress()
            }
            is Either.Right -> {
                // Stored before the check, so a result without a state leaves acceptationState
                // null.
                this.acceptationState = acceptationState.value.state
                if (this.acceptationState != null) {
                    if (isFirstLoad) {
                        isFirstLoad = false
                    }
                    updateAcceptationState(acceptationState.value)
                } else {
                    updateAcceptationState(null)
                    // A load that succeeds without a state goes through showMessage rather than
                    // showError, so no progress indicator is hidden on this path.
                    showMessage(ViewUtils.getString(R.string.error_load_policy))
                }
            }


        }
    }

    /**
     * Requests the file for the current passenger, or for id 0 when there is none, and opens it
     * under fileName on success.
     */
    suspend fun printTripExpenseFile(
        exportFormat: ExportFormat,
        fileName: String
    ) {

        viewState.showFileProgress()

        when (val loadResult =
            tripFileUseCase(TripFileUseCase.Params(currentPassenger?.passengerId ?: 0L, tripId, exportFormat))) {
            is Either.Left -> showError(
                errorHandler.awaitErrorMessage(
                    loadResult.error,
                    "tripFileUseCase"
                )
            )
            is Either.Right -> {
                openPdf(loadResult.value, fileName, exportFormat)
            }
        }
    }

    /**
     * The tripId parameter shadows the presenter's field, so the file name and the request both
     * use the given ids; for example, userId 3 and tripId 9 give tripDocument_3_9.pdf.
     */
    fun printTripDocument(
        userId: Int,
        tripId: Int
    ) {
        val fileName = "tripDocument_${userId}_$tripId.pdf"

        presenterScope.launch {
            presenterScope.launch {
                viewState.showFileProgress()

                when (val loadResult =
                    printTripDocumentUseCase(TicketUseCase.Params(userId, tripId))) {
                    is Either.Left -> showError(
                        errorHandler.awaitErrorMessage(
                            loadResult.error,
                            "printTripDocumentUseCase"
                        )
                    )
                    is Either.Right -> {
                        // Always opened as PDF, matching the .pdf file name.
                        openPdf(loadResult.value, fileName, ExportFormat.PDF)
                    }
                }
            }
        }
    }

    /**
     * Writes the decoded Base64 data to fileName. Only on success is the file progress hidden and
     * the file opened; otherwise showError hides the progress and alerts.
     */
    fun openPdf(
        file: RemotePdfFile,
        fileName: String,
        exportFormat: ExportFormat
    ) {
        val result = FileUtils.decodeBase64ToFile(file.data, fileName)
        if (result) {
            viewState.hideFileProgress()
            viewState.openFile(fileName, exportFormat)
        } else {
            showError(ViewUtils.getString(R.string.error_file_download))
        }
    }

    companion object {
        /**
         * Holds references to the two delegated properties, companyId first and then
         * currencySymbol.
         */
        @JvmField val DELEGATED_PROPERTIES = arrayOf<kotlin.reflect.KProperty<*>>(ExpenseReportPresenter::companyId, ExpenseReportPresenter::currencySymbol)
    }

    fun showMessage(message: String) {
        messageShower.alert(message)
    }

    /**
     * Hides both the general and the file progress first, so every error path through here also
     * ends any running load or download indicator.
     */
    fun showError(message: String) {
        viewState.hideProgress()
        viewState.hideFileProgress()

        messageShower.alert(message)
    }
}
