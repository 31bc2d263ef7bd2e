/*
 * Callback that uploadMedia passes to loadRotatedFromUri; when invoked, it turns file into image
 * file data and adds it to the presenter's attachments.
 */
package ru.cybenia.app.ui.fragment.support.details

import java.io.File
import ru.cybenia.app.domain.model.toFileData

class MediaReadyAction(private val file: File, private val fragment: SupportDialogFragment) : () -> Unit {
    override fun invoke() {
        val attachment = file.toFileData("image")
        fragment.presenter.addAttachment(attachment)
    }
}
