/*
 * Runs the support chat of one dialog on top of DialogPresenter. onCreate copies the dialog, trip,
 * contact and type arguments into the presenter. onViewCreated wires the attachment strip,
 * composer, attach and send buttons, and starts chatRefresher for the view's lifetime. Attachments
 * come in through the document picker, gallery and camera launchers and reach the presenter either
 * directly or through the upload helpers. Saving a file is a two-step hand-off: openFile keeps the
 * file in fileToSave, and SaveFileAction writes it to the place the user picked. The file-wide
 * unchecked-cast suppression covers the casts of the shared callback dispatchers.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.cybenia.app.ui.fragment.support.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.core2.PhotoUtil
import app.notification2.FileManager
import app.plan.screen.ActivityResultHandler
import app.service.actions.MixedResultCallbackDispatcher
import app.service.actions.ServiceActivityResultHandler
import app.service.actions.ServicesResultCallbackDispatcher
import app.ui.bottomsheet.BaseFragment
import app.ui.click.ClickDispatcher
import app.ui.click3.DispatchingClickListener
import app.ui.items.FileChooserSource
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import databinding.FragmentSupportDialogBinding
import extensions.setVisible
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.presenter.InjectPresenter
import org.koin.android.ext.android.inject
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.domain.model.support.NewDialogMessage
import ru.cybenia.app.presentation.support.detail.DialogPresenter
import ru.cybenia.app.ui.item.support.IncomingMessageViewHolder
import ru.cybenia.app.ui.item.support.OutcomingMessageViewHolder
import support.dialog.SupportDialogView
import support.dialog2.FileRemoveAction
import support.dialog2.IncomingMessageCallbacks
import support.dialog2.OutcomingMessageCallbacks
import support.dialog2.SupportAdapterListener
import support.dialog2.SupportTextWatcher
import support.dialog2.chatRefresher
import supportchat.AttachmentItem
import supportchat.MessageItem
import viewbinding.viewBinding
import java.io.File

/** The support chat of one dialog (FragmentNavFactory.supportDialogArgs): messages, composer, attachments. */
class SupportDialogFragment : BaseFragment(R.layout.fragment_support_dialog), SupportDialogView {

    companion object {}

    /** Author role of a message (message_author_role): 1 the client side, 2 the support operator. */
    enum class SenderType {
        USER, MANAGER;

        companion object {
            @JvmStatic
            fun fromRole(role: Int?): SenderType? = when (role) {
                1 -> USER
                2 -> MANAGER
                else -> null
            }
        }
    }

    /** Reads the storage permission sets of BaseFragment.permissionChecker under the names the chat calls. */
    class PermissionHelper(private val permissions: app.core2.StoragePermissions) {
        fun shouldRequestWritePermission() = permissions.isBelowAndroid11
        fun getReadPermissions(): Array<String> = permissions.storagePermissions
    }

    /** Writes the file the presenter opened (openFile) to the place the user picked. */
    class SaveFileAction(private val fragment: SupportDialogFragment, private val uri: Uri) : () -> Unit {
        override fun invoke() {
            // Nothing pending means nothing is written, so a second result for the same save does
            // nothing.
            val file = fragment.fileToSave ?: return
            // use closes the stream even if writing throws; if the resolver returns no stream,
            // nothing is written but the pending file is still cleared below.
            fragment.requireContext().contentResolver.openOutputStream(uri)?.use { it.write(file.content) }
            // Cleared only after a write that did not throw; an exception leaves the file pending.
            fragment.fileToSave = null
        }
    }

    @InjectPresenter
    lateinit var presenter: DialogPresenter

    val binding by viewBinding(FragmentSupportDialogBinding::bind)

    /**
     * Created on the first populateDialogMessages and reused afterwards; null until then.
     */
    @JvmField
    var messagesAdapter: MessagesListAdapter<MessageItem>? = null
    val attachmentAdapter = FastItemAdapter<AttachmentItem>()
    private val photoUtil by lazy { PhotoUtil() }
    val fileManager: FileManager by inject()
    private val messageSender: SystemMessageSender by inject()
    /**
     * Set by openFile and consumed by SaveFileAction once the user has chosen where to save.
     */
    var fileToSave: FileData? = null

