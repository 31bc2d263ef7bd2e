/*
 * Presents a profile document for editing. On first attach it fills in the document's country from
 * the matching entry in `countries`, shows the fields in the view and subscribes to `CountryParam`
 * events. Deletion shows progress and runs `DeleteDocumentCoroutine` in `presenterScope`; the save
 * and error handlers both hide progress. `document` and `countries` must be set before the view
 * first attaches.
 */
package ru.cybenia.app.presentation.profile.edit

import profile.view.DocumentFieldsView
import profile.view.SendAlertRef
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.launch
import profile.view.DeleteDocumentCoroutine
import org.koin.core.component.inject
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.global.presentation.BasePresenter
import app.profile.usecase.DeleteDocumentUseCase
import app.profile.usecase.UpdateDocumentUseCase

@InjectViewState
class ProfileDocumentEditPresenter : BasePresenter<DocumentFieldsView>(), EventBus.Listener {


    val profileInteractor: UpdateDocumentUseCase by inject()
    val countryInteractor: DeleteDocumentUseCase by inject()
    private val errorReporter: ErrorReporter by inject()
    val errorHandler: ErrorReporter get() = errorReporter
    private val messageNotifier: SystemMessageSender by inject()
    private val eventBus: EventBus by inject()

    var countries: List<Country> = emptyList()

    /**
     * Must be assigned before `onFirstViewAttach`, or reading it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var document: Document

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // If `countries` is empty or no id matches `countryId`, the copied document's country
        // becomes null.
        document = document.copy(country = countries.find { it.id == document.countryId })
        viewState.populateDocumentFields(document)
        eventBus.subscribe(SearchParam.CountryParam::class, this)
    }

    fun deleteDocument() {
        viewState.showProgress()
        presenterScope.launch { DeleteDocumentCoroutine(this@ProfileDocumentEditPresenter)() }
    }

    override fun onDestroy() {
        // Unsubscribing before `super.onDestroy()` keeps events from reaching a destroyed
        // presenter.
        eventBus.unsubscribe(this)
        super.onDestroy()
    }


    fun notifyDocumentSaved() {
        with(messageNotifier) {
            showRes(R.string.message_data_saved)
        }
        eventBus.run {
            publish(SearchParam.NoArgsParam6())
            publish(SearchParam.NoArgsParam15())
        }
        viewState.apply {
            hideProgress()
            onDocumentUpdated()
        }
    }


    fun onUpdateError(error: Throwable) {
        viewState.hideProgress()
        val ref = SendAlertRef(messageNotifier)
        // The string is a tag for the report, and `sendAlert` is passed as the callback that shows
        // the alert.
        errorReporter.handleError(error, "updateDocumentUseCase", messageNotifier::sendAlert)
    }

    override fun onEvent(event: SearchParam) {
        // Only `CountryParam` is handled, and any other `SearchParam` is ignored.
        when (event) {
            is SearchParam.CountryParam -> {
                viewState.onCountrySelected(event.country)
            }
        }
    }
}
