package ru.cybenia.app.ui.fragment.trips.details.trip_expenses

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.cybenia.app.domain.model.TripExpenseFile

/** A document picked for the expense: its content is read and attached. */
class AttachFileAction(private val fragment: EditExpenseBottomSheetFragment, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        val fileData = fragment.fileManager.readFileData(uri) ?: return
        fragment.presenter.addFile(TripExpenseFile.fromFileData(fileData))
    }
}

/** A photo picked from the gallery: it is rotated into a new pending file and attached. */
class CapturePhotoAction(private val fragment: EditExpenseBottomSheetFragment, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        fragment.newPhotoFile()
        fragment.lifecycleScope.launch { pickExpenseMedia(fragment, uri) }
    }
}
