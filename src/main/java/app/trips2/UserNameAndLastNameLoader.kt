package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * Loads another user's profile by targetId and passes their full name with the given title to
 * showAddress, or shows an error message on failure.
 */
suspend fun userNameAndLastNameLoader(presenter: TripDetailsPresenter, targetId: Long, title: String) {
    when (val r = presenter.getOtherUserProfileUseCase.value(targetId)) {
        is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(r.error, "getOtherUserProfileUseCase"))
        is Either.Right -> {
            val p = r.value
            // The names are joined by a single space, so "A" and "B" give "A B".
            val fullName = listOf(p.firstName, p.lastName).joinToString(" ")
            presenter.viewState.showAddress(fullName, title)
        }
    }
}
