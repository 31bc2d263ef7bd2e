/*
 * Uploads the picked media Uri through the fragment's upload service under the presenter's pending
 * file id, then adds it to the presenter as an image expense file.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.domain.model.toFileData

internal suspend fun CoroutineScope.pickExpenseMedia(
    fragment: EditExpenseBottomSheetFragment,
    it: Uri?
) {
    // The pending id is checked before the Uri, so with no pending file a null Uri returns quietly
    // instead of reaching the !! below.
    val uid = fragment.presenter.pendingFile ?: return
    fragment.uploadService.loadRotatedFromUri(
        it!!,
        fragment.requireContext().contentResolver,
        uid,
        this
    ) {
        fragment.presenter.addExpenseFile(TripExpenseFile.fromFileData(uid.toFileData("image")))
    }
}
