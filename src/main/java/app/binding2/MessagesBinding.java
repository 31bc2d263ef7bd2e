/*
 * Pairs a FrameLayout root with a chatkit MessagesList. getRoot returns the frame, and the message
 * list is reached through the messagesList field.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.stfalcon.chatkit.messages.MessagesList;

public final class MessagesBinding implements ViewBinding {

    public final FrameLayout root;

    public final MessagesList messagesList;

    public MessagesBinding(FrameLayout root, MessagesList messagesList) {
        this.root = root;
        this.messagesList = messagesList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
