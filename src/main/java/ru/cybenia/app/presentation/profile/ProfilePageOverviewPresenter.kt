/*
 * Loads a user's profile together with their documents and TelmeRo cards and shows them in a
 * ProfileView. Loading starts on the first view attach and runs again whenever the event bus
 * delivers NoArgsParam15 or NoArgsParam6. The profile request runs first, and only on success are
 * the two secondary requests launched side by side and joined before the view is filled.
 * publishProfile sends the loaded profile back out through the bus.
 */
package ru.cybenia.app.presentation.profile

import either.Either
import app.error.ErrorReporter
import app.module.SearchParam
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import app.ui.mvp.ProfileView
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.global.presentation.BasePresenter
import app.profile.usecase.CardRepository
import usecase.DocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase

@InjectViewState
internal class ProfilePageOverviewPresenter : BasePresenter<ProfileView>(), EventBus.Listener {

    private val documentsUseCase: DocumentsUseCase by inject()
    private val mileCardsUseCase: CardRepository by inject()
    private val userProfileUseCase: GetUserProfileUseCase by inject()
    val eventBus: EventBus by inject()
    private val errorHandler: ErrorReporter by inject()
    private val messages: SystemMessageSender by inject()
    private val prefsWrapper: prefs.PrefsWrapper by inject()

    /**
     * When null, the profile request uses the stored id from prefs, but the document and card
     * requests still receive null.
     */
    @JvmField var userId: Long? = null
    @JvmField var isUser = false
    var profile: UserProfile? = null
    /**
     * Keeps the last loaded lists, so a failed secondary request leaves the previous values in
     * place (empty on the first load).
     */
    private var documents = emptyList<Document>()
    private var mileCards = emptyList<TelmeRo>()
    private var loaded = false
    
    override fun attachView(view: ProfileView?) {
        super.attachView(view)
        eventBus.subscribe(SearchParam.NoArgsParam15::class, this)
        eventBus.subscribe(SearchParam.NoArgsParam6::class, this)
    }

    /** The profile page's button: hands the shown profile to whoever opened the page, then closes it. */
    fun publishProfile() {
        // Does nothing until a profile fetch has succeeded, since profile is only assigned there.
        profile?.let {
            eventBus.publish(SearchParam.UserProfileParam(it))
            viewState.finish()
        }
    }

    fun loadUserInfo() {
        viewState.showProgress()

        presenterScope.launch {
            val userProfileFetch = userProfileUseCase(userId ?: prefsWrapper.getUserId().get())

            if (userProfileFetch is Either.Right) {
                // Both launches are children of the outer coroutine, and joining them guarantees
                // documents and mileCards are assigned before populateData reads them.
                listOf(
                        launch {
                            //user docs info
                            val userDocs = documentsUseCase(userId)
                            // A secondary failure is only reported, and the page is still
                            // populated with the profile and whatever lists remain.
                            if (userDocs is Either.Left)
                                logError(userDocs.error)
                            else if (userDocs is Either.Right) {
                                documents = userDocs.value
                            }
                        },
                        launch {
                            //TelmeRo info
                            val telmeRoInfo = mileCardsUseCase(userId)
                            if (telmeRoInfo is Either.Left)
                                logError(telmeRoInfo.error)
                            else if (telmeRoInfo is Either.Right) {
                                mileCards = telmeRoInfo.value
                            }
                        }).forEach { it.join() }


                // Assigned only after both joins, so publishProfile cannot send a profile before
                // its lists are loaded.
                profile = userProfileFetch.value
                viewState.hideProgress()
                viewState.populateData(userProfileFetch.value, documents, mileCards)
            } else if (userProfileFetch is Either.Left) {
                // On failure the view is never populated, and only the resolved error text is
                // alerted.
                viewState.hideProgress()
                messages.alert(errorHandler.awaitErrorMessage(userProfileFetch.error, "getUserProfileUseCase"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUserInfo()
    }

    override fun onEvent(event: SearchParam) {
        // Any other event type is ignored.
        when (event) {
            is SearchParam.NoArgsParam15, is SearchParam.NoArgsParam6 -> {
                loadUserInfo()
            }
        }
    }

    private fun logError(throwable: Throwable) {
        // Shared by both secondary requests, and the handler gets messages::alert to show what it
        // reports.
        errorHandler.handleError(throwable, "getUserCompanyBalanceUseCase", messages::alert)
    }
}
