/*
 * Decides whether login can go ahead: a logged-in user or filled stored credentials enable the
 * button and start a biometric prompt in the presenter's scope.
 */
package app.auth.coroutines

import either.Either
import either.getOrNull
import moxy.presenterScope
import ru.cybenia.app.presentation.auth.AuthPresenter

class CheckAuthRoutine(
    private val presenter: AuthPresenter
) {
    suspend operator fun invoke() {
        // A repository failure returns without changing the view.
        val isLoggedIn = when (val result = presenter.authRepository()) {
            is Either.Left -> return
            is Either.Right -> {
                if (result.value.isLoggedIn) {
                    true
                } else {
                    // A failed storage read counts as not logged in.
                    presenter.tokenStorage().getOrNull()?.credentialsFilled == true
                }
            }
        }
        with(presenter.viewState) {
            if (isLoggedIn) {
                authenticateByBiometric(presenter.presenterScope)
            }
            setButtonEnabled(isLoggedIn)
        }
    }
}
