/*
 * Uploads the image at the given Uri through the fragment's upload service under the presenter's
 * pending file id, then adds it to the presenter as an image expense file.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.domain.model.toFileData

internal suspend fun CoroutineScope.attachExpenseFile(
    fragment: EditExpenseBottomSheetFragment,
    it: Uri
) {
    // Without a pending file id there is nothing to upload under, so the call ends here and
    // nothing is uploaded.
    val uid = fragment.presenter.pendingFile ?: return
    fragment.uploadService.loadRotatedFromUri(
        it,
        fragment.requireContext().contentResolver,
        uid,
        this
    ) {
        fragment.presenter.addExpenseFile(TripExpenseFile.fromFileData(uid.toFileData("image")))
    }
}
