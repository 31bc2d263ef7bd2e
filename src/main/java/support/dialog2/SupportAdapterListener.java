/*
 * Listens for message clicks on the support dialog fragment's chat list adapter. A click casts the
 * message to MessageItem and, when the fragment's messagesAdapter exists, installs a new
 * SupportAdapterListener for the same fragment as its click listener.
 */
package support.dialog2;

import com.stfalcon.chatkit.commons.models.IMessage;

import com.stfalcon.chatkit.messages.MessagesListAdapter;

import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import supportchat.MessageItem;

public final class SupportAdapterListener implements MessagesListAdapter.MessageClickListener, MessagesListAdapter.MessageLongClickListener {
    public final SupportDialogFragment fragment;

    public SupportAdapterListener(SupportDialogFragment supportDialogFragment) {
        this.fragment = supportDialogFragment;
    }

    @Override // com.stfalcon.chatkit.messages.MessagesListAdapter.MessageClickListener
    public final void onMessageClick(IMessage message) {
        SupportDialogFragment supportDialogFragment = this.fragment;
        // The cast requires every clicked message to be a MessageItem; any other IMessage type
        // throws ClassCastException here.
        MessageItem messageItem = (MessageItem) message;
        SupportDialogFragment.Companion companion = SupportDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(supportDialogFragment, "this$0");
        MessagesListAdapter messagesAdapter = supportDialogFragment.messagesAdapter;
        // When the fragment has no adapter yet, the click has no effect.
        if (messagesAdapter != null) {
            messagesAdapter.messageClickListener = new SupportAdapterListener(supportDialogFragment);
        }
    }
}
