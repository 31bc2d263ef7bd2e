package app.auth.coroutines

import androidx.activity.x_2
import either.Either
import ru.cybenia.app.presentation.auth.AuthPresenter

class OpenMainScreenRoutine(
    private val presenter: AuthPresenter
) {
    suspend operator fun invoke() {
        // A failed settings read skips the notification only; progress is still shown afterwards.
        presenter.authRepository().let { either ->
            if (either is Either.Right) {
                val userSettings = either.value
                presenter.viewState.showNotification(true, userSettings.userName)
            }
        }
        x_2.k(3000L)
        presenter.viewState.showProgress()
    }
}
