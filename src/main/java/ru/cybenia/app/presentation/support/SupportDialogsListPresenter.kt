/*
 * Loads pages of support dialogs, keeps them in an accumulated list, and sends the view a copy
 * after each load. loadDialogList fetches using the current page, the given query and showAll. On
 * failure it calls the logout use case, and only if that succeeds does it show a session-expired
 * message and log the view out; the failure is then still reported as an alert. showDialogs merges
 * results depending on reset and the current search query. A NoArgsParam26 bus event forces a
 * reset load with an empty query, and each successful reset load publishes NoArgsParam4. Observing
 * the search query is handed to a coroutine helper on first attach.
 */
package ru.cybenia.app.presentation.support

import app.auth.LogoutUseCase
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import prefs.PrefsWrapper
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.params.DialogListParams
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.global.presentation.BasePresenter
import app.support.dialogs.DialogsView
import app.support.dialogs.ObserveSearchQueryCoroutine
import app.dialog.usecase.GetDialogListUseCase
import app.task.TextViewUtils

@InjectViewState
class SupportDialogsListPresenter : BasePresenter<DialogsView>(), EventBus.Listener {

    internal val messageDisplay by inject<SystemMessageSender>()
    internal val errorHandler by inject<ErrorReporter>()
    private val analytics by inject<PrefsWrapper>()
    private val sessionHandler by inject<LogoutUseCase>()
    val eventBus by inject<EventBus>()
    internal val dialogListUseCase by inject<GetDialogListUseCase>()

    /**
     * Page index sent in DialogListParams; reset loads and NoArgsParam26 events set it back to 0.
     */
    @JvmField var page: Int = 0
    var showAll: Boolean = false
    var dialogs = arrayListOf<Dialog>()
    @JvmField var canLoadMore = false
    @JvmField var hasNextPage = true
    var needsClear = false
    /**
     * Nullable search text; the query getter below turns null into an empty string.
     */
    @JvmField val queryStorage = MutableStateFlow<String?>("")

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showProgress()
        presenterScope.launch { ObserveSearchQueryCoroutine(this@SupportDialogsListPresenter)() }
        eventBus.subscribe(SearchParam.NoArgsParam26::class, this)
    }

    override fun onEvent(e: SearchParam) {
        if ( e is SearchParam.NoArgsParam26) {
            page = 0
            // An empty query is sent to the use case even if a search is active, but showDialogs
            // still branches on the stored query.
            loadDialogList("", true)
        }
    }

    fun loadDialogList(query: String, reset: Boolean) {
        viewState.showProgress()
        presenterScope.launch {
            if ( reset )
                page = 0
            val u = dialogListUseCase(DialogListParams(page, query, showAll))

            if ( u is Either.Left ) {
                // This shadows the outer u; the outer failure still reaches the error mapping and
                // alert below, even after a logout.
                val u = sessionHandler()
                if ( u is Either.Right) {
                    messageDisplay.show( TextViewUtils.getString(R.string.error_network_session_expired) )
                    viewState.hideProgress()
                    viewState.logout()
                }
            }
            // A successful reset load hides progress and asks the container presenter to refresh
            // the waiting count; hasNextPage is updated only on non-reset loads.
            if ( reset && u is Either.Right) {
                viewState.hideProgress()
                eventBus.publish(SearchParam.NoArgsParam4())
            } else if ( u is Either.Right)
                // For example, a non-reset load returning 0 dialogs sets it to false, and one
                // returning 3 sets it to true.
                hasNextPage = ! u.value.isEmpty()
            val result = when (u) {
                is Either.Left -> Either.Left(errorHandler.awaitErrorMessage( u.error, "getDialogListUseCase"))
                is Either.Right -> u
            }

            when (result) {
                is Either.Left -> {
                    viewState.hideProgress()
                    messageDisplay.alert( result.error.toString() )
                }
                is Either.Right -> showDialogs(result.value,reset)
            }

        }
    }

    /**
     * Alias that forwards both arguments unchanged.
     */
    fun loadDialogs(query: String, reset: Boolean) = loadDialogList(query, reset)

    fun showDialogs(list: List<Dialog>, reset: Boolean) {
        // Becomes true after the first delivered page and is never reset here.
        if ( ! canLoadMore ) canLoadMore = true
        if ( reset ) dialogs.clear()
        // Search results replace the list; the next unfiltered load starts from an empty list
        if ( query.isNotBlank() ) {
            needsClear = true
            dialogs.clear()
            dialogs.addAll(list)
        } else {
            if ( needsClear ) {
                dialogs.clear()
                needsClear = false
            }
            dialogs.addAll(list)
        }
        // toList gives the view a snapshot, so later changes to dialogs do not alter what it
        // already holds.
        viewState.populateDialogs(dialogs.toList())
    }

    /**
     * Reads the flow's current value on each access.
     */
    val query: String
        get() = queryStorage.value ?: ""
}
