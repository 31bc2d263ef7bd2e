/*
 * Drives the trip-expense editing screen: it holds the editor's field values, fills the view from
 * an existing expense, and reacts to picker results that arrive over the event bus. On first
 * attach it selects the matching company expense type and, when fileCount is positive, loads the
 * expense's files. Only after that does it subscribe to date, page, document-type and expense-type
 * events, and it unsubscribes on destroy. Attached files live in attachedFiles, which reindexFiles
 * replaces with a fresh copy whenever addFile appends. Downloads end in openPhoto, openFile or an
 * error message, and finishIfReady publishes ExpenseSavedParam and closes once both ready flags
 * are true.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses

import android.util.LruCache
import app.currencylist.EditExpenseView
import app.dialog.usecase.DownloadFileUseCase
import app.error.ErrorReporter
import app.events.EventBus
import app.file.FileLoadUseCase
import app.module.SearchParam
import app.trip.DeleteTripExpenseFileUseCase
import app.trip.DeleteTripExpenseUseCase
import app.trip.TripByIdUseCase
import app.trip.TripExpenseUseCase
import app.trip.UploadTripExpenseFileUseCase
import either.Either
import either.fold
import either.mapRight
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.global.presentation.BasePresenter
import java.io.File
import java.time.LocalDate
import kotlin.properties.Delegates

@InjectViewState
class EditExpensePresenter : BasePresenter<EditExpenseView>(), EventBus.Listener {
    private val fileUseCase by inject<DownloadFileUseCase>()
    /**
     * Assigned with = rather than by, so this property holds Koin's Lazy wrapper and callers must
     * read .value; expenseDeleteUseCase and expenseFileSource work the same way.
     */
    val expenseUseCase = inject<TripExpenseUseCase>()
    val expenseListUseCase by inject<DeleteTripExpenseUseCase>()
    val expenseSaveUseCase by inject<TripByIdUseCase>()
    val expenseDeleteUseCase = inject<UploadTripExpenseFileUseCase>()
    val expenseLoadUseCase by inject<DeleteTripExpenseFileUseCase>()
    val expenseFileSource = inject<FileLoadUseCase>()
    val tripRepository by inject<SystemMessageSender>()
    val errorHandler: ErrorReporter by inject()
    private val eventBus: EventBus by inject()

    var tripExpense: TripExpense? = null
    var selectedCompanyExpense: CompanyTripExpense? = null
    var docType: TripExpense.AttachmentDocType? = null
    var expenseValue: String? = null
    @JvmField var expenseDate: LocalDate? = null
    @JvmField var amount: Double? = null
    /** The whole-number amount field's value (talletra.ExpenseDigitsWatcher keeps only its digits). */
    @JvmField var integerAmount: Double? = null
    var exchangeRate: Double? = null
    @JvmField var currency: String? = null
    @JvmField var attachedFiles = arrayListOf<TripExpenseFile>()
    var removedFiles = arrayListOf<TripExpenseFile>()
    /**
     * Keeps at most 15 entries and evicts the least recently used one when full.
     */
    val fileCache = LruCache<Long, TripExpenseFile>(15)
    private var attachedFile: File? = null

    /**
     * Both flags start true, so finishIfReady closes the screen at once unless a caller sets one
     * of them to false first.
     */
    @Volatile
    var viewReady = true
    @Volatile
    var dataReady = true
    private var expenseLoaded = false

    /**
     * Reading any of these before it is assigned throws IllegalStateException. onFirstViewAttach
     * reads fileCount whenever tripExpense is set, so fileCount must be assigned before the view
     * first attaches.
     */
    var tripId: Long by Delegates.notNull()
    var fileCount: Int by Delegates.notNull()
    var userId: Long by Delegates.notNull()
    var expenseOptions = emptyList<CompanyTripExpense>()

    /** The editor's fields under the names the save button checks. */
    var expenseName: String?
        get() = expenseValue
        set(value) { expenseValue = value }
    var companyTripExpense: CompanyTripExpense?
        get() = selectedCompanyExpense
        set(value) { selectedCompanyExpense = value }
    var documentType: TripExpense.AttachmentDocType?
        get() = docType
        set(value) { docType = value }
    /**
     * Backed by currency, so writing either property changes the other.
     */
    var documentNumber: String?
        get() = currency
        set(value) { currency = value }
    var documentDate: LocalDate?
        get() = expenseDate
        set(value) { expenseDate = value }
    var documentSum: Double?
        get() = amount
        set(value) { amount = value }
    val deleteTripExpenseFileUseCase: DeleteTripExpenseFileUseCase
        get() = expenseLoadUseCase

    fun showError(message: String) = showDownloadError(message)

    fun refreshFiles() = reindexFiles()

    /** The photo file the camera or gallery pick is written to. */
    var pendingFile: File?
        get() = attachedFile
        set(value) { attachedFile = value }

    fun addExpenseFile(fileData: TripExpenseFile) = addFile(fileData)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        tripExpense?.let {
            expenseLoaded = true
            updateSelectedExpense()
            // The second argument is true when no type matched or when the matched type has id -1.
            viewState.populateExpense(it, selectedCompanyExpense?.id == -1L || selectedCompanyExpense == null)
            if (fileCount > 0) {
                presenterScope.launch {
                    // Fetches by the expense id and adds each returned file to both removedFiles
                    // and attachedFiles. Both lists are then replaced with copies, and the new
                    // attachedFiles goes to showFiles; a failure only shows its message.
                    expenseSaveUseCase(it.id).mapRight { tripExpenseWithFiles ->
                        (tripExpenseWithFiles as List<TripExpenseFile>).forEach { file ->
                            removedFiles.add(file)
                            attachedFiles.add(file)
                        }
                        attachedFiles = ArrayList(attachedFiles)
                        removedFiles = ArrayList(removedFiles)
                        attachedFiles
                    }.fold({ error -> showMessage((error as Throwable).message.orEmpty()) }, viewState::showFiles)
                }
            }
        } ?: updateSelectedExpense()
        with(eventBus) {
            subscribe(SearchParam.AttachmentDocTypeParam::class, this@EditExpensePresenter)
            subscribe(SearchParam.PageParam::class, this@EditExpensePresenter)
            subscribe(SearchParam.DateParam::class, this@EditExpensePresenter)
            subscribe(SearchParam.TripExpenseParam::class, this@EditExpensePresenter)
        }
    }

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.DateParam -> viewState.populateDate(event.date)
            is SearchParam.PageParam -> viewState.handleChooserEvent(event.page)
            is SearchParam.AttachmentDocTypeParam -> viewState.showDocType(event.docType)
            is SearchParam.TripExpenseParam -> {
                val eventExpense = event.expense
                // Setting expenseLoaded makes later updateSelectedExpense calls fall back to the
                // generated other type instead of null when no option matches.
                expenseLoaded = true
                selectedCompanyExpense = eventExpense
                viewState.populateCompanyExpenseType(selectedCompanyExpense)
                // id -1 marks the "other" expense type, which needs a custom name
                if (eventExpense.id == -1L) {
                    viewState.setExpanded(true)
                } else {
                    expenseValue = eventExpense.value
                    viewState.setExpanded(false)
                }
            }
        }
    }

    fun addFile(fileData: TripExpenseFile) {
        attachedFiles.add(fileData)
        reindexFiles()
        viewState.showFiles(attachedFiles)
    }

    fun downloadFile(enclosureId: Long, isPhoto: Boolean) {
        presenterScope.launch {
            // The id is paired with FileSource.EXPENSE. On failure, the error reporter turns the
            // error into text under the tag getFileUseCase, and the progress indicators are then
            // hidden.
            when (val resultState = fileUseCase(enclosureId to FileSource.EXPENSE)) {
                is Either.Right -> if (isPhoto) viewState.openPhoto(resultState.value as FileData) else viewState.openFile(resultState.value as FileData)
                is Either.Left -> showDownloadError(errorHandler.awaitErrorMessage(resultState.error as Throwable, "getFileUseCase"))
            }
        }
    }

    fun updateSelectedExpense() {
        // Picks the first option whose value equals the trip expense's name. For example, with
        // options Taxi and Hotel and the name Hotel, Hotel is selected. With no match, the view
        // gets the generated other type if expenseLoaded is true, or null otherwise.
        selectedCompanyExpense = expenseOptions.firstOrNull { it.value == tripExpense?.name }
        val expense = if (expenseLoaded) selectedCompanyExpense ?: CompanyTripExpense.generateOther() else null
        viewState.populateCompanyExpenseType(expense)
        viewState.setExpanded(expense != null && expense.id == -1L)
        viewState.bindCompanyExpenseType(expenseOptions.isNotEmpty())
    }

    fun finishIfReady() {
        // Upload is re-enabled even when a false flag keeps the screen open.
        viewState.setUploadEnabled(true)
        if (dataReady && viewReady) {
            eventBus.publish(SearchParam.ExpenseSavedParam(tripId))
            viewState.close()
        }
    }

    fun showDownloadError(message: String) {
        viewState.hideProgress()
        viewState.hideFileLoading()
        showMessage(message)
    }

    private fun reindexFiles() {
        // Copies the same elements, in order, into a new list, so the instance earlier passed to
        // showFiles is no longer the one the presenter changes.
        attachedFiles = buildList {
            attachedFiles.forEachIndexed { index, attachedFileData ->
                add(attachedFileData)
            }
        }.toMutableList() as ArrayList<TripExpenseFile>
    }

    private fun showMessage(message: String) {
        tripRepository.alert(message)
    }

    override fun onDestroy() {
        // Removes this presenter from the event bus before the base class teardown runs.
        eventBus.unsubscribe(this)
        super.onDestroy()
    }
}
