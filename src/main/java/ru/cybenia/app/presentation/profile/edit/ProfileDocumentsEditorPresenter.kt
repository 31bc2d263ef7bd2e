/*
 * Drives the profile documents editor screen. On first attach it subscribes to country selections,
 * loads the user profile for a resolved id, then loads that profile's documents and hands them to
 * the view. Before display, foreign-type documents get their matching Country attached from the
 * countries list. A failure from either load is turned into a message, sent as a system alert, and
 * ends the progress indicator, while success hides progress. Country selections arriving on the
 * event bus are forwarded to the view until onDestroy unsubscribes.
 */
package ru.cybenia.app.presentation.profile.edit

import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import prefs.PrefsWrapper
import app.profile.usecase.ProfileLoadUseCase as DocumentListUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.UpdateCurrentProfileUseCase
import app.profile.usecase.UpdateDocumentUseCase
import app.task.CoroutineLauncher
import either.Either
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import profile.edit.items.DocumentEditItem
import profile.view.ProfileDocumentsEditorView
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.global.presentation.BasePresenter

@InjectViewState
class ProfileDocumentsEditorPresenter : BasePresenter<ProfileDocumentsEditorView>(), EventBus.Listener {

    private val userProfileUseCase: GetUserProfileUseCase by inject()
    private val documentListUseCase: DocumentListUseCase by inject()
    val updateCurrentProfileUseCase: UpdateCurrentProfileUseCase by inject()
    val updateDocumentUseCase: UpdateDocumentUseCase by inject()
    val eventBus: EventBus by inject()
    private val prefs: PrefsWrapper by inject()
    val errorReporter: ErrorReporter by inject()
    val systemMessageSender: SystemMessageSender by inject()
    var documentItem: DocumentEditItem? = null

    var profileId: Long? = null
    var profile: UserProfile? = null
    var countries: List<Country> = emptyList()
    var flag = false
    /**
     * Reads and writes flag directly, so both names always hold the same value.
     */
    var isFromService: Boolean
        get() = flag
        set(value) { flag = value }
    val errorHandler: ErrorReporter get() = errorReporter
    /**
     * On failure this resolves the error to a message and alerts it here, and on success the list
     * goes to the view. In both cases the returned Either carries a String error, not the raw one.
     */
    private suspend fun loadDocuments(profile: UserProfile, profileId: Long): Either<String, List<Document>> {
        val document: Either<String, List<Document>> = when (val result = documentListUseCase.invoke(profileId)) {
            is Either.Left -> Either.Left(errorReporter.awaitErrorMessage(result.error, "getDocumentListUseCase"))
            is Either.Right -> Either.Right(result.value)
        }
        if (document is Either.Left) {
            showError(document.error)
        }

        if (document is Either.Right) {
            val list = document.value.map { document ->
                if (DocumentType.foreign().contains(document.type) && countries.isNotEmpty()) {
                    val country = countries.find { it.id == document.countryId }
                    document.copy(country = country)
                } else {
                    document
                }
            }
            viewState.populateDocuments(list, profile)
        }
        return document
    }

    fun showError(errorMessage: String) {
        systemMessageSender.alert(errorMessage)
        viewState.hideProgress()

    }

    override fun onEvent(event: SearchParam) {
        // Only CountryParam is acted on; any other SearchParam is ignored.
        when (event) {

            is SearchParam.CountryParam -> {
                viewState.populateCountry(event.country)

            }
        }
    }


    /**
     * An explicitly set profileId wins; otherwise the stored preference is used.
     */
    fun resolveProfileId() = profileId ?: prefs.profileIdPreference().get()
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventBus.subscribe(SearchParam.CountryParam::class, this)
        CoroutineLauncher.launch(presenterScope) {
            viewState.showProgress()
            val profileResult = userProfileUseCase(resolveProfileId())
            // A profile that is already set keeps precedence over the loaded one.
            if (profileResult is Either.Right && profile == null) {
                profile = profileResult.value
            }
            val result = when (profileResult) {
                is Either.Left -> profileResult
                is Either.Right -> loadDocuments(profileResult.value, resolveProfileId())
            }
            // A String error from loadDocuments fails the Throwable cast and passes through
            // toString unchanged.
            val handled: Either<String, Any?> = when (result) {
                // document errors arrive here already resolved to a message
                is Either.Left -> Either.Left(
                    (result.error as? Throwable)?.let { errorReporter.awaitErrorMessage(it, "getUserProfileUseCase") }
                        ?: result.error.toString()
                )
                is Either.Right -> Either.Right(result.value)
            }
            // Alerting only when the profile load failed avoids a second alert for document
            // errors, which loadDocuments has already reported and ended progress for.
            when (handled) {
                is Either.Left -> if (profileResult is Either.Left) showError(handled.error)
                is Either.Right -> viewState.hideProgress()
            }


        }


    }


}
