/*
 * Loads documents for userId into a DocumentsView, and loads them again whenever a
 * SearchParam.NoArgsParam6 event arrives on the event bus. loadDocuments runs on the presenter's
 * coroutine scope. It shows progress, refreshes coordinator from the login state, then fetches the
 * documents. It either fills the view or reports the error, and hides progress in both branches.
 * The bus subscription starts on the first view attach and ends in onDestroy.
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
import app.ui.mvp.AlertSenderReferenceOne
import app.ui.mvp.DocumentsView
import org.koin.core.component.inject
import ru.cybenia.app.global.presentation.BasePresenter
import usecase.DocumentsUseCase

@InjectViewState
class ProfilePageDocumentsPresenter : BasePresenter<DocumentsView>(), EventBus.Listener{

    private val loginStateUseCase: LoginStateFlow by inject()
    private val documentsUseCase: DocumentsUseCase by inject()
    private val errorReporter: ErrorReporter by inject()
    private val router: SystemMessageSender by inject()
    private val eventBus: EventBus by inject()


    /**
     * Read on every load, so a value set before the first view attach is used by the first
     * request; null goes to the use case as is.
     */
    @JvmField var userId = null as Long?
    @JvmField var coordinator = false

    override fun onEvent(e: SearchParam) {
        when(e) {
            is SearchParam.NoArgsParam6 -> {
                loadDocuments()
            }
        }
    }

    fun loadDocuments() {
        viewState.showProgress()

        presenterScope.launch {
            val loginState = loginStateUseCase()
            if (loginState is Either.Right) {
                // A failed login lookup keeps the previous coordinator value (false at first) and
                // does not stop the document request.
                coordinator = loginState.value.isCoordinator
            }
            val result = documentsUseCase.invoke(userId)
            when(result) {
                is Either.Left -> {
                    errorReporter.handleError(
                        result.error,
                        "getLoginStateUseCase",
                        router::alert
                    )
                    viewState.hideProgress()
                }
                is Either.Right -> {
                    viewState.populateDocuments(result.value)
                    viewState.hideProgress()
                }
            }
        }
    }

    override fun onDestroy() {
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDocuments()
        eventBus.subscribe(SearchParam.NoArgsParam6::class, this)
    }
}
