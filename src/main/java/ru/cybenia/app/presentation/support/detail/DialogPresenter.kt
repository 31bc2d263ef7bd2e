/*
 * Drives a support chat screen: it loads one support dialog, pages its messages into the view and
 * handles attachments and errors. The ListPageLoader gets its pages from loadNext and hands each
 * result to the callback object, which picks the author role, swaps in cached files and starts
 * image loading. dialogId, lastMessageId and loadFinished are shared by loadDialog, loadNext and
 * reloadMessages. reloadMessages clears the lastMessageId cursor before reloading, so each reload
 * starts again from the first page. onFirstViewAttach starts the dialog load, an observer
 * coroutine and the bus subscriptions, and onDestroy removes the subscription.
 */
package ru.cybenia.app.presentation.support.detail

import android.util.LruCache
import app.module.SearchParam as BusEvent
import app.dialog.usecase.DownloadFileUseCase
import app.dialog.usecase.GetDialogUseCase
import app.dialog.usecase.LoadMessagesPageUseCase
import app.dialog.usecase.LoadMessagesPageUseCase.PageParams
import app.dialog.usecase.SendMessageUseCase
import app.error.ErrorReporter
import app.events.EventBus
import app.notification.NotificationIdFlow
import app.notification.UpdateReadUseCase
import app.prefs2.LongPreference
import prefs.PrefsWrapper
import either.Either
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import rh.ListPageLoader
import rh.PageLoader
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.domain.model.support.DialogFile
import ru.cybenia.app.domain.model.support.NewDialogMessage
import ru.cybenia.app.global.presentation.BasePresenter
import support.dialog.CloseDialogCoroutine
import support.dialog.LoadImagesCoroutine
import support.dialog.ObserveShowDialogCoroutine
import support.dialog.OpenDialogCoroutine
import support.dialog.SupportDialogView
import java.io.File

@InjectViewState
class DialogPresenter : BasePresenter<SupportDialogView>(), EventBus.Listener {

    internal val sendMessageUseCase: Lazy<DownloadFileUseCase> = inject()
    private val getDialogUseCase: GetDialogUseCase by inject()
    internal val sendFileUseCase: Lazy<SendMessageUseCase> = inject()
    private val getDialogMessagesUseCase: LoadMessagesPageUseCase by inject()
    internal val updateReadUseCase: Lazy<UpdateReadUseCase> = inject()
    internal val markReadUseCase: Lazy<NotificationIdFlow> = inject()
    private val messageNotifier: SystemMessageSender by inject()
    internal val errorHandler: ErrorReporter by inject()
    private val userSession: PrefsWrapper by inject()
    internal val eventBus: EventBus by inject()

    /**
     * Zero means the dialog does not exist yet: loadNext then returns no messages, loadDialog
     * shows an empty dialog and refreshChat does nothing.
     */
    var dialogId = 0L
    /**
     * Cursor passed to PageParams; loadNext sets it to the id of the last message fetched, and
     * reloadMessages clears it to zero.
     */
    @Volatile
    var lastMessageId = 0L
    internal var authorRole: String? = null
    var linkId = 0L
    var clientId = 0L
    var attachmentFile: File? = null

    /**
     * Set after the first page attempt, whether it succeeds, fails or the dialog is new;
     * loadDialog shows progress only while this is false.
     */
    var loadFinished = false
    var lastSeenId: Long? = null

    var dialogType: Dialog.DialogType = Dialog.DialogType.OUTSIDE_TRIP_DIALOG
    private var hasMore = true
    /**
     * Holds up to 15 files keyed by file id; showItems uses a cached entry in place of the
     * server's copy of that file.
     */
    internal val fileCache = LruCache<Long, DialogFile>(15)

    /**
     * Every added attachment stays in the list, duplicates included, and the whole list is pushed
     * to the view each time.
     */
    @JvmField val pendingFiles: ArrayList<FileData> = ArrayList()

    fun addAttachment(fileData: FileData) {
        pendingFiles.add(fileData)
        viewState.populateAttachments(pendingFiles)
    }

    /**
     * Runs in presenterScope and gets every page through loadNext; only append errors and
     * delivered items have callbacks that do anything.
     */
    private val messagePaginator = ListPageLoader<NewDialogMessage>(
        this.presenterScope,
        ::loadNext,
        object : PageLoader.PageCallback<NewDialogMessage> {
            override fun showIdle() {}

            override fun showLoading() {}

            override fun hideEmpty() {}

            override fun showError(e: Throwable?) {}

            override fun showAppendError(e: Throwable) {
                // A failed page shows a message but keeps the screen open, unlike a failed dialog
                // load.
                errorHandler.handleError(e, "getDialogMessagesUseCase") {
                    onError(it, false)
                }
            }

            override fun showItems(data: List<NewDialogMessage>) {
                // Role of the current user's message; otherwise the role of the last message
                authorRole = if (data.isNotEmpty()) {
                    // The first message by the current user decides: role 1 gives "1" and role 0
                    // gives "0". If that user has no message, or the role is something else such
                    // as 2, the role of the last message is used, e.g. last role 1 gives "1".
                    when (data.find { it.authorId == getUserId() }?.messageAuthorRole) {
                        1 -> "1"
                        0 -> "0"
                        else -> data.last().messageAuthorRole.toString()
                    }
                } else {
                    // An empty page clears the role to null.
                    null
                }
                viewState.populateDialogMessages(
                    data.map { item ->
                        item.takeIf { it.files.isNotEmpty() }?.let { msg ->
                            val files = msg.files.map { file ->
                                // If the file has already been downloaded, then use this file so as not to download it again
                                fileCache.get(file.id) ?: file
                            }
                            // Only messages with files are copied; the others pass through
                            // unchanged.
                            msg.copy(files = files)
                        } ?: item
                    },
                    authorRole
                )
                // The dialog list is told to reload (its unread marks change) and images are loaded only when the page has
                // messages.
                if (data.isNotEmpty()) {
                    eventBus.publish(BusEvent.NoArgsParam26())
                    // The image coroutine gets the page as fetched, before cached files are
                    // swapped in.
                    presenterScope.launch(block = LoadImagesCoroutine(data, this@DialogPresenter))
                }
            }

            override fun reset() {}
        }
    )

