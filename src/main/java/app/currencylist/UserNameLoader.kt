/*
 * Fetches another user's profile by id and passes the joined name, with the caller's tag, to the
 * view's acceptation comment. A failure is shown as an error message. Like a coroutine block it
 * can be invoked with a scope, which just runs load.
 */
package app.currencylist

import either.Either.Left
import either.Either.Right
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter

class UserNameLoader(
    private val presenter: ExpenseReportPresenter,
    private val userId: Long,
    private val tag: String,
    continuation: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        val result = presenter
            .otherUserProfileUseCase
            .value(userId)

        when (result) {
            is Left -> {
                val message = presenter
                    .errorHandler
                    .awaitErrorMessage(
                        result.error,
                        "getOtherUserProfileUseCase"
                    )
                presenter.showError(message)
            }
            is Right -> {
                val user = result.value
                // Names are joined with one space, so "Ann" and "Lee" give "Ann Lee". An empty
                // last name leaves a trailing space, as in "Ann ".
                val username = listOf(user.firstName, user.lastName)
                    .joinToString(" ")

                presenter.viewState.populateAcceptationComment(username, tag)
            }
        }
    }
}
