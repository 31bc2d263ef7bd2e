package support.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.domain.model.isImage
import ru.cybenia.app.domain.model.support.NewDialogMessage
import ru.cybenia.app.presentation.support.detail.DialogPresenter

/**
 * Загружает картинки для обновленных сообщений
 *
 * @param scope чтоб запускать загрузку файла для каждого сообщения
 * @param newMessages новые сообщения в диалоге
 * @receiver ссылка на презентер
 */
internal suspend fun DialogPresenter.loadImagesCoroutine(scope: CoroutineScope, newMessages: List<NewDialogMessage>) {

    // Находим файлы для скачивания
    val files = newMessages.flatMap { it.files }
    // Only images that are not yet in fileCache are fetched; cached files are skipped.
    val filesForLoadImage = files.filter { file -> file.isImage() && fileCache.get(file.id) == null }

    // Awaiting right after async keeps the downloads sequential, one file at a time.
    for (file in filesForLoadImage) {
        // Загружаем файл
        val fileInfo = scope.async {
            // A failed download gives null, so that file is neither cached nor redrawn.
            sendMessageUseCase.value(Pair(file.id, FileSource.DIALOG)).getRightOrNull()
        }.await()

        // Далее добавляем загруженный файл в кеш, затем отрисовываем его
        fileInfo?.let {
            // Добавляем файл в кеш
            mapOf(it.id to it).forEach(fileCache::put)

            // Обновляем список на экране
            viewState.populateDialogMessages(newMessages.map {
                // Messages without files pass through unchanged; other files are replaced by their
                // cached copy when one exists.
                if (it.files.isNotEmpty()) {
                    it.copy(files = it.files.map { fileCache.get(it.id) ?: it })
                } else {
                    it
                }
            }, authorRole)
        }
    }
}

/** Loads the images of a shown page of messages. */
class LoadImagesCoroutine(
    private val messages: List<NewDialogMessage>,
    private val presenter: DialogPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadImagesCoroutine(scope, messages)
}