    override fun onEvent(e: BusEvent) {
        // Only PageParam leads to an action here; other subscribed event types fall through the
        // when.
        when (e) {
            is BusEvent.PageParam -> viewState.handleChooserEvent(e.page)
        }
    }

    override fun attachView(view: SupportDialogView?) {
        super.attachView(view)
        presenterScope.launch(block = OpenDialogCoroutine(this))
        // Each attach reloads a 20-message first page but keeps the current lastMessageId, unlike
        // reloadMessages.
        messagePaginator.pageSize = 20
        messagePaginator.reload()
    }

    override fun detachView(view: SupportDialogView?) {
        // The close coroutine is launched while the view is still attached, before the superclass
        // detaches it.
        presenterScope.launch(block = CloseDialogCoroutine(this))
        super.detachView(view)
    }

    fun getUserId(): Long {
        // Throws ClassCastException if the stored preference is not a LongPreference.
        val userLongId = (userSession.preference() as LongPreference).get()
        return userLongId
    }

    /**
     * offset and limit are ignored: the page is chosen only by dialogId and the lastMessageId
     * cursor.
     */
    private suspend fun loadNext(offset: Int, limit: Int): List<NewDialogMessage> = when {
        dialogId == 0L -> {
            loadFinished = true
            hasMore = false
            listOf()
        }

        else -> {
            // also records state from the result, then getRightOrThrow returns the messages or
            // throws for Left, so a failure reaches the paginator as an exception.
            getDialogMessagesUseCase(PageParams(dialogId, lastMessageId)).also {
                when (it) {
                    is Either.Right -> {
                        val newMessages = it.value
                        // Waits 500 ms before hiding the progress indicator.
                        delay(500)
                        viewState.hideProgress()
                        loadFinished = true
                        if (hasMore.not()) {
                            hasMore = newMessages.isNotEmpty()
                        }
                        // An empty page sets the cursor back to 0.
                        lastMessageId = newMessages.lastOrNull()?.id ?: 0L
                    }

                    is Either.Left -> {
                        loadFinished = true
                        hasMore = false
                    }
                }
            }.getRightOrThrow()
        }
    }

    fun loadDialog() {
        if (dialogId != 0L) {
            if (!loadFinished) {
                viewState.showProgress()
            }
            presenterScope.launch {
                // A Left is turned into a readable message by awaitErrorMessage before it is
                // shown, and the screen is then closed.
                getDialogUseCase(dialogId).let { eitherDialog ->
                    (if (eitherDialog is Either.Left) {
                        Either.Left(errorHandler.awaitErrorMessage(eitherDialog.error, "getDialogUseCase"))
                    } else {
                        eitherDialog
                    }).let {
                        when (it) {
                            is Either.Left -> {
                                onError(it.error as String?, true)
                            }

                            is Either.Right -> {
                                if (it.value !== null) {
                                    val dialog = it.value!!
                                    // The ids are taken from the server's dialog before the
                                    // messages are reloaded, so loadNext uses the confirmed
                                    // dialogId.
                                    dialogId = dialog.id
                                    clientId = dialog.dialogClientId
                                    linkId = dialog.dialogLinkId
                                    viewState.populateDialog(dialog)
                                    reloadMessages()
                                } else {
                                    // A successful response with no dialog counts as an unknown
                                    // error and closes the screen.
                                    onError(null, true)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A new dialog is shown as an empty one built from the linkId and clientId set
            // beforehand.
            viewState.populateDialog(Dialog.empty(linkId, clientId))
        }
    }

    /** The chat's coroutines report failures through this; finish closes the screen. */
    internal fun showError(message: String?, finish: Boolean) = onError(message, finish)

    /** Polled while the chat is open: reloads the messages of an existing dialog. */
    fun refreshChat() {
        if (dialogId != 0L) reloadMessages()
    }

    private fun onError(message: String?, finish: Boolean) {
        if (message !== null) {
            messageNotifier.show(message)
        } else {
            // With no message text, the generic unknown-error string resource is shown.
            messageNotifier.showRes(R.string.error_unknown)
        }
        if (finish) {
            viewState.exit()
        }
    }

    fun reloadMessages() {
        // Keeps what is already shown: 7 loaded items give a page size of 20, and 35 give 35, so
        // the reload fetches them all again in one page.
        messagePaginator.pageSize = when {
            messagePaginator.items.size < 20 -> {
                20
            }

            else -> {
                messagePaginator.items.size
            }
        }
        // Clearing the cursor makes the reload start from the first page, not after the last
        // message fetched.
        lastMessageId = 0L
        messagePaginator.reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the bus would keep calling onEvent on a destroyed presenter.
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDialog()
        presenterScope.launch(block = ObserveShowDialogCoroutine(this))
        eventBus.subscribe(BusEvent.SupportDialogEvent::class, this)
        // PageParam events open the view's chooser through onEvent.
        eventBus.subscribe(BusEvent.PageParam::class, this)
    }
}
