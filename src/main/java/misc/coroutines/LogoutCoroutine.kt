package misc.coroutines

import either.Either
import ru.cybenia.app.presentation.misc.MiscPresenter

suspend fun MiscPresenter.logout() {
    val result = coordinatorUseCaseLazy.value.execute()
    // On failure the view is left unchanged and nothing is reported.
    if (result is Either.Right) {
        viewState.logout()
    }
}
