/*
 * Sends a password reset for the given e-mail and moves the view to an empty state on failure or
 * the e-mail-sent state on success.
 */
package app.auth.coroutines

import either.Either
import ru.cybenia.app.presentation.auth.AuthPresenter

class ResetPasswordRoutine(
    private val presenter: AuthPresenter,
    private val email: String,
) {
    suspend operator fun invoke() {
        presenter.userSettingsUseCase.value.let { useCase ->
            val either = useCase.invoke(email)
            if (either is Either.Left) {
                val error = either.error
                // Failure also sets loading to true before the empty state, then returns so the
                // success branch never runs.
                presenter.viewState.setLoading(true)
                presenter.viewState.showEmpty()
                return
            }

            if (either is Either.Right) {
                // On success the keyboard is hidden and the screen says the e-mail was sent.
                val setup = either.value as Boolean
                presenter.viewState.setLoading(true)
                presenter.viewState.hideKeyboard()
                presenter.viewState.showEmailSentState()
            }
        }
    }
}
