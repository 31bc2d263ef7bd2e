package ru.cybenia.app.presentation.trips.details

import app.error.ErrorReporter
import app.profile.usecase.GetUserProfileUseCase
import com.mikepenz.fastadapter.IItem
import either.fold
import message.SystemMessageSender
import org.koin.core.component.get
import ru.cybenia.app.domain.model.allevo.AcceptationScheme
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.auth.LoginState
import trips.actions.TripDetailsSection

/** A tapped row of the trip's list opens its service (or the filter picker). */
fun TripDetailsPresenter.onServiceClick(item: IItem<*>) = viewState.openService(item)

/** A tapped entry of the trip menu opens its screen. */
fun TripDetailsPresenter.onMenuItemClick(section: TripDetailsSection) = viewState.openSection(section)

/** The approval route of the trip, with the schemes it may go through. */
fun TripDetailsPresenter.showAcceptationSchemes(schemes: List<AcceptationScheme>, loginState: LoginState, state: AcceptationState?) =
    viewState.showAcceptationRoute(schemes, loginState, state)

/**
 * The acceptation panel of a trip that needs (or needs again) approval - required, rejected, time limit, no scheme yet -
 * opens the request for approval, as the expense report's panel does; a waiting trip's panel shows its route instead.
 */
@Suppress("UNUSED_PARAMETER")
fun TripDetailsPresenter.onAcceptationClick(state: AcceptationState) = viewState.openInitAcceptation()

/** Shows the commenter's full name ("First Last") beside the comment. */
suspend fun TripDetailsPresenter.loadUserNameAndPosition(userId: Long, comment: String) {
    get<GetUserProfileUseCase>()(userId).fold({
        get<SystemMessageSender>().alert(get<ErrorReporter>().awaitErrorMessage(it, "getOtherUserProfileUseCase"))
    }, {
        viewState.showAddress(listOf(it.firstName, it.lastName).joinToString(" "), comment)
    })
}
