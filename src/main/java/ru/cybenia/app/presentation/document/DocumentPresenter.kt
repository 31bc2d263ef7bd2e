/*
 * Drives a documents screen. On first view attach it loads the country list, then the current
 * profile's documents, and pushes them to the view. It reloads whenever the event bus delivers one
 * of the two subscribed event types. Load failures go to the error reporter and hide the progress
 * indicator, and the bus subscription is removed in onDestroy.
 */
package ru.cybenia.app.presentation.document

import documents.DocumentsView
import documents.SendAlertAdapter
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import app.module.SearchParam.NoArgsParam15
import app.module.SearchParam.NoArgsParam6
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.profile.usecase.ProfileLoadUseCase as DocumentsUseCase
import app.data.resources.LoadAllCities
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.global.presentation.BasePresenter
import prefs.PrefsWrapper

@InjectViewState
class DocumentPresenter : BasePresenter<DocumentsView>(), EventBus.Listener {

    /**
     * Aliased import; invoked with a profile id, it returns an Either whose Right holds the
     * document list.
     */
    private val documentsUseCase by inject<DocumentsUseCase>()
    private val countriesUseCase by inject<LoadAllCities>()
    private val eventBus by inject<EventBus>()
    private val analytics by inject<ErrorReporter>()
    val sessionStore by inject<PrefsWrapper>()
    private val errorMapper by inject<SystemMessageSender>()

    @JvmField var retryCount: Int = 0
    @JvmField var profileId: Long? = null
    @JvmField var loading: Boolean = false

    // Falls back to the stored profile id when none was set
    val getProfileId
        get() = profileId ?: sessionStore.profileIdPreference().get()

    /**
     * Reading this before the first successful document load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documents: List<Document>
    /**
     * Stays empty, or keeps its previous value, when the country load fails; documents are still
     * requested afterwards.
     */
    @JvmField var countries: List<Country> = emptyList()

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateDocuments()
        eventBus.subscribe(NoArgsParam6::class, this)
        eventBus.subscribe(NoArgsParam15::class, this)
    }

    @JvmField var lastUpdateTime = 0L

    fun updateDocuments() {
        presenterScope.launch {
            viewState.showProgress()
            // Countries are loaded before the documents are requested
            val countriesLoader = launch {
                val getCountries =
                    countriesUseCase.invoke() as Either<Throwable, List<Country>>
                when (getCountries) {
                    is Either.Left -> reportLoadError(getCountries.error)
                    is Either.Right -> countries = getCountries.value
                }
            }
            // join waits for the child to finish whatever its outcome, so a country failure
            // reports an error and then the document request still runs.
            countriesLoader.join()

            // Uses the explicit profileId if set, otherwise the stored preference value.
            val getDocument = documentsUseCase.invoke(getProfileId)
            when (getDocument) {
                is Either.Left -> reportLoadError(getDocument.error)
                is Either.Right -> {
                    documents = getDocument.value
                    viewState.populateDocuments(getDocument.value)
                    // Progress is hidden here only on success; the failure branch hides it inside
                    // reportLoadError.
                    viewState.hideProgress()
                }
            }
        }
    }

    private fun reportLoadError(e1: Throwable) {
        analytics.handleError(
            e1,
            "getProfileListUseCase",
            errorMapper::sendAlert
        )
        viewState.hideProgress()
    }

    override fun onEvent(event: SearchParam) {
        // Both subscribed event types trigger the same full reload; any other event is ignored.
        if (event is NoArgsParam6) updateDocuments() else if (event is NoArgsParam15) updateDocuments()
    }

}
