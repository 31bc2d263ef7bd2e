/*
 * Moxy presenter that loads the signed-in user's profile and related data into a MainView. On
 * first view attach, and on each NoArgsParam15 bus event, loadProfile shows progress and fetches
 * the profile. After a successful fetch it loads documents and cards concurrently, waits for all
 * of them, then populates the view and starts LoadSupportLinksCoroutine. Every failure goes
 * through reportError. A LogoutRequested event starts LogoutCoroutine.
 */
package ru.cybenia.app.presentation.misc

import app.auth.LoginStateFlow
import app.auth.LogoutUseCase
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import misc.coroutines.LoadSupportLinksCoroutine
import misc.coroutines.LogoutCoroutine
import misc.coroutines.MainView
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.module.SearchParam
import prefs.PrefsWrapper
import app.profile.usecase.CardRepository
import profile.GetDocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.global.presentation.BasePresenter
import app.desktop.GetSupportLinksUseCase

@InjectViewState
class MiscPresenter :
    BasePresenter<MainView>(),
    EventBus.Listener {

    internal var documents: List<Document> = emptyList()
    internal var mileCards: List<TelmeRo> = emptyList()
    /**
     * Koin resolves each dependency lazily on first .value, so nothing is looked up until a
     * handler uses it.
     */
    private val documentsUseCaseLazy: Lazy<GetDocumentsUseCase> = inject()
    private val mileCardsUseCaseLazy: Lazy<CardRepository> = inject()
    internal val presenterEventsLazy: Lazy<GetSupportLinksUseCase> = inject()
    internal val userProfileUseCaseLazy: Lazy<GetUserProfileUseCase> = inject()
    private val loginStateUseCaseLazy: Lazy<LoginStateFlow> = inject()
    internal val coordinatorUseCaseLazy: Lazy<LogoutUseCase> = inject()
    private val errorLoggerLazy: Lazy<ErrorReporter> = inject()
    private val eventBusLazy: Lazy<EventBus> = inject()
    private val sessionStoreLazy: Lazy<PrefsWrapper> = inject()
    private val companyBalanceUseCaseLazy: Lazy<SystemMessageSender> = inject()

    /**
     * Set from the loaded profile's countryId, and stays 0 until a profile load succeeds.
     */
    @JvmField var userCountryId: Long = 0

    @JvmField var userAge: Int = 0

    /** The signed-in user, as stored at log in. */
    val userId: Long?
        get() = sessionStoreLazy.value.userIdPref().get()

    /**
     * Only NoArgsParam15 and LogoutRequested do anything; any other event type reaching this
     * listener is ignored.
     */
    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.NoArgsParam15 -> {
                loadProfile()
            }
            is SearchParam.LogoutRequested -> {
                // LogoutCoroutine(this) is the coroutine body, run in presenterScope so it is
                // cancelled with the presenter.
                presenterScope.launch(block = LogoutCoroutine(this))
            }
            else -> Unit
        }
    }

    override fun attachView(view: MainView) {
        super.attachView(view)
        // Subscribes on each attach; the matching unsubscribe happens once in onDestroy.
        eventBus.subscribe(SearchParam.NoArgsParam15::class, this)
        eventBus.subscribe(SearchParam.LogoutRequested::class, this)
    }

    fun loadProfile() {
        viewState.showProgress()
        presenterScope.launch {
            val profileResult = userProfileUseCaseLazy.value.invoke(companyId)

            // Dependent loads start only after the profile fetch succeeds. The child launches run
            // concurrently, and joining each one makes populateProfile wait until all have
            // finished. A failed fetch is reported and keeps the previous list, so documents stays
            // emptyList if the first load fails.
            if (profileResult is Either.Right) {
                userCountryId = profileResult.value.countryId
                // Load the related data in parallel and wait for all of it before showing the profile
                listOf(
                    launch {
                        val result = documentsUseCaseLazy.value(companyId)
                        when (result) {
                            is Either.Left -> reportError(result.error)
                            is Either.Right -> documents = result.value
                        }
                    },
                    launch {
                        val result = mileCardsUseCaseLazy.value(companyId)
                        when (result) {
                            is Either.Left -> reportError(result.error)
                            is Either.Right -> mileCards = result.value
                        }
                    },
                    launch {
                        when (val result = loginStateUseCaseLazy.value()) {
                            is Either.Right -> result.value.isCoordinator
                            else -> Unit
                        }
                    }
                ).forEach {
                    it.join()
                }
            }
            // A failed profile fetch is only reported, so the view gets no profile and support
            // links are not loaded.
            when (profileResult) {
                is Either.Left -> reportError(profileResult.error)
                is Either.Right -> {
                    val profile = profileResult.value
                    viewState.populateProfile(profile)
                    // this@MiscPresenter is needed because a plain this inside launch is the
                    // CoroutineScope.
                    presenterScope.launch(block = LoadSupportLinksCoroutine(this@MiscPresenter))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadProfile()
    }

    /**
     * Passes the error to ErrorReporter with a fixed tag and SystemMessageSender's invoke as the
     * callback.
     */
    internal fun reportError(e: Throwable) =
        errorLogger.handleError(e, "getUserCompanyBalanceUseCase", companyBalanceUseCase::invoke)

    private val errorLogger: ErrorReporter
        get() = errorLoggerLazy.value

    private val eventBus: EventBus
        get() = eventBusLazy.value
    /**
     * Re-read on every access from the same stored preference as userId, so it follows the current
     * session.
     */
    internal val companyId: Long
        get() = sessionStoreLazy
            .value
            .userIdPref()
            .get()

    private val companyBalanceUseCase: SystemMessageSender
        get() = companyBalanceUseCaseLazy.value

    internal var retryCount = 0
}
