/*
 * Moxy presenter for one trip's file list and for uploading a file to that trip. When the first
 * view attaches, it starts the list-loading coroutine and subscribes to event-bus params.
 * onDestroy unsubscribes and cancels loading. setTripFile disables upload, shows progress and
 * sends the file with tripId to the use case. It reloads the list on success and shows an error
 * message on failure. Opening and deleting run as coroutine blocks that receive this presenter, so
 * they work on its public fields.
 */
package ru.cybenia.app.presentation.trips.details.files

import android.util.LruCache
import app.presentation.commands.FilePickerView
import app.presentation.commands.LoadFileListCoroutine
import app.core2.PhotoUtil
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import app.file.FileLoadUseCase
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.global.presentation.BasePresenter
import app.trip.DeleteTripFileUseCase
import app.trip.SetTripFileUseCase
import app.trip.WeldaNiaUseCase
import kotlinx.coroutines.Job
import app.dialog.usecase.DownloadFileUseCase
import java.io.File

@InjectViewState
class TripFilesPresenter : BasePresenter<FilePickerView>(), EventBus.Listener {

    val service = inject<FileLoadUseCase>()
    val fileStorage = inject<WeldaNiaUseCase>()
    val tripDataSource = inject<DeleteTripFileUseCase>()
    private val fileUseCase: SetTripFileUseCase by inject()
    private val fileLoader: DownloadFileUseCase by inject()
    /**
     * Holds at most 15 TripFile entries keyed by Long, evicting the least recently used entry when
     * a 16th is added.
     */
    @JvmField val tripFileCache: LruCache<Long, TripFile> = LruCache(15)
    val messageSender: SystemMessageSender by inject()
    val errorHandler: ErrorReporter by inject()
    private val eventBus: EventBus by inject()
    val tripRepository = inject<PhotoUtil>()
    /**
     * Sent with every upload, so it stays 0 unless assigned before setTripFile runs.
     */
    @JvmField var tripId: Long = 0
    @JvmField var downloadFile: File? = null

    /**
     * Volatile makes the flag's writes visible to other threads. It is set to true when an upload
     * starts and to false after a successful one.
     */
    @Volatile
    @JvmField var inProgress: Boolean = false
    @JvmField var currentFile: FileData? = null

    var loadJob: Job? = null

    /**
     * Only PageParam has a branch here, so NoArgsParam events pass through the when without any
     * effect.
     */
    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.PageParam -> viewState.handleChooserEvent(event.page)
        }
    }


    fun cancelLoading() {
        // Does nothing while loadJob is null.
        loadJob?.cancel()
    }

    fun openTripFile(file: TripFile) {
        presenterScope.launch(block = app.presentation.commands.OpenFileCoroutine(this, file))
    }

    fun deleteTripFile(file: TripFile) {
        presenterScope.launch(block = app.presentation.commands.DeleteTripFileCoroutine(this, file.id))
    }

    fun showError(message: String) {
        // Upload is re-enabled before the alert, so the user can try again after a failure.
        viewState.enableUpload(true)
        messageSender.alert(message)
    }

    fun setTripFile(file: FileData) {
        // Stops any job held in loadJob before the upload begins.
        cancelLoading()
        inProgress = true
        presenterScope.launch {
            viewState.enableUpload(false)
            viewState.showProgress()
            // The use case receives the chosen file paired with the current tripId, for example
            // (file, 0) if tripId was never assigned.
            val result = fileUseCase.invoke(file to tripId)
            when (result) {
                is Either.Right<*, *> -> {
                    inProgress = false
                    // The list is reloaded in a new coroutine, so it includes the newly uploaded
                    // file.
                    presenterScope.launch(block = LoadFileListCoroutine(this@TripFilesPresenter))
                }
                is Either.Left -> {
                    // Turns the error into display text, with "getFileUseCase" passed as its tag.
                    val message = errorHandler.awaitErrorMessage(result.error, "getFileUseCase")
                    showError(message)
                }
            }

        }

    }



    override fun onDestroy() {
        // Unsubscribing first stops bus events from reaching a presenter that is being destroyed.
        eventBus.unsubscribe(this)
        cancelLoading()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch(block = LoadFileListCoroutine(this))
        // Subscribes to both param classes, each with this presenter as the listener.
        eventBus.subscribe(SearchParam.NoArgsParam::class, this)
        eventBus.subscribe(SearchParam.PageParam::class, this)
    }
}
