/*
 * Completes login after a biometric check succeeds: reads the login state, then logs in with
 * credentials from token storage, reporting a failure to the presenter only once.
 */
package app.auth.coroutines

import either.Either
import ru.cybenia.app.domain.model.auth.LoginCredentials
import ru.cybenia.app.presentation.auth.AuthPresenter

class BiometricAuthSuccessRoutine(
    private val presenter: AuthPresenter
) {
    suspend operator fun invoke() {
        val loginStateResult = presenter.authRepository()
        if (loginStateResult is Either.Left) {
            presenter.handleLoginError(loginStateResult.error)
        }
        // For a logged-in user login runs here and Right(null) is returned, which the null check
        // below turns into Left(null), skipping the second login.
        val credentialsResult = when (loginStateResult) {
            is Either.Left -> loginStateResult
            is Either.Right -> {
                if (loginStateResult.value.isLoggedIn) {
                    presenter.tokenStorage().getRightOrThrow().let { token ->
                        presenter.login(token.login.orEmpty(), token.password.orEmpty())
                    }
                    Either.Right(null)
                } else {
                    presenter.tokenStorage()
                }
            }
        }
        // Skips a repository failure already reported above and passed through unchanged.
        if (credentialsResult is Either.Left && loginStateResult !is Either.Left) {
            presenter.handleLoginError(credentialsResult.error)
        }
        // A successful result without credentials counts as a failure
        val nonNullResult = when (credentialsResult) {
            is Either.Left -> credentialsResult
            is Either.Right -> credentialsResult.value?.let { Either.Right(it) } ?: Either.Left(null)
        }
        // Reached only with credentials loaded for a user not yet logged in.
        if (nonNullResult is Either.Right) {
            val token = nonNullResult.value as LoginCredentials
            presenter.login(token.login.orEmpty(), token.password.orEmpty())
        }
    }
}
