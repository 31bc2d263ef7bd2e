/*
 * Does the same for a media-picker result whose uri is nullable. With a download file set, it
 * loads the rotated image into that file and then attaches it as an image trip file. The uri must
 * be non-null by the time run is called.
 */
package ru.cybenia.app.ui.fragment.trips.details.files

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.toFileData

class PickMediaCoroutine(private val fragment: TripFilesFragment, private val uri: Uri?, continuation: kotlin.coroutines.Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)
    suspend fun run(scope: CoroutineScope) {
        val file = fragment.presenter.downloadFile ?: return

        val contentResolver = fragment.requireContext().contentResolver
        // The file is attached from the callback once it has been written
        fragment.presenter.tripRepository.value.loadRotatedFromUri(uri!!, contentResolver, file, scope) {
            fragment.presenter.setTripFile(file.toFileData("image"))
        }
    }
}
