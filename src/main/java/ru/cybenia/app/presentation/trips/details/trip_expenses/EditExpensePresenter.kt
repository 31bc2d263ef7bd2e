package ru.cybenia.app.presentation.trips.details.trip_expenses

import android.util.LruCache
import app.currencylist.ExpenseReportView2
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
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.global.presentation.BasePresenter
import java.io.File
import java.time.LocalDate
import kotlin.properties.Delegates

@InjectViewState
class EditExpensePresenter : BasePresenter<ExpenseReportView2>(), EventBus.Listener {
    private val fileUseCase by inject<DownloadFileUseCase>()
    private val expenseUseCase by inject<TripExpenseUseCase>()
    private val expenseListUseCase by inject<DeleteTripExpenseUseCase>()
    private val expenseSaveUseCase by inject<TripByIdUseCase>()
    private val expenseDeleteUseCase by inject<UploadTripExpenseFileUseCase>()
    private val expenseLoadUseCase by inject<DeleteTripExpenseFileUseCase>()
    private val expenseFileSource by inject<FileLoadUseCase>()
    private val tripRepository by inject<SystemMessageSender>()
    private val errorHandler: ErrorReporter by inject()
    private val eventBus: EventBus by inject()

    private var tripExpense: TripExpense? = null
    private var selectedCompanyExpense: CompanyTripExpense? = null
    private var docType: TripExpense.AttachmentDocType? = null
    private var expenseValue: String? = null
    private var expenseDate: LocalDate? = null
    private var amount: Double? = null
    private var exchangeRate: Double? = null
    private var currency: String? = null
    private var attachedFiles = arrayListOf<TripExpenseFile>()
    private var pendingFiles = arrayListOf<TripExpenseFile>()
    /**
     * Holds at most 15 entries.
     */
    private val fileCache = LruCache<Long, TripExpenseFile>(15)
    private var attachedFile: File? = null

    @Volatile
    private var viewReady = true
    @Volatile
    private var dataReady = true
    private var expenseLoaded = false

    /**
     * Delegates.notNull throws IllegalStateException if any of these is read before it has been
     * assigned.
     */
    private var tripId: Long by Delegates.notNull()
    private var fileCount: Int by Delegates.notNull()
    private var userId: Long by Delegates.notNull()
    private var expenseOptions = emptyList<CompanyTripExpense>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        tripExpense?.let {
            expenseLoaded = true
            updateSelectedExpense()
            // The second argument is true when no company option matches the expense name or the
            // match is the "other" type (id -1).
            viewState.populateExpense(it, selectedCompanyExpense?.id == -1L || selectedCompanyExpense == null)
            // fileCount is read only when tripExpense is set, so it must be assigned by then.
            if (fileCount > 0) {
                presenterScope.launch {
                    expenseUseCase.execute(it.id).map { tripExpenseWithFiles ->
                        tripExpenseWithFiles.files.forEach { file ->
                            pendingFiles.add(file)
                            attachedFiles.add(file.copy(index = fileCache.size()))
                        }
                        // Both lists are replaced with fresh ArrayList copies after the files are
                        // added.
                        attachedFiles = ArrayList(attachedFiles)
                        pendingFiles = ArrayList(pendingFiles)
                        attachedFiles
                    }.fold(::showMessage, viewState::showFiles)
                }
            }
        } ?: updateSelectedExpense()
        // Subscribes only on the first attach and unsubscribes in onDestroy.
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
                // Marks the expense as loaded, so a later updateSelectedExpense falls back to
                // "other" instead of null.
                expenseLoaded = true
                selectedCompanyExpense = eventExpense
                viewState.populateCompanyExpenseType(selectedCompanyExpense)
                // id -1 marks the "other" expense type, which needs a custom name
                if (eventExpense.id == -1L) {
                    viewState.setExpanded(true)
                } else {
                    // For the "other" type, expenseValue keeps its previous value.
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
            when (val resultState = fileUseCase.execute(enclosureId to FileSource.EXPENSE)) {
                is Either.Right -> if (isPhoto) viewState.openPhoto(resultState.value) else viewState.openFile(resultState.value)
                is Either.Left -> showDownloadError(errorHandler.awaitErrorMessage(resultState.error, "getFileUseCase"))
            }
        }
    }

    fun updateSelectedExpense() {
        // Matching is by exact name against the option values. No match gives null.
        selectedCompanyExpense = expenseOptions.firstOrNull { it.value == tripExpense?.name }
        // Before any expense is loaded, null is passed so the type stays empty. After that, a name
        // with no matching option falls back to the generated "other" type.
        val expense = if (expenseLoaded) selectedCompanyExpense ?: CompanyTripExpense.generateOther() else null
        viewState.populateCompanyExpenseType(expense)
        // Only the "other" type (id -1) expands the custom name field.
        viewState.setExpanded(expense != null && expense.id == -1L)
        viewState.bindCompanyExpenseType(expenseOptions.isNotEmpty())
    }

    private fun finishIfReady() {
        viewState.setUploadEnabled(true)
        // Upload is re-enabled in every case, but the screen closes only when both flags are true.
        // Both flags start as true.
        if (dataReady && viewReady) {
            eventBus.publish(SearchParam.ExpenseSavedParam(tripId))
            viewState.close()
        }
    }

    private fun showDownloadError(message: String) {
        viewState.hideProgress()
        viewState.hideFileLoading()
        showMessage(message)
    }

    /**
     * Rewrites each index to its list position, so three files get 0, 1 and 2.
     */
    private fun reindexFiles() {
        attachedFiles = buildList {
            attachedFiles.forEachIndexed { index, attachedFileData ->
                add(attachedFileData.copy(index = index))
            }
        }.toMutableList() as ArrayList<TripExpenseFile>
    }

    private fun showMessage(message: String) {
        tripRepository.send(message)
    }

    /**
     * Unsubscribes before the base teardown so no more events reach this presenter.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(this)
        super.onDestroy()
    }
}
