/*
 * Hands a camera photo to tripRepository to load it rotated, then turns the file into image
 * FileData, stores it as currentFile and passes it to setTripFile.
 */
package app.presentation.commands

import kotlinx.coroutines.coroutineScope
import ru.cybenia.app.domain.model.toFileData
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter
import java.io.File

private suspend fun TripFilesPresenter.uploadPhotoCoroutine(file: File) {
    // coroutineScope returns only after every child started on this scope has finished.
    coroutineScope {
        tripRepository.value.loadRotatedFromFile(file, this@coroutineScope) {
            // currentFile is set even when toFileData returns null; setTripFile runs only for a
            // non-null result.
            file.toFileData("image").also { f -> currentFile = f }?.let { setTripFile(it) }
        }
    }
}

/** Uploads a photo taken by the camera (the camera result handler launches it). */
class UploadPhotoCoroutine(private val presenter: TripFilesPresenter, private val file: File, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.uploadPhotoCoroutine(file)
}
