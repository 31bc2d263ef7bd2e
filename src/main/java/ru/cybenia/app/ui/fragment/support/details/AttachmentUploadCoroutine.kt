/*
 * Hands uri, the content resolver, the presenter's attachmentFile and this scope to the uploader's
 * loadRotatedFromUri, with AttachmentReadyAction as the callback.
 */
package ru.cybenia.app.ui.fragment.support.details

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.uploadAttachment(fragment: SupportDialogFragment, uri: Uri) {
    // Returns without doing anything when the presenter has no attachmentFile.
    val file = fragment.presenter.attachmentFile ?: return
    fragment.getUploader().loadRotatedFromUri(uri, fragment.requireContext().contentResolver, file, this, AttachmentReadyAction(file, fragment))
}
