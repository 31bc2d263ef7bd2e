package ru.cybenia.app.ui.fragment.trips.details.files

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.toFileData

class PickMediaCoroutine(private val fragment: TripFilesFragment, private val uri: Uri?) {
    suspend fun run(scope: CoroutineScope) {
        val file = fragment.presenter.pendingFile ?: return

        val contentResolver = fragment.requireContext().contentResolver
        // The file is attached from the callback once it has been written
        fragment.photoUtil.loadRotatedFromUri(uri!!, contentResolver, file, scope) {
            fragment.presenter.attachFile(file.toFileData("image"))
        }
    }
}
