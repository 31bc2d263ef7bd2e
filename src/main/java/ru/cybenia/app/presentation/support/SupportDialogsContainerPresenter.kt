/*
 * Drives the support dialogs container: on first attach it fills the pager and the count with
 * empty waiting-message data, then starts two coroutine helpers that are handed this presenter. It
 * listens on the event bus for two event types, subscribing on first attach and unsubscribing on
 * destroy. A FlagParam event toggles the view's empty state with its flag. A NoArgsParam4 event
 * refetches the waiting-message count and either alerts with the reported error or pushes the new
 * count to the view.
 */
package ru.cybenia.app.presentation.support

import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import prefs.PrefsWrapper
import app.profile.usecase.GetUserProfileUseCase
import ru.cybenia.app.domain.model.support.WaitingMessages
import ru.cybenia.app.global.presentation.BasePresenter
import app.support.dialogs.SupportView
import app.support.dialogs.UserRoleCoroutine
import app.support.dialogs.WaitingMessagesCountCoroutine
import app.dialog.usecase.WaitingMessagesUseCase

@InjectViewState
class SupportDialogsContainerPresenter : BasePresenter<SupportView>(), EventBus.Listener {

    internal val countWaitingMessagesUseCase by inject<WaitingMessagesUseCase>()
    internal val settingsProvider by inject<GetUserProfileUseCase>()
    internal val messageDisplay by inject<SystemMessageSender>()
    internal val errorHandler by inject<ErrorReporter>()
    private val eventBus by inject<EventBus>()
    internal val analytics by inject<PrefsWrapper>()

    /**
     * Replayed to the view on every attach, so the new-dialog button state is reapplied whenever a
     * view is attached again.
     */
    public var waitingVisible: Boolean = false
    @JvmField var cache = mutableMapOf<Any,Any>()

    override fun attachView(view: SupportView?) {
        viewState.showButtonNewDialog(waitingVisible)
        super.attachView(view)
    }


    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Empty data lets the pager and counter render before any fetch has returned.
        viewState.populatePager(WaitingMessages.generateEmpty())
        viewState.populateCount(WaitingMessages.generateEmpty())
        // Both helpers run in presenterScope, so they are cancelled along with the presenter.
        presenterScope.launch { WaitingMessagesCountCoroutine(this@SupportDialogsContainerPresenter)() }
        eventBus.subscribe(SearchParam.FlagParam::class, this)
        eventBus.subscribe(SearchParam.NoArgsParam4::class, this)
        presenterScope.launch { UserRoleCoroutine(this@SupportDialogsContainerPresenter)() }
    }

    /**
     * Only the two subscribed types are handled; any other SearchParam falls through both checks
     * and is ignored.
     */
    override fun onEvent(e: SearchParam) {
        if ( e is SearchParam.FlagParam )
            viewState.showEmptyState(e.flag)
        else if ( e is SearchParam.NoArgsParam4 )
            presenterScope.launch {

                val response = countWaitingMessagesUseCase()
                // A failure is turned into a displayable error message
                val u = when (response) {
                    is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(response.error, "getCountWaitingMessagesUseCase"))
                    is Either.Right -> response
                }

                // The alert shows the string form of the message produced by errorHandler, not the
                // raw failure.
                if ( u is Either.Left )
                    messageDisplay.alert(u.error.toString())
                else if ( u is Either.Right )
                    viewState.populateCount(u.value)

            }
    }
}
