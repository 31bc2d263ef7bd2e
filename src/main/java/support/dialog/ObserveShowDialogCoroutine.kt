/*
 * Collects dialog ids from the presenter's read-mark use case and reloads messages whenever an id
 * matches the open dialog. Failures arrive as Left values and are logged, and emit returns
 * normally, so collection goes on until the flow ends or the coroutine is cancelled.
 */
package support.dialog

import either.Either
import either.Either.Left
import either.Either.Right
import kotlinx.coroutines.flow.FlowCollector
import ru.cybenia.app.presentation.support.detail.DialogPresenter

internal suspend fun DialogPresenter.observeShowDialogNotification() {
    markReadUseCase.value.observeIds().collect(ShowDialogCollector(this))
}

private class ShowDialogCollector(
    private val presenter: DialogPresenter
) : FlowCollector<Either<Throwable, Long>> {

    /**
     * Обработчик уведомлений о диалогах.
     * В зависимости от результата:
     * * логируем ошибку
     * * перезагружаем сообщения, если уведомление относится к текущему диалогу
     */
    override suspend fun emit(value: Either<Throwable, Long>) {
        when (value) {
            is Right -> {
                // dialogId is read at every emission, so an id assigned later, as after a first
                // send, is matched too.
                if (value.right == presenter.dialogId) {
                    presenter.reloadMessages()
                }
            }

            is Left -> {
                presenter.errorHandler.logToCrashlytics(value.left)
            }
        }
    }
}

class ObserveShowDialogCoroutine(private val presenter: DialogPresenter) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.observeShowDialogNotification()
}
