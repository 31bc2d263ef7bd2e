/*
 * Binds one incoming support-chat message into its row: a sender label, initials or a logo chosen
 * by author role, a time with a relative day prefix, an attachment list and an optional quoted
 * reply. The constructor payload must be a Payload. Its user id is read once when the holder is
 * built, and its listener is read on each attachment click. Clicks go through a per-holder
 * FastItemAdapter to that listener. Each onBind replaces the adapter's items and resets views that
 * a recycled holder may still show.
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
import supportchat.DialogImageItem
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

class IncomingMessageViewHolder(
    itemView: View,
    payload: Any?
) : MessageHolders.IncomingTextMessageViewHolder<MessageItem>(itemView, payload) {

    /**
     * Views are looked up once when the holder is created and reused for every message bound to
     * it.
     */
    private val messageText: TextView = itemView.findViewById(R.id.messageText)
    private val usernameText: TextView = itemView.findViewById(R.id.usernameText)
    private val messageTime: TextView = itemView.findViewById(R.id.messageTime)
    private val referenceContainer: LinearLayoutCompat = itemView.findViewById(R.id.reference_container)
    private val reference: TextView = itemView.findViewById(R.id.reference)
    private val initialsView: TextView = itemView.findViewById(R.id.initialsView)
    private val logoView: ImageView = itemView.findViewById(R.id.logoView)
    private val fileListView: RecyclerView = itemView.findViewById(R.id.dialogFileListView)

    /**
     * There is one adapter per holder, and onBind replaces its items, so a recycled row never
     * keeps the previous message's attachments.
     */
    private val attachmentsAdapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>> =
        FastItemAdapter<IItem<out RecyclerView.ViewHolder>>().apply {
            // Has the adapter attach its default click handling to item views, which is how
            // onClickListener below gets called.
            attachDefaultListeners = true
            // An image click sends every image attachment of this message, in adapter order, plus
            // the clicked image's index among them. A file click sends only the file id. Only these two item types
            // return true.
            onClickListener = { _, adapter, item, position ->
                val eventListener = (payload as Payload).eventListener
                when (item) {
                    is DialogImageItem -> {
                        // Example: for items [image A, file B, image C], a click at position 2
                        // sends files [A, C] and index 1, since one image comes before position 2.
                        eventListener.onImagesClick(
                            adapter
                                .adapterItems
                                .filterIsInstance<DialogImageItem>()
                                .map { it.file },
                            adapter.adapterItems.take(position).count { it is DialogImageItem }
                        )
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
     * A null payload, or one of another type, makes this cast throw while the holder is being
     * built.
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
        // The base binding runs first, so every value set below overrides it.
        super.onBind(item)
        val message = item.message

        messageText.visible(item.text.isNotBlank())
        // A message whose author id equals the current user's id is labelled with the sender_you
        // string instead of a name.
        usernameText.text = if (userId == message.authorId) {
            getString(R.string.sender_you)
        } else {
            // Both names are joined with one space whatever their content.
            listOf(message.userFirstName, message.userLastName).joinToString(" ")
        }

        // Both views are hidden first because the holder is reused. Only a USER or MANAGER role
        // shows one of them, and any other role leaves both hidden.
        initialsView.visible(false)
        logoView.visible(false)
        when (SupportDialogFragment.SenderType.fromRole(message.messageAuthorRole)) {
            SupportDialogFragment.SenderType.USER -> {
                initialsView.show()
                // An empty name gives no letter.
                initialsView.text = "${message.userFirstName.take(1)}${message.userLastName.take(1)}"
            }
            SupportDialogFragment.SenderType.MANAGER -> logoView.show()
            else -> Unit
        }

        val messageDate = item.date
        val context = itemView.context

        // Messages from today or yesterday get a relative prefix before the time
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Days are compared as dd.MM.yyyy strings in the default locale. A message sent at 23:50
        // on the 5th and viewed at 00:10 on the 6th matches yesterday.
        val messageDateAsString = simpleDateFormat.format(messageDate)
        val now = simpleDateFormat.format(LocalDateTime.now().toDate())
        val yesterday = simpleDateFormat.format(LocalDateTime.now().minusDays(1).toDate())

        // The today branch is tested first, and a date matching neither day shows only the time.
        messageTime.text = when (messageDateAsString) {
            now -> "${context.resources.getString(R.string.today_at)} ${DateFormatter.format(messageDate, TIME)}"
            yesterday -> listOf(
                getString(R.string.yesterday_at),
                DateFormatter.format(messageDate, TIME)
            ).joinToString(" ")
            else -> DateFormatter.format(messageDate, TIME)
        }

        val fileList = message.files
        // The list is hidden when empty, but the adapter is still set below to an empty list,
        // which clears items from an earlier bind.
        fileListView.visible(fileList.isNotEmpty())
        attachmentsAdapter.set(
            fileList.map { file ->
                if (file.isImage()) {
                    // Items follow the order of message.files, and the click handler counts image
                    // positions in this order.
                    DialogImageItem(file)
                } else {
                    DialogFileItem(file, false)
                }
            }
        )

        // With no reply, the container is hidden and the reference text is left unchanged.
        referenceContainer.visible(message.replayMessages != null)
        if (message.replayMessages != null) {
            reference.text = message.replayMessages?.body
        }
    }

    /**
     * Supplies the listener for attachment clicks and the id that decides the sender_you label.
     */
    data class Payload(
        val eventListener: EventListener,
        val userId: Long
    )

    /**
     * Here, onMessageClick receives an attachment's file id, and onImagesClick receives the
     * message's image files plus the clicked image's index among them.
     */
    interface EventListener {
        fun onMessageClick(id: Long)
        fun onImagesClick(files: List<FileData>, position: Int)
    }
}