    /**
     * All launchers are field initializers, since activity-result launchers must be registered
     * before the fragment is created; results go to the shared dispatchers, picked by the number
     * passed with this fragment.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MixedResultCallbackDispatcher(this, 2) as ActivityResultCallback<Map<String, Boolean>>)
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ServicesResultCallbackDispatcher(this, 1) as ActivityResultCallback<ActivityResult>)
    /**
     * A null uri, as when the picker is closed without a choice, is ignored; otherwise the upload
     * runs in the fragment's lifecycle scope rather than the view's.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) lifecycleScope.launch { uploadMedia(this@SupportDialogFragment, uri) }
    }
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3) as ActivityResultCallback<ActivityResult>)
    private val saveFileLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("*/*"), ServiceActivityResultHandler(this, 2) as ActivityResultCallback<Uri?>)

    fun getPermissionHelper() = PermissionHelper(getPermissionChecker())

    fun getUploader() = photoUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing id gives the default -1, which coerceAtLeast turns into 0, as any negative id
        // is.
        presenter.dialogId = args.getLong("dialog_id", -1).coerceAtLeast(0)
        presenter.linkId = args.getLong("trip_id")
        presenter.clientId = args.getLong("contact_person_id")
        // A missing or mistyped dialog type makes this cast throw, so the fragment cannot start
        // without one.
        presenter.dialogType = args.getSerializable("dialog_type") as Dialog.DialogType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { getViewModel().navigateBack() }
        binding.attachmentsList.adapter = attachmentAdapter
        // A click always removes the tapped attachment; if no view is passed, the list itself is
        // used, and returning true consumes the click.
        attachmentAdapter.onClickListener = { v, _, item, position -> FileRemoveAction(this).onFileRemoveClick(v ?: binding.attachmentsList, item, position); true }
        binding.messageInput.addTextChangedListener(SupportTextWatcher(this))
        binding.attachButton.setOnClickListener(ClickDispatcher(this, 22))
        binding.sendButton.setOnClickListener(DispatchingClickListener(this, 20))
        // Sets the button state for the restored text with no attachments, so an empty composer
        // starts with send disabled.
        updateSendButton(binding.messageInput.text, 0)
        // Bound to the view's lifecycle scope, so the refresh loop stops when the view is
        // destroyed and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch { chatRefresher() }
    }

    fun updateSendButton(text: Editable?, attachments: Int) {
        // Enabled when the text has any non-blank character or at least one file is attached; for
        // example "  " with 0 files is disabled, while "" with 1 file is enabled.
        binding.sendButton.isEnabled = !text.isNullOrBlank() || attachments > 0
    }

    /** Runs a file action; a failure is shown as a message instead of closing the chat. */
    fun runSafely(action: () -> Unit) {
        // Only Exception is caught; an Error still propagates.
        try {
            action()
        } catch (e: Exception) {
            messageSender.showRes(R.string.error_file_download)
        }
    }

    fun runUploadSafely(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            // Upload failures get the general error text instead of the download one.
            messageSender.showRes(R.string.error_unknown)
        }
    }

    override fun refresh() {
        presenter.reloadMessages()
    }

    override fun populateDialog(dialog: Dialog) {
        binding.toolbar.setTitle(dialog.companyName)
    }

    override fun populateDialogMessages(dialogMessages: List<NewDialogMessage>, responsible: String?) {
        // The adapter is built once; responsible, the user id and the callbacks are read only on
        // that first call, and later calls reuse them.
        val adapter = messagesAdapter ?: run {
            val holders = MessageHolders()
                .setIncomingTextConfig(IncomingMessageViewHolder::class.java, R.layout.item_incoming_message,
                    IncomingMessageViewHolder.Payload(IncomingMessageCallbacks(this), presenter.getUserId()))
                .setOutcomingTextConfig(OutcomingMessageViewHolder::class.java, R.layout.item_outcoming_message,
                    OutcomingMessageViewHolder.Payload(OutcomingMessageCallbacks(this), presenter.getUserId()))
                .setDateHeaderConfig(supportchat.DateHeaderViewHolder::class.java, R.layout.item_date_header)
            // ChatKit's adapter treats messages whose author id equals this sender id as outgoing;
            // a null responsible becomes the empty string.
            MessagesListAdapter<MessageItem>(responsible.orEmpty(), holders, null).also {
                it.messageClickListener = SupportAdapterListener(this)
                binding.messagesList.setAdapter(it)
                messagesAdapter = it
            }
        }
        // Clearing first means each call replaces the whole history, not appending; false passes
        // the list to addToEnd without reversing it.
        adapter.clear()
        adapter.addToEnd(dialogMessages.map { MessageItem(it) }, false)
    }

    override fun populateAttachments(attachments: List<FileData>) {
        // Each item gets its index, so a removal can name the attachment's position; set replaces
        // the strip.
        attachmentAdapter.set(attachments.mapIndexed { i, file -> AttachmentItem(i, file) })
        binding.attachmentsList.setVisible(attachments.isNotEmpty())
        // each attached file's name beside its picture (a file's is a plain icon)
        binding.root.findViewById<android.widget.TextView>(R.id.attachmentNamesView).apply { text = attachments.joinToString("\n") { it.fileName }; setVisible(attachments.isNotEmpty()) }
        // The send state is recomputed with the new count, so removing the last file with an empty
        // composer disables send again.
        updateSendButton(binding.messageInput.text, attachments.size)
    }

    override fun handleChooserEvent(event: FileChooserSource) {
        when (event) {
            FileChooserSource.FILE -> filePickerLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE))
            FileChooserSource.GALLERY -> galleryLauncher.launch("image/*")
            FileChooserSource.CAMERA -> {
                val file = fileManager.createImageFile(requireContext())
                // The target file goes to the presenter before the camera opens, so the result
                // handler can find where the photo was written.
                presenter.attachmentFile = file
                // The authority must match a FileProvider declared in the app's manifest, or
                // getUriForFile throws.
                val uri = FileProvider.getUriForFile(requireContext(), "ru.cybenia.app.fileprovider", file)
                // The "output" extra tells the camera app to write the full-size photo to that uri
                // instead of returning a thumbnail.
                cameraLauncher.launch(Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri))
            }
        }
    }

    override fun exit() {
        getViewModel().navigateBack()
    }

    override fun updateMessageSent() {
        // Clearing the text fires the composer's watcher like any other edit.
        binding.messageInput.text?.clear()
    }

    override fun showSendMessageProgress() {
        // The spinner takes the send button's place while a message is on its way, so it cannot be
        // sent twice.
        binding.sendProgress.setVisible(true)
        binding.sendButton.setVisible(false)
    }

    override fun hideSendMessageProgress() {
        binding.sendProgress.setVisible(false)
        binding.sendButton.setVisible(true)
    }

    override fun openFile(file: FileData) {
        // Must be set before launching: the write happens only after the picker returns, from this
        // field.
        fileToSave = file
        saveFileLauncher.launch(file.fileName)
    }

    override fun showProgress() {
        binding.progressView.setVisible(true)
    }

    override fun hideProgress() {
        binding.progressView.setVisible(false)
    }
}

