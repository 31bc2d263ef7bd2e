/*
 * Runs the coordinator use case and tells the view to log out only on a Right result. A Left
 * result is dropped without any feedback.
 */
package misc.coroutines

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.misc.MiscPresenter

suspend fun MiscPresenter.logout() {
    val result = coordinatorUseCaseLazy.value()
    if (result is Either.Right) {
        viewState.logout()
    }
}

class LogoutCoroutine(private val presenter: MiscPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.logout()
}
