/*
 * Loads the card list for userId into a FeedView, and loads it again whenever a
 * SearchParam.NoArgsParam12 event arrives. loadCardList shows progress, refreshes coordinator from
 * the login state and asks the card repository for the list. It then either fills the view, or
 * hides progress and reports the error. The bus listener is an anonymous object. The value that
 * subscribe returns is kept in cardsListener, so that onDestroy can unsubscribe it when it is set.
 */
package ru.cybenia.app.presentation.profile

import app.auth.LoginStateFlow
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import app.ui.mvp.AlertSenderReferenceTwo
import app.ui.mvp.FeedView
import org.koin.core.component.inject
import ru.cybenia.app.global.presentation.BasePresenter
import app.profile.usecase.CardRepository

@InjectViewState
class ProfilePageMileCardsPresenter : BasePresenter<FeedView>() {

    private val loginStateUseCase: LoginStateFlow by inject()
    private val cardListUseCase: CardRepository by inject()
    private val errorReporter: ErrorReporter by inject()
    private val router: SystemMessageSender by inject()
    private val eventBus: EventBus by inject()

    @JvmField var userId = null as Long?
    @JvmField var coordinator = false
    /**
     * Stays null until onFirstViewAttach subscribes; while it is null, onDestroy skips
     * unsubscribing.
     */
    private var cardsListener: EventBus.Listener? = null

    fun loadCardList() {
        viewState.showProgress()

        presenterScope.launch {
            val loginState = loginStateUseCase()
            // On a login failure coordinator keeps its previous value, and the card request still
            // runs.
            if (loginState is Either.Right) {
                coordinator = loginState.value.isCoordinator
            }
            val result = cardListUseCase.invoke(userId)
            when(result) {
                is Either.Left -> {
                    viewState.hideProgress()
                    errorReporter.handleError(
                        result.error,
                        "getLoginStateUseCase",
                        router::alert
                    )
                }
                is Either.Right -> {
                    viewState.populateCardList(result.value)
                    viewState.hideProgress()
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCardList()
        // Reload the card list when the matching event arrives
        cardsListener = eventBus.subscribe(SearchParam.NoArgsParam12::class,
            object : EventBus.Listener {
                // Every event delivered to this listener triggers a reload, and the event itself
                // is not inspected.
                override fun onEvent(e: SearchParam) {
                    loadCardList()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        cardsListener?.let { eventBus.unsubscribe(it) }
    }
}