/** Camera result: the taken photo becomes an "image" attachment of the message being written. */
class `SupportDialogFragment$UploadImageCoroutine`(
    private val fragment: SupportDialogFragment,
    private val file: File?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Does nothing when no photo file came back; otherwise a new empty image file is set on the
     * presenter, then the taken photo is uploaded from its file uri.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (file == null) return
        fragment.presenter.attachmentFile = fragment.fileManager.createImageFile(fragment.requireContext())
        scope.uploadAttachment(fragment, Uri.fromFile(file))
    }
}

/** A file picked with the document picker: images are re-encoded through the uploader, other files attached as they are. */
class SaveUriAction(private val fragment: SupportDialogFragment, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        // An unreadable uri gives null and nothing is attached.
        val picked = fragment.fileManager.readFileData(uri) ?: return
        // Only the part before the slash is compared: "image/png" gives "image" and goes through
        // the upload, "application/pdf" gives "application" and is attached as is; a type with no
        // slash is compared whole.
        if (picked.filetype.substringBefore('/') == "image") {
            fragment.presenter.attachmentFile = fragment.fileManager.createImageFile(fragment.requireContext())
            // Runs in the fragment's lifecycle scope, so the upload can outlive the current view
            // but not the fragment.
            fragment.lifecycleScope.launch { uploadAttachment(fragment, uri) }
        } else {
            fragment.presenter.addAttachment(picked)
        }
    }
}
