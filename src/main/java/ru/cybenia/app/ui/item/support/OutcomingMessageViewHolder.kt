/*
 * Binds one outgoing support-chat message into its row in the same way as the incoming holder, but
 * shows images as InvertedImageItem and builds DialogFileItem with true. Construction requires a
 * Payload. Its user id is read once, and its listener is called on attachment clicks. Each onBind
 * resets the sender views, recomputes the day prefix, replaces the attachment adapter's items and
 * shows any quoted reply, with an empty reply body shown as three dots.
 */
package ru.cybenia.app.ui.item.support

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.task.getString
import extensions.show
import extensions.visible
import app.ui.decoration.SpacingItemDecoration
import app.update.toDate
import supportchat.DialogFileItem
import supportchat.InvertedImageItem
import supportchat.MessageItem
import com.google.android.flexbox.FlexboxLayoutManager
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter
import com.stfalcon.chatkit.utils.DateFormatter.Pattern.TIME
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Locale
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.isImage
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter

class OutcomingMessageViewHolder(
    itemView: View,
    payload: Any?
) : MessageHolders.OutcomingTextMessageViewHolder<MessageItem>(itemView, payload) {

    /**
     * Views are looked up once per holder and reused across binds.
     */
    private val messageText: TextView = itemView.findViewById(R.id.messageText)
    private val replyContainer: LinearLayoutCompat = itemView.findViewById(R.id.replayMessageContainer)
    private val replyReference: TextView = itemView.findViewById(R.id.reference)
    private val messageTime: TextView = itemView.findViewById(R.id.messageTime)
    private val userNameText: TextView = itemView.findViewById(R.id.userNameText)
    private val initialsView: TextView = itemView.findViewById(R.id.initialsView)
    private val logoView: ImageView = itemView.findViewById(R.id.logoView)
    private val fileListView: RecyclerView = itemView.findViewById(R.id.dialogFileListView)
    /**
     * Holds the attachment items built in onBind and is refilled on every bind.
     */
    private val attachmentsAdapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>> =
        FastItemAdapter<IItem<out RecyclerView.ViewHolder>>().apply {
            // Has the adapter attach its default click handling to item views so that
            // onClickListener below is reached.
            attachDefaultListeners = true
            // An image click sends all InvertedImageItem files of this message, in adapter order,
            // plus the clicked image's index among them. A file click sends only the file id. Other item types
            // return false.
            onClickListener = { _, adapter, item, position ->
                val eventListener = (payload as Payload).eventListener
                when (item) {
                    is InvertedImageItem -> {
                        // Example: for items [file X, image P, image Q], a click at position 2
                        // sends [P, Q] and index 1.
                        eventListener.onImagesClick(
                            adapter
                                .adapterItems
                                .filterIsInstance<InvertedImageItem>()
                                .map { it.file },
                            adapter.adapterItems.take(position).count { it is InvertedImageItem }
                        )
                        // Returning true marks the click as handled.
                        true
                    }
                    is DialogFileItem -> {
                        eventListener.onMessageClick(item.file.id)
                        true
                    }
                    else -> false
                }
            }
        }

    /**
     * A null payload, or one of another type, makes this cast throw during construction.
     */
    private var userId: Long = (payload as Payload).userId

    init {
        fileListView.adapter = attachmentsAdapter
        val layoutManager = FlexboxLayoutManager(fileListView.context)
        layoutManager.alignItems = 2
        layoutManager.justifyContent = 1
        layoutManager.flexDirection = 0
        fileListView.layoutManager = layoutManager
        // The decoration is added once here, because adding it in onBind would stack more spacing
        // on every rebind.
        fileListView.addItemDecoration(SpacingItemDecoration(itemView.context, R.dimen.baseline_grid_medium, 1))
    }

    override fun onBind(item: MessageItem) {
        // The base binding runs first, so the values set below override it.
        super.onBind(item)
        val message = item.message

        messageText.visible(item.text.isNotBlank())
        // The current user's own messages get the sender_you string instead of the author's names.
        userNameText.text = if (userId == message.authorId) {
            getString(R.string.sender_you)
        } else {
            listOf(message.userFirstName, message.userLastName).joinToString(" ")
        }

        val messageDate = item.date
        val context = messageText.context

        // Messages from today or yesterday get a relative prefix before the time
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Days are compared as dd.MM.yyyy strings in the default locale. A message from 23:50 on
        // the 5th, viewed at 00:10 on the 6th, matches yesterday.
        val messageDateAsString = simpleDateFormat.format(messageDate)
        // Today and yesterday are recomputed on every bind, so a row rebound after midnight
        // changes its prefix.
        val now = simpleDateFormat.format(LocalDateTime.now().toDate())
        val yesterday = simpleDateFormat.format(LocalDateTime.now().minusDays(1).toDate())

        // The today branch is checked first, and any other day shows only the time.
        messageTime.text = when (messageDateAsString) {
            now -> "${context.resources.getString(R.string.today_at)} ${DateFormatter.format(messageDate, TIME)}"
            yesterday -> "${context.resources.getString(R.string.yesterday_at)} ${DateFormatter.format(messageDate, TIME)}"
            else -> DateFormatter.format(messageDate, TIME)
        }

        val fileList = message.files
        // An empty list is hidden, yet the adapter is still set below to no items, which clears an
        // earlier bind's attachments.
        fileListView.visible(fileList.isNotEmpty())

        // Both views are hidden first because the holder is reused. Any role other than USER or
        // MANAGER leaves both hidden.
        initialsView.visible(false)
        logoView.visible(false)
        when (SupportDialogFragment.SenderType.fromRole(message.messageAuthorRole)) {
            SupportDialogFragment.SenderType.USER -> {
                initialsView.show()
                // A missing first letter falls back to an empty string, so a first name starting
                // with A and an empty last name give A.
                initialsView.text = listOf(message.userFirstName.firstOrNull() ?: "", message.userLastName.firstOrNull() ?: "").joinToString("")
            }
            SupportDialogFragment.SenderType.MANAGER -> logoView.show()
            else -> Unit
        }

        attachmentsAdapter.set(
            fileList.map { file ->
                if (file.isImage()) {
                    // Items keep the order of message.files, and the click handler counts image
                    // positions in this order.
                    InvertedImageItem(file)
                } else {
                    DialogFileItem(file, true)
                }
            }
        )

        // With no reply, the container is hidden and the old reference text stays.
        replyContainer.visible(message.replayMessages != null)
        if (message.replayMessages != null) {
            // A null body leaves the previous text in place, while an empty body is shown as three
            // dots.
            if (message.replayMessages?.body != null) {
                replyReference.text = message.replayMessages?.body?.ifEmpty { "..." }
            }
        }
    }

    /**
     * Supplies the click listener and the id that decides the sender_you label.
     */
    data class Payload(
        val eventListener: EventListener,
        val userId: Long
    )

    /**
     * From this holder, onMessageClick gets an attachment's file id, and onImagesClick gets the
     * image files with the clicked image's index.
     */
    interface EventListener {
        fun onMessageClick(id: Long)
        fun onImagesClick(files: List<FileData>, position: Int)
    }
}
