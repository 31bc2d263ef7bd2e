/*
 * Presenter for an acceptance route screen that reports a chosen acceptance state for a trip and
 * reacts to the outcome. On first attach it passes the schemes to the view and shows the main
 * button only when parameters can be built from the first scheme. setAcceptation fills in those
 * parameters with the parent link, the rejection comment and the new state, then calls the use
 * case. On failure the error text goes to a system message; on success an event is published, the
 * screen may close and a list refresh is launched. tripId, loginState, schemes and state must be
 * assigned before the first attach or any parameter building.
 */
package ru.cybenia.app.presentation.acceptation.route

import app.acceptation2.AlleVoView
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import either.Either
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.auth.LoginState
import ru.cybenia.app.domain.model.params.AcceptationSetParams
import ru.cybenia.app.domain.model.allevo.AcceptationScheme
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.global.presentation.BasePresenter
import usecase.allevo.AbortAcceptationUseCase
import usecase.allevo.GetAcceptationSchemesUseCase as AuthUseCase
import app.acceptation2.UpdateAcceptationListSuspendLambda
import app.acceptation2.AbortAcceptationSuspendLambda
import usecase.allevo.SetAcceptationStatusUseCase

@InjectViewState
class AcceptationRoutePresenter : BasePresenter<AlleVoView>() {

  val authUseCase: AuthUseCase by inject()
  private val setAcceptationUseCase: SetAcceptationStatusUseCase by inject()
  val approvalUseCase: AbortAcceptationUseCase by inject()
  private val eventBus: EventBus by inject()
  val errorHandler: ErrorReporter by inject()
  private val messageSender: SystemMessageSender by inject()

  /**
   * Reading this before it is assigned throws IllegalStateException.
   */
  var tripId: Long by Delegates.notNull()

  lateinit var loginState: LoginState

  /** Id of statement of acceptance with parent id */
  var parentId: Long? = null

  /** All available policy schemes */
  lateinit var schemes: List<AcceptationScheme>

  /** Current acceptance state */
  lateinit var state: AcceptationState

  /** Comment on rejection */
  var rejectionComment: String = ""

  /**
   * A missing user id in the login state is sent as 0.
   */
  val userId: Long
    get() = loginState.userId ?: 0L

  private val isApproveManager: Boolean
    get() = loginState.isApproveManager

  /** Building set parameters from the first scheme */
  fun buildSetParams(): AcceptationSetParams? =
      AcceptationSetParams.fromFirstScheme(userId, tripId, isApproveManager, state, schemes)

  /**
   * Progress is hidden first so the spinner does not stay behind the message.
   */
  fun showError(message: String) {
    viewState.hideProgress()
    messageSender.show(message)
  }

  /**
   * The event is published on every call; only a true flag closes the screen.
   */
  fun notifyAndFinish(finish: Boolean) {
    eventBus.publish(SearchParam.NoArgsParam())
    if (finish) {
      viewState.finish()
    }
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // The button is visible only when buildSetParams returns non-null parameters.
    viewState.populateSchemes(schemes)
    viewState.showMainButton(
        buildSetParams() != null,
        isApproveManager
    )
  }


  /** Setting the statement of acceptance */
  fun getTripId2() = tripId

  fun isCurrentUserApproveManager() = isApproveManager

  fun updateState(state: AcceptationState) = setAcceptation(state)

  fun abort() {
    presenterScope.launch { AbortAcceptationSuspendLambda(this@AcceptationRoutePresenter)() }
  }

  fun setAcceptation(state: AcceptationState) {
    presenterScope.launch {
      viewState.showProgress()
      // New acceptation status will be set only if it has params
      buildSetParams()?.let { params ->
        viewState.showMainButton(true, isApproveManager)
        var setParams = params.copy()
        // For example, parentId 42 sets linkId to 42 and linkType to 1; a null parentId keeps the
        // scheme's values.
        parentId?.let { id -> setParams = setParams.copy(linkId = id, linkType = 1) }
        setParams = setParams.copy(message = when (state) {
          // Only a rejection carries rejectionComment; every other state sends an empty message.
          AcceptationState.REJECTED -> rejectionComment
          else -> ""
        })
        setParams = setParams.copy(state = state)
        when (val result = setAcceptationUseCase(setParams)) {
          is Either.Left -> showError(
              errorHandler.awaitErrorMessage(
                  result.error,
                  "setAcceptationStatusUseCase"
              )
          )
          is Either.Right -> {
            // Redirect to the previous screen in case of completion of the final acceptance or rejection
            val finishOnNotify = when (state) {
              // A rejection always closes the screen; any other state closes it only when
              // rebuilding from the presenter's current fields now returns null.
              AcceptationState.REJECTED -> true
              else -> buildSetParams() == null
            }
            notifyAndFinish(finishOnNotify)
            // The refresh runs in its own coroutine, after the event is published and the screen
            // is possibly finished.
            presenterScope.launch { UpdateAcceptationListSuspendLambda(this@AcceptationRoutePresenter)() }
            // Refresh the acceptations in a separate coroutine
          }
        }
      }
    }
  }
}
