/*
 * Does the same as uploadAttachment but takes a nullable uri and uses MediaReadyAction as the
 * callback.
 */
package ru.cybenia.app.ui.fragment.support.details

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.uploadMedia(fragment: SupportDialogFragment, uri: Uri?) {
    val file = fragment.presenter.attachmentFile ?: return
    // If a file is set but uri is null, !! throws NullPointerException.
    fragment.getUploader().loadRotatedFromUri(uri!!, fragment.requireContext().contentResolver, file, this, MediaReadyAction(file, fragment))
}
